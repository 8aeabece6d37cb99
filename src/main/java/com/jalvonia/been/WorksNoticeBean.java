/*
 * Read-only notice with content, creator name and creation date strings.
 */
package com.jalvonia.been;

public class WorksNoticeBean extends BaseBean {

    private String content;
    private String createUserName;
    private String createDate;

    public String getContent() {
        return content;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getCreateDate() {
        return createDate;
    }
}
