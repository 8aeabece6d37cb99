/*
 * Record of an external style survey with id, design number, approval status and audit status.
 * Each field is filled through its own setter. The design number and both status strings are read
 * back through getters.
 */
package com.jalvonia.been;

public class TaskStyleSurveyExternalBean extends BaseBean {

    private String id;
    private String designNumber;
    /**
     * Approval and audit statuses are separate strings, and nothing here links or checks them
     * against each other.
     */
    private String approvalStatus;
    private String auditStatus;

    public void setId(String id) {
        this.id = id;
    }

    public void setDesignNumber(String designNumber) {
        this.designNumber = designNumber;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getDesignNumber() {
        return designNumber;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getAuditStatus() {
        return auditStatus;
    }
}
