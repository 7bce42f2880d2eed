package com.alvorio.dailyhoroscope.model.ImageModel;

/**
 * The "post-thumbnail" size of a media item; same fields as every other size.
 */
public class PostThumbnail extends MediumLargeSize {
}
