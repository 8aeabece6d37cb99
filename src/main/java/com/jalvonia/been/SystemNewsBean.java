/*
 * One system notice with id, title, summary, date, a read marker and a showAll flag. Only the read
 * marker and showAll can be changed through setters.
 */
package com.jalvonia.been;

public class SystemNewsBean extends BaseBean {

    private String noticeId;
    private String noticeTitle;
    private String noticeSummary;
    private String createDate;
    /**
     * The read state is a string rather than a boolean; setIsRead lets callers update it locally.
     */
    private String isRead;
    /**
     * Starts false until setShowAll(true) is called.
     */
    private boolean showAll;

    public String getNoticeId() {
        return noticeId;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getNoticeSummary() {
        return noticeSummary;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }
}
