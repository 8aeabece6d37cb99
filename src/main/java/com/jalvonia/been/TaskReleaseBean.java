/*
 * Holds one release row: several string identifiers, a selection flag, and a nested
 * PersonChargeBean with the responsible user's details. The getter for that nested bean never
 * returns null, because it substitutes an empty instance. The personChargeId string and the nested
 * bean are set separately, and nothing keeps them consistent.
 */
package com.jalvonia.been;

public class TaskReleaseBean extends BaseBean {
    private String auditApprovalId;
    private String id;
    private String designNumber;
    private String styleNumber;
    private String personChargeId;
    /**
     * Starts as false. With the isSelect/setSelect accessor names, bean tools see this as a
     * property called "select".
     */
    private boolean isSelect=false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }


    public String getAuditApprovalId() {
        return auditApprovalId;
    }

    public void setAuditApprovalId(String auditApprovalId) {
        this.auditApprovalId = auditApprovalId;
    }
    /**
     * May be null inside the object even though getPersonCharge never returns null.
     */
    private PersonChargeBean personCharge;
    /**
     * When the field is null, this returns a new, empty PersonChargeBean and does not store it. So
     * each call returns a different instance, and setting values on it leaves this bean unchanged.
     * A null check on the result therefore never shows that no person was set. Only a fresh
     * instance with default values, such as userId 0, gives that away.
     */
    public PersonChargeBean getPersonCharge() {
        return personCharge==null?new PersonChargeBean():personCharge;
    }

    public void setPersonCharge(PersonChargeBean personCharge) {
        this.personCharge = personCharge;
    }
    /**
     * Static, so it can be built without a TaskReleaseBean. The int fields default to 0, and the
     * Object and String fields default to null.
     */
    public static class PersonChargeBean extends BaseBean{

        /**
         * The fields typed Object accept any value. A caller reading one must check its runtime
         * type before casting.
         */
        private Object enterpriseName;
        /**
         * As an int, this cannot tell "not set" apart from 0. The same holds for organizationCode,
         * enterpriseId, status, gender and certificate.
         */
        private int userId;
        private String userTypes;
        private String organizationUId;
        private String userUId;
        private int organizationCode;
        private Object academyId;
        private String account;
        private Object mobile;
        private int enterpriseId;
        private Object city;
        private String readName;
        private Object watermarkSrt;
        private String userName;
        private Object picture;
        private int status;
        private Object introduce;
        private int gender;
        private int certificate;
        private Object birthday;
        private Object province;
        private Object channel;

        public Object getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(Object enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserTypes() {
            return userTypes;
        }

        public void setUserTypes(String userTypes) {
            this.userTypes = userTypes;
        }

        public String getOrganizationUId() {
            return organizationUId;
        }

        public void setOrganizationUId(String organizationUId) {
            this.organizationUId = organizationUId;
        }

        public String getUserUId() {
            return userUId;
        }

        public void setUserUId(String userUId) {
            this.userUId = userUId;
        }

        public int getOrganizationCode() {
            return organizationCode;
        }

        public void setOrganizationCode(int organizationCode) {
            this.organizationCode = organizationCode;
        }

        public Object getAcademyId() {
            return academyId;
        }

        public void setAcademyId(Object academyId) {
            this.academyId = academyId;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public Object getMobile() {
            return mobile;
        }

        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public Object getCity() {
            return city;
        }

        public void setCity(Object city) {
            this.city = city;
        }

        public String getReadName() {
            return readName;
        }

        public void setReadName(String readName) {
            this.readName = readName;
        }

        public Object getWatermarkSrt() {
            return watermarkSrt;
        }

        public void setWatermarkSrt(Object watermarkSrt) {
            this.watermarkSrt = watermarkSrt;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public Object getPicture() {
            return picture;
        }

        public void setPicture(Object picture) {
            this.picture = picture;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getIntroduce() {
            return introduce;
        }

        public void setIntroduce(Object introduce) {
            this.introduce = introduce;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getCertificate() {
            return certificate;
        }

        public void setCertificate(int certificate) {
            this.certificate = certificate;
        }

        public Object getBirthday() {
            return birthday;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public Object getProvince() {
            return province;
        }

        public void setProvince(Object province) {
            this.province = province;
        }

        public Object getChannel() {
            return channel;
        }

        public void setChannel(Object channel) {
            this.channel = channel;
        }
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDesignNumber() {
        return designNumber;
    }

    public void setDesignNumber(String designNumber) {
        this.designNumber = designNumber;
    }

    public String getStyleNumber() {
        return styleNumber;
    }

    public void setStyleNumber(String styleNumber) {
        this.styleNumber = styleNumber;
    }

    public String getPersonChargeId() {
        return personChargeId;
    }

    public void setPersonChargeId(String personChargeId) {
        this.personChargeId = personChargeId;
    }
}
