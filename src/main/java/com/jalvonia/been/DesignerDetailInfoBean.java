/*
 * Carries a set of profile fields, namely ids, names, URLs, location, flags, text and a style-name
 * list, through getter and setter pairs that store and return values unchanged. Flags such as
 * iSClothing and isCollect are Strings rather than booleans, so their meaning depends on the text
 * the producer supplies; only isAttention is a real boolean. Serializable comes from BaseBean.
 */
package com.jalvonia.been;

import java.util.List;

public class DesignerDetailInfoBean extends BaseBean {

  private String contactId;
  private String headUrl;
  private String iSClothing;
  private String iSMaterial;
  private String iSPattern;
  private String merchantId;
  private String merchantName;
  private String shopTopUrl;
  private String themeID;
  private String city;
  private String province;
  /**
   * Collect state is a String here, unlike the boolean isCollect in HomeRecommendSucaiDetailBean,
   * so code moving values between the two must convert.
   */
  private String isCollect;
  private String themeContent;
  private String contactName;
  /**
   * List reference is stored and returned as given, with no copy, so callers share one list with
   * this bean.
   */
  private List<String> styleName;
  /**
   * Accessors are isAttention and setAttention, so bean-style tools map this field to a property
   * named attention.
   */
  private boolean isAttention;
  /**
   * introduce and introduceSimple are independent fields; nothing here derives the short text from
   * the long one.
   */
  private String introduce;
  private String introduceSimple;

  /**
   * Background URL is kept as given; nothing checks its format or that it is non-empty.
   */
  private String backgroundUrl;

  public String getIntroduce() {
    return introduce;
  }

  public void setIntroduce(String introduce) {
    this.introduce = introduce;
  }

  public String getIntroduceSimple() {
    return introduceSimple;
  }

  public void setIntroduceSimple(String introduceSimple) {
    this.introduceSimple = introduceSimple;
  }

  public boolean isAttention() {
    return isAttention;
  }

  public void setAttention(boolean attention) {
    isAttention = attention;
  }

  public String getBackgroundUrl() {
    return backgroundUrl;
  }

  public void setBackgroundUrl(String backgroundUrl) {
    this.backgroundUrl = backgroundUrl;
  }

  public String getContactId() {
    return contactId;
  }

  public void setContactId(String contactId) {
    this.contactId = contactId;
  }

  public String getHeadUrl() {
    return headUrl;
  }

  public void setHeadUrl(String headUrl) {
    this.headUrl = headUrl;
  }

  public String getiSClothing() {
    return iSClothing;
  }

  /**
   * Setter name drops the iS prefix that the getter getiSClothing keeps; setMaterial and
   * setPattern below follow the same pattern for their fields.
   */
  public void setClothing(String iSClothing) {
    this.iSClothing = iSClothing;
  }

  public String getiSMaterial() {
    return iSMaterial;
  }

  public void setMaterial(String iSMaterial) {
    this.iSMaterial = iSMaterial;
  }

  public String getiSPattern() {
    return iSPattern;
  }

  public void setPattern(String iSPattern) {
    this.iSPattern = iSPattern;
  }

  public String getMerchantId() {
    return merchantId;
  }

  public void setMerchantId(String merchantId) {
    this.merchantId = merchantId;
  }

  public String getMerchantName() {
    return merchantName;
  }

  public void setMerchantName(String merchantName) {
    this.merchantName = merchantName;
  }

  public String getShopTopUrl() {
    return shopTopUrl;
  }

  public void setShopTopUrl(String shopTopUrl) {
    this.shopTopUrl = shopTopUrl;
  }

  public String getThemeID() {
    return themeID;
  }

  public void setThemeID(String themeID) {
    this.themeID = themeID;
  }

  public String getCity() {
    return city;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public String getProvince() {
    return province;
  }

  public void setProvince(String province) {
    this.province = province;
  }

  public String getIsCollect() {
    return isCollect;
  }

  public void setIsCollect(String isCollect) {
    this.isCollect = isCollect;
  }

  public String getThemeContent() {
    return themeContent;
  }

  public void setThemeContent(String themeContent) {
    this.themeContent = themeContent;
  }

  public String getContactName() {
    return contactName;
  }

  public void setContactName(String contactName) {
    this.contactName = contactName;
  }

  public List<String> getStyleName() {
    return styleName;
  }

  public void setStyleName(List<String> styleName) {
    this.styleName = styleName;
  }
}
