/*
 * Read-only pair of an image uid and its URL; neither field has a setter.
 */
package com.jalvonia.been;

public class ImagePublishImageBean extends BaseBean {

    private String jalvoniaImageUid;
    private String imageUrl;

    public String getJalvoniaImageUid() {
        return jalvoniaImageUid;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
