/*
 * One collection entry: id, name, image and count, with the count held as a string; all fields are
 * read-only.
 */
package com.jalvonia.been;

public class CollectionBean extends BaseBean {

    private String id;
    private String name;
    private String img;
    private String count;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getCount() {
        return count;
    }
}
