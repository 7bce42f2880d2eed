package com.alvorio.dailyhoroscope.model.ImageModel;

/**
 * The "medium" size of a media item; same fields as every other size.
 */
public class Medium extends MediumLargeSize {
}
