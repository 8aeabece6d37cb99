/*
 * Detail of one gallery image: the same uid and URL as the list item, plus a list of tags, each a
 * TagsBean that carries only a name.
 */
package com.jalvonia.been;

import java.util.List;

public class ImageMapImageDetailBean extends BaseBean {

    private String galleryImageUid;
    private String imageUrl;
    private List<TagsBean> tags;

    public String getGalleryImageUid() {
        return galleryImageUid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public static class TagsBean extends BaseBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
