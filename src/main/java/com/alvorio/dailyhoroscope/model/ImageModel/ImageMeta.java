package com.alvorio.dailyhoroscope.model.ImageModel;

/**
 * The camera and copyright data of an image; nothing reads it, so no field is kept.
 */
public class ImageMeta {
}
