package com.jalvonia.been;

public class ImageMapProjectBean extends BaseBean {

    private String galleryImageUid;
    private String name;

    public String getGalleryImageUid() {
        return galleryImageUid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
