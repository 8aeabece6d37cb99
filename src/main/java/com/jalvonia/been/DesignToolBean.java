/*
 * Holds one record of product, package and user-type values as plain fields, each read and written
 * through its own getter and setter with no checks or conversion. Numeric fields start at 0, the
 * boolean at false and references at null until a setter runs; serializability comes from
 * BaseBean.
 */
package com.jalvonia.been;

import java.util.List;

public class DesignToolBean extends BaseBean {

  private  int  permissionProductId;

  private String permissionProductString;
  private String  info;
  private int productType;
  private String  packageName;
  /**
   * Expiration time is kept as a String, so any date parsing or comparison is up to the caller.
   */
  private String packageExpirationTime;
  /**
   * Day count as an int; nothing here bounds it, so zero or negative values pass through
   * unchanged.
   */
  private int expirationDay;
  private int useTime;
  /**
   * Accessor pair is isIsOpenTY and setIsOpenTY, so bean-style tools see a property named isOpenTY
   * rather than openTY.
   */
  private boolean isOpenTY;
  private int  userType;
  private int  versionType;
  private int packageType;
  private List<String> roleKey;

  public int getPermissionProductId() {
    return permissionProductId;
  }

  public void setPermissionProductId(int permissionProductId) {
    this.permissionProductId = permissionProductId;
  }

  public String getPermissionProductString() {
    return permissionProductString;
  }

  public void setPermissionProductString(String permissionProductString) {
    this.permissionProductString = permissionProductString;
  }

  public String getInfo() {
    return info;
  }

  public void setInfo(String info) {
    this.info = info;
  }

  public int getProductType() {
    return productType;
  }

  public void setProductType(int productType) {
    this.productType = productType;
  }

  public String getPackageName() {
    return packageName;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public String getPackageExpirationTime() {
    return packageExpirationTime;
  }

  public void setPackageExpirationTime(String packageExpirationTime) {
    this.packageExpirationTime = packageExpirationTime;
  }

  public int getExpirationDay() {
    return expirationDay;
  }

  public void setExpirationDay(int expirationDay) {
    this.expirationDay = expirationDay;
  }

  public int getUseTime() {
    return useTime;
  }

  public void setUseTime(int useTime) {
    this.useTime = useTime;
  }

  public boolean isIsOpenTY() {
    return isOpenTY;
  }

  public void setIsOpenTY(boolean isOpenTY) {
    this.isOpenTY = isOpenTY;
  }

  public int getUserType() {
    return userType;
  }

  public void setUserType(int userType) {
    this.userType = userType;
  }

  public int getVersionType() {
    return versionType;
  }

  public void setVersionType(int versionType) {
    this.versionType = versionType;
  }

  public int getPackageType() {
    return packageType;
  }

  public void setPackageType(int packageType) {
    this.packageType = packageType;
  }

  public List<String> getRoleKey() {
    return roleKey;
  }

  /**
   * Stores the caller's list reference as is, so later changes to that list show through
   * getRoleKey.
   */
  public void setRoleKey(List<String> roleKey) {
    this.roleKey = roleKey;
  }
}
