/*
 * One certificate's image, name, draw time, intro and issue unit, all stored as read-only strings.
 */
package com.jalvonia.been;

public class CertificateBean extends BaseBean {

    private String img;
    private String name;
    private String drawTime;
    private String intro;
    private String issueUnit;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getDrawTime() {
        return drawTime;
    }

    public String getIntro() {
        return intro;
    }

    public String getIssueUnit() {
        return issueUnit;
    }
}
