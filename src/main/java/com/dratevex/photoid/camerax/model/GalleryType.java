package com.dratevex.photoid.camerax.model;

/**
 * What the camera screen captures.
 */
public enum GalleryType {
    PICTURE
}
