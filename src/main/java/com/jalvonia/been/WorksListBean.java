package com.jalvonia.been;

/**
 * A company task; approvalResults is "2" once approved, "3" once rejected, else it waits for review.
 */
public class WorksListBean extends BaseBean {

    private String id;
    private String title;
    private String createUserName;
    private String createDate;
    private String approvalResults;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getApprovalResults() {
        return approvalResults;
    }
}
