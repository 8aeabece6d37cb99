/*
 * One collected item with id, name, image, linkId and type, plus a check flag. The check flag is
 * the only field that can change and is used to mark items for selection.
 */
package com.jalvonia.been;

public class CollectionProjectBean extends BaseBean {

    private String id;
    private String name;
    private String img;
    private String linkId;
    private String type;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getType() {
        return type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
