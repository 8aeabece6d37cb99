/*
 * Detail of one published image: its uid, URL and tags, each tag a TagsBean carrying only a name.
 * This TagsBean is its own nested class, separate from the one in ImageMapImageDetailBean.
 */
package com.jalvonia.been;

import java.util.List;

public class ImagePublishImageDetailBean extends BaseBean {

    private String jalvoniaImageUid;
    private String imageUrl;
    private List<TagsBean> tags;

    public String getJalvoniaImageUid() {
        return jalvoniaImageUid;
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
