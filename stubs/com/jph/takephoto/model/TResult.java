/*
 * Stand-in for com.jph.takephoto's TResult (not served): the result of a pick, capture or crop.
 */
package com.jph.takephoto.model;

public class TResult {
    private TImage image;

    public static TResult of(TImage image) {
        TResult result = new TResult();
        result.image = image;
        return result;
    }

    public TImage getImage() {
        return image;
    }
}
