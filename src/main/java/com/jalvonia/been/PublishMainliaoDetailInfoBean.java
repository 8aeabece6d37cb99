/*
 * Carries the detail of one published material record: seven description strings, an upload
 * marker, a process object, a composition list and a list of selected images, each read and
 * written through a plain getter and setter. The string fields start as empty strings, while the
 * three object fields start as null.
 */
package com.jalvonia.been;

import java.util.ArrayList;
import java.util.List;

public class PublishMainliaoDetailInfoBean extends BaseBean {
    /**
     * Each string field starts as "", so its getter returns an empty string, not null, until a
     * setter stores something else, including null.
     */
    String standardMin="";
    String standardMax="";
    String performance="";
    String remake="";
    String detail="";
    String yanshou="";
    String mainImg="";
    String uploadMain="";

    public String getUploadMain() {
        return uploadMain;
    }

    public void setUploadMain(String uploadMain) {
        this.uploadMain = uploadMain;
    }

    /**
     * This field has no initializer, so getProcess returns null until setProcess has been called.
     */
    MaterialProcessBean process;

    public MaterialProcessBean getProcess() {
        return process;
    }

    public void setProcess(MaterialProcessBean process) {
        this.process = process;
    }

    /**
     * The field is declared as the concrete ArrayList type, so setComposition accepts no other
     * List implementation. The setter keeps the caller's list itself, so later changes to that
     * list show up here.
     */
    ArrayList<MaterialCompangBean> composition;

    public ArrayList<MaterialCompangBean> getComposition() {
        return composition;
    }

    public void setComposition(ArrayList<MaterialCompangBean> composition) {
        this.composition = composition;
    }

    public String getStandardMin() {
        return standardMin;
    }

    public void setStandardMin(String standardMin) {
        this.standardMin = standardMin;
    }

    public String getStandardMax() {
        return standardMax;
    }

    public void setStandardMax(String standardMax) {
        this.standardMax = standardMax;
    }

    public String getPerformance() {
        return performance;
    }

    public void setPerformance(String performance) {
        this.performance = performance;
    }

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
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

    /**
     * The field is declared after its accessors, which has no effect in Java. It is null until
     * setModelList is called, and the setter stores the caller's list as given.
     */
    List<SelectImageModel> modelList;
}
