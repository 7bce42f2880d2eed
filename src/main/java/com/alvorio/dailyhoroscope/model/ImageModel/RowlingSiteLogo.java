package com.alvorio.dailyhoroscope.model.ImageModel;

/**
 * The "rowling_site_logo" size of a media item; same fields as every other size.
 */
public class RowlingSiteLogo extends MediumLargeSize {
}
