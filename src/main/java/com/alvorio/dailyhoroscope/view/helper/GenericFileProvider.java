/*
 * Inherits all of its behaviour from AndroidX FileProvider and adds no members.
 */
package com.alvorio.dailyhoroscope.view.helper;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {}
