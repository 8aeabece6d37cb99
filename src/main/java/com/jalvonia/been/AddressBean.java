/*
 * One address with id, name, mobile number and address text, plus a check flag. The check flag is
 * the only field with a setter and marks the chosen entry.
 */
package com.jalvonia.been;

public class AddressBean extends BaseBean {

    private String id;
    private String name;
    private String mobile;
    private String addressInfo;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddressInfo() {
        return addressInfo;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
