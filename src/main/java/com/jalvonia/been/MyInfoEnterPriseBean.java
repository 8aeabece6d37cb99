/*
 * Enterprise details of a user: company, legal person name and card, organization code, mobile,
 * several image strings, and an address with province, city and area. Every field is read-only, so
 * the object only carries the values it was filled with.
 */
package com.jalvonia.been;

public class MyInfoEnterPriseBean extends BaseBean {

    private String company;
    private String legalPersonName;
    private String legalPersonCard;
    private String organizationCode;
    private String mobile;
    private String careFrontImg;
    private String careCorrectImg;
    private String picture;
    private String cardPic;
    private String address;
    private String province;
    private String city;
    /**
     * Province, city and area are three separate strings, and nothing here keeps them consistent
     * with address.
     */
    private String area;

    public String getCompany() {
        return company;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public String getLegalPersonCard() {
        return legalPersonCard;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCareFrontImg() {
        return careFrontImg;
    }

    public String getCareCorrectImg() {
        return careCorrectImg;
    }

    public String getPicture() {
        return picture;
    }

    public String getCardPic() {
        return cardPic;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }
}
