package com.jalvonia.been;

public class ImagePublishImageBean extends BaseBean {

    private String jalvoniaImageUid;

    public String getJalvoniaImageUid() {
        return jalvoniaImageUid;
    }
}
