/*
 * One gallery project entry with a uid, a name and an image URL. Only the name has a setter, so it
 * is the one field that can change after creation.
 */
package com.jalvonia.been;

public class ImageMapProjectBean extends BaseBean {

    private String galleryImageUid;
    private String name;
    private String imageUrl;

    public String getGalleryImageUid() {
        return galleryImageUid;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}
