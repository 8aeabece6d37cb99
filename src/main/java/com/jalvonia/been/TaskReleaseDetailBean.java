/*
 * Detail record of one task release. It holds its status and approval data, style and pricing
 * fields, size and color text, sample files and a loadData flag. Two small nested types carry the
 * approver's name and each sample file's URL. All values are read-only except loadData, which
 * callers can flip with setLoadData.
 */
package com.jalvonia.been;

import java.util.List;

public class TaskReleaseDetailBean extends BaseBean {

    private String status;
    private String approvalStatus;
    private String approvalRemark;
    private String approvalDate;
    /**
     * The approver object and approvalUserId are stored separately, and nothing here keeps them
     * consistent.
     */
    private ApprovalUserBean approvalUser;
    private String approvalUserId;
    private String auditApprovalId;
    private String theme;
    private String series;
    private String bandFillName;
    private String designNumber;
    private String styleNumber;
    /**
     * Cost price, rate and tag price are all raw strings; this class does no parsing or arithmetic
     * on them.
     */
    private String costPrice;
    private String rate;
    private String tagPrice;
    /**
     * Sizes and colors each arrive as one string rather than a list, so any splitting is up to the
     * caller.
     */
    private String attributeListSizeStr;
    private String attributeListColorStr;
    /**
     * Holds the list as given; it is null when no sample list was filled.
     */
    private List<SampleFileListBean> sampleFileList;
    /**
     * Starts false; it is the only field with a setter.
     */
    private boolean loadData;

    public String getStatus() {
        return status;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getApprovalRemark() {
        return approvalRemark;
    }

    public String getApprovalDate() {
        return approvalDate;
    }

    public ApprovalUserBean getApprovalUser() {
        return approvalUser;
    }

    public String getApprovalUserId() {
        return approvalUserId;
    }

    public String getAuditApprovalId() {
        return auditApprovalId;
    }

    public String getTheme() {
        return theme;
    }

    public String getSeries() {
        return series;
    }

    public String getBandFillName() {
        return bandFillName;
    }

    public String getDesignNumber() {
        return designNumber;
    }

    public String getStyleNumber() {
        return styleNumber;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public String getRate() {
        return rate;
    }

    public String getTagPrice() {
        return tagPrice;
    }

    public String getAttributeListSizeStr() {
        return attributeListSizeStr;
    }

    public String getAttributeListColorStr() {
        return attributeListColorStr;
    }

    public List<SampleFileListBean> getSampleFileList() {
        return sampleFileList;
    }

    public boolean isLoadData() {
        return loadData;
    }

    public void setLoadData(boolean loadData) {
        this.loadData = loadData;
    }

    /**
     * Carries only the approver's userName.
     */
    public static class ApprovalUserBean extends BaseBean {

        private String userName;

        public String getUserName() {
            return userName;
        }
    }

    /**
     * Carries only one sample file's fileUrl.
     */
    public static class SampleFileListBean extends BaseBean {

        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
