/*
 * Holds one row of task progress: names, a responsible person's id and name, a time range, and a
 * set of counts. Every field is a String starting as null. The bean keeps no link between its
 * values, so a total is never checked against its parts.
 */
package com.jalvonia.been;

public class TaskMainProgressBean extends BaseBean {
    private String taskTypeName;
    private String parentTaskName;
    /**
     * Both the id and the display name are stored, and nothing keeps them in step.
     */
    private String personChargeId;
    private String personChargeName;
    /**
     * The start and end times are strings, and no order between them is enforced.
     */
    private String startTime;
    private String endTime;
    /**
     * The counts are stored as text, so a caller doing arithmetic must parse them and handle null
     * or non-numeric values. For example, a ratio built from "3" and "0" still has to guard
     * against dividing by zero.
     */
    private String totalCount;
    private String totalFinishCount;
    private String finishedSurvey;
    /**
     * Each of the five survey values is a separate string. The bean never derives one from the
     * others, so any consistency between them depends on whoever sets them.
     */
    private String normalFinishedSurvey;
    private String normalNoFinishedSurvey;
    private String delayFinishedSurvey;
    private String delayNoFinishedSurvey;
    public String getTaskTypeName() {
        return taskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public String getParentTaskName() {
        return parentTaskName;
    }

    public void setParentTaskName(String parentTaskName) {
        this.parentTaskName = parentTaskName;
    }

    public String getPersonChargeId() {
        return personChargeId;
    }

    public void setPersonChargeId(String personChargeId) {
        this.personChargeId = personChargeId;
    }

    public String getPersonChargeName() {
        return personChargeName;
    }

    public void setPersonChargeName(String personChargeName) {
        this.personChargeName = personChargeName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getTotalFinishCount() {
        return totalFinishCount;
    }

    public void setTotalFinishCount(String totalFinishCount) {
        this.totalFinishCount = totalFinishCount;
    }

    public String getFinishedSurvey() {
        return finishedSurvey;
    }

    public void setFinishedSurvey(String finishedSurvey) {
        this.finishedSurvey = finishedSurvey;
    }

    public String getNormalFinishedSurvey() {
        return normalFinishedSurvey;
    }

    public void setNormalFinishedSurvey(String normalFinishedSurvey) {
        this.normalFinishedSurvey = normalFinishedSurvey;
    }

    public String getNormalNoFinishedSurvey() {
        return normalNoFinishedSurvey;
    }

    public void setNormalNoFinishedSurvey(String normalNoFinishedSurvey) {
        this.normalNoFinishedSurvey = normalNoFinishedSurvey;
    }

    public String getDelayFinishedSurvey() {
        return delayFinishedSurvey;
    }

    public void setDelayFinishedSurvey(String delayFinishedSurvey) {
        this.delayFinishedSurvey = delayFinishedSurvey;
    }

    public String getDelayNoFinishedSurvey() {
        return delayNoFinishedSurvey;
    }

    public void setDelayNoFinishedSurvey(String delayNoFinishedSurvey) {
        this.delayNoFinishedSurvey = delayNoFinishedSurvey;
    }

}
