/*
 * One evaluation entry: the author's name and picture, the text and a creation date. The date is
 * kept as a string and is not parsed here.
 */
package com.jalvonia.been;

public class MarketWitkeyEvaluateDetailBean extends BaseBean {

    private String userName;
    private String userPic;
    private String content;
    private String createDate;

    public String getUserName() {
        return userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }
}
