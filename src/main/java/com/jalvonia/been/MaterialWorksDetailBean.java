/*
 * Detail of one material product: ids, a name, an introduction, an address, a collect flag, a
 * parameters block and a list of colour images. The contact id, the collect flag and postion have
 * setters, and all other fields are read-only. ParametersBean groups the specification values,
 * most of them single strings, with use and composition as string lists.
 */
package com.jalvonia.been;

import java.util.List;

public class MaterialWorksDetailBean extends BaseBean {

    private String materialId;
    /**
     * Has a setter, so unlike most fields here it can be replaced after loading.
     */
    private String contactID;
    private String productName;
    private String introduce;
    private String address;
    private boolean isCollect;
    /** Index of the colour picked on the screen, not from the server. */
    private int postion;
    private ParametersBean parameters;
    private List<ColorListBean> colorList;

    public String getMaterialId() {
        return materialId;
    }

    public String getContactID() {
        return contactID;
    }

    public void setContactID(String contactID) {
        this.contactID = contactID;
    }

    public String getProductName() {
        return productName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getAddress() {
        return address;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        this.isCollect = collect;
    }

    /**
     * The value is stored as given, with no check here, so the caller must keep it within the size
     * of colorList.
     */
    public void setPostion(int postion) {
        this.postion = postion;
    }

    public ParametersBean getParameters() {
        return parameters;
    }

    public List<ColorListBean> getColorList() {
        return colorList;
    }

    /**
     * Specification values of the product. use and composition can hold several entries each and
     * are string lists; every other value is a single string.
     */
    public static class ParametersBean extends BaseBean {

        private String productType;
        private List<String> use;
        private String weave;
        private List<String> composition;
        private String brand;
        private String grade;
        private String gram;
        private String shrinkage;
        private String texture;
        private String origin;
        private String process;

        public String getProductType() {
            return productType;
        }

        public List<String> getUse() {
            return use;
        }

        public String getWeave() {
            return weave;
        }

        public List<String> getComposition() {
            return composition;
        }

        public String getBrand() {
            return brand;
        }

        public String getGrade() {
            return grade;
        }

        public String getGram() {
            return gram;
        }

        public String getShrinkage() {
            return shrinkage;
        }

        public String getTexture() {
            return texture;
        }

        public String getOrigin() {
            return origin;
        }

        public String getProcess() {
            return process;
        }
    }

    /**
     * One colour of the product, kept only as an image string.
     */
    public static class ColorListBean extends BaseBean {

        private String colorImage;

        public String getColorImage() {
            return colorImage;
        }
    }
}
