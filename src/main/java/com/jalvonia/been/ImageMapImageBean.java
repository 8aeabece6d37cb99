/*
 * One gallery image in a list, with its uid and URL and a select flag that setSelect can toggle;
 * select starts false until set.
 */
package com.jalvonia.been;

public class ImageMapImageBean extends BaseBean {

    private String galleryImageUid;
    private String imageUrl;
    private boolean select;

    public String getGalleryImageUid() {
        return galleryImageUid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
