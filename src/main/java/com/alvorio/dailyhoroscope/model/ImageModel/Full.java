package com.alvorio.dailyhoroscope.model.ImageModel;

/**
 * The "full" size of a media item; same fields as every other size.
 */
public class Full extends MediumLargeSize {
}
