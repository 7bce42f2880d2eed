package com.alvorio.dailyhoroscope.model.ImageModel;

/**
 * The "thumbnail" size of a media item; same fields as every other size.
 */
public class Thumbnail extends MediumLargeSize {
}
