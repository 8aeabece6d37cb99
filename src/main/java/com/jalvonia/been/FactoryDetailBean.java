/*
 * Full detail of one factory: merchant and contact ids and names, a shop top image, location,
 * client, size and staff figures, introductions, lists of processes and product types, and follow
 * and collect flags. Setters exist only for the two introductions and the two flags, so a screen
 * can rewrite the text it shows and update the flags after a follow or collect action without
 * reloading.
 */
package com.jalvonia.been;

import java.util.List;

public class FactoryDetailBean extends BaseBean {

    private String merchantId;
    private String merchantName;
    private String contactId;
    private String contactName;
    private String shopTopUrl;
    private String province;
    private String city;
    private String clientDetail;
    /**
     * acreage, productivity and employees are held as strings, so any number arrives as text and
     * must be parsed before use in arithmetic.
     */
    private String acreage;
    private String productivity;
    private String employees;
    private String introduce;
    private String introduceSimple;
    private List<String> process;
    private List<String> productType;
    /**
     * Has both a getter and a setter; isCollect below has only a setter.
     */
    private boolean isAttention;
    private boolean isCollect;

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getContactId() {
        return contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public String getShopTopUrl() {
        return shopTopUrl;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getClientDetail() {
        return clientDetail;
    }

    public String getAcreage() {
        return acreage;
    }

    public String getProductivity() {
        return productivity;
    }

    public String getEmployees() {
        return employees;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIntroduceSimple(String introduceSimple) {
        this.introduceSimple = introduceSimple;
    }

    public List<String> getProcess() {
        return process;
    }

    public List<String> getProductType() {
        return productType;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        this.isAttention = attention;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }
}
