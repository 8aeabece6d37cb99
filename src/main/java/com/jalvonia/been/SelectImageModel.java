/*
 * Mutable record of one chosen image: an int type plus two independent path strings, one of them
 * for uploading.
 */
package com.jalvonia.been;

public class SelectImageModel extends BaseBean {

    /**
     * Defaults to 0 until setImageType is called; this class gives the values no meaning of its
     * own.
     */
    private int imageType;
    private String imagePath;
    private String uploadPath;

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getUploadPath() {
        return uploadPath;
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }
}
