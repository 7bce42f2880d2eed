package com.alvorio.dailyhoroscope.model.ImageModel;

/**
 * The "rowling-post-image-thumb" size of a media item; same fields as every other size.
 */
public class RowlingPostImageThumb extends MediumLargeSize {
}
