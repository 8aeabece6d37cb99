package com.jalvonia.been;

public class ImageMapImageBean extends BaseBean {

    private String galleryImageUid;
    private boolean select;

    public String getGalleryImageUid() {
        return galleryImageUid;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
