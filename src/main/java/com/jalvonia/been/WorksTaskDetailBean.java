/*
 * Read-only task detail with title, content, creator and modifier names, and a rejection reason
 * string.
 */
package com.jalvonia.been;

public class WorksTaskDetailBean extends BaseBean {

    private String title;
    private String content;
    private String createUserName;
    private String modifyUserName;
    /**
     * Returned as stored; null or empty when the task carries no reason.
     */
    private String rejectionReason;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getModifyUserName() {
        return modifyUserName;
    }

    public String getRejectionReason() {
        return rejectionReason;
    }
}
