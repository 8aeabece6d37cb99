/*
 * Stand-in for com.jph.takephoto's TImage (not served): an image file the picker handed back.
 */
package com.jph.takephoto.model;

public class TImage {
    private String originalPath;

    public static TImage of(String path) {
        TImage image = new TImage();
        image.originalPath = path;
        return image;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
