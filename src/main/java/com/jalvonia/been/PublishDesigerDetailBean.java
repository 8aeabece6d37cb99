/*
 * Carries four Strings and a list of SelectImageModel entries in one mutable bean, and its
 * accessors only get and set them. No field is initialized, so each reads as null until it is
 * assigned.
 */
package com.jalvonia.been;

import java.util.List;

/**
 * Fields are package-private, so code in com.jalvonia.been can read and write them without the
 * accessors.
 */
public class PublishDesigerDetailBean extends BaseBean{
    String mainImg;
    String detail;
    String yanshou;
    List<SelectImageModel> modelList;

    public String getUploadMain() {
        return uploadMain;
    }

    public void setUploadMain(String uploadMain) {
        this.uploadMain = uploadMain;
    }

    /**
     * Declared after its accessors. Methods may use a field declared later in the class, so its
     * position has no effect.
     */
    String uploadMain;

    /**
     * The list is stored and returned by reference, so edits through either end change the same
     * list.
     */
    public List<SelectImageModel> getModelList() {
        return modelList;
    }

    public void setModelList(List<SelectImageModel> modelList) {
        this.modelList = modelList;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getYanshou() {
        return yanshou;
    }

    public void setYanshou(String yanshou) {
        this.yanshou = yanshou;
    }
}
