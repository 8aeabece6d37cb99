/*
 * Carries the same four Strings and SelectImageModel list as the designer variant, plus an
 * ArrayList of CostumeProcessBean and a single CostumeSizeBean, in one mutable bean. Its accessors
 * only get and set, with no validation. Every field starts as null.
 */
package com.jalvonia.been;

import java.util.ArrayList;
import java.util.List;

public class PublishFactoryDetailBean extends BaseBean {
    String mainImg;
    String detail;
    String yanshou;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only an ArrayList. Any other
     * List must be wrapped first, for example with new ArrayList<>(list).
     */
    ArrayList<CostumeProcessBean> costumeProcessBeans;
    /**
     * A single size object rather than a list, held by reference and null until set.
     */
    CostumeSizeBean costumeSizeBean;
    List<SelectImageModel> modelList;

    public ArrayList<CostumeProcessBean> getCostumeProcessBeans() {
        return costumeProcessBeans;
    }

    public void setCostumeProcessBeans(ArrayList<CostumeProcessBean> costumeProcessBeans) {
        this.costumeProcessBeans = costumeProcessBeans;
    }

    public String getUploadMain() {
        return uploadMain;
    }

    public void setUploadMain(String uploadMain) {
        this.uploadMain = uploadMain;
    }

    /**
     * Declared after its accessors. Field position in the class does not change how the methods
     * use it.
     */
    String uploadMain;

    public CostumeSizeBean getCostumeSizeBean() {
        return costumeSizeBean;
    }

    public void setCostumeSizeBean(CostumeSizeBean costumeSizeBean) {
        this.costumeSizeBean = costumeSizeBean;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public List<SelectImageModel> getModelList() {
        return modelList;
    }

    public void setModelList(List<SelectImageModel> modelList) {
        this.modelList = modelList;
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
