/*
 * Holds one grade as a read-only id and name pair, both strings.
 */
package com.jalvonia.been;

public class MateialGradeBean extends BaseBean {

    private String gradeId;
    private String gradeName;

    public String getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }
}
