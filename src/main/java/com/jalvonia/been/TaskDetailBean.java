/*
 * Holds the header fields of one task record together with a list of per-task rows, each a
 * TaskEveryDetailBean. All fields start as null and are only read and written through getters and
 * setters. The outer bean does not compute anything from the rows.
 */
package com.jalvonia.been;

import java.util.List;

public class TaskDetailBean extends BaseBean {
    private String bandFillName;
    private String series;
    private String designNumber;
    private String theme;
    private String categoryName;
    /**
     * Null until setTaskEveryDetailBeans is called; the setter keeps the caller's list rather than
     * a copy, so code reading it must handle null.
     */
    private List<TaskEveryDetailBean> taskEveryDetailBeans;

    public String getBandFillName() {
        return bandFillName;
    }

    public void setBandFillName(String bandFillName) {
        this.bandFillName = bandFillName;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getDesignNumber() {
        return designNumber;
    }

    public void setDesignNumber(String designNumber) {
        this.designNumber = designNumber;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<TaskEveryDetailBean> getTaskEveryDetailBeans() {
        return taskEveryDetailBeans;
    }

    public void setTaskEveryDetailBeans(List<TaskEveryDetailBean> taskEveryDetailBeans) {
        this.taskEveryDetailBeans = taskEveryDetailBeans;
    }

    /**
     * This is static, so a row can be created without an outer TaskDetailBean. It also extends
     * BaseBean, so each row carries whatever the outer bean inherits.
     */
    public  static class TaskEveryDetailBean extends BaseBean{
        private String taskTypeName;
        private String personChargeName;
        /**
         * The end time and the submit date are kept as plain strings, so any parsing or comparison
         * falls to the caller.
         */
        private String endTime;
        private String firestSubmitDate;
        /**
         * Both statuses are strings, and the class sets no allowed values; anything stored is
         * returned unchanged.
         */
        private String auditStatus;
        private String approvalStatus;
        public String getTaskTypeName() {
            return taskTypeName;
        }

        public void setTaskTypeName(String taskTypeName) {
            this.taskTypeName = taskTypeName;
        }

        public String getPersonChargeName() {
            return personChargeName;
        }

        public void setPersonChargeName(String personChargeName) {
            this.personChargeName = personChargeName;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getFirestSubmitDate() {
            return firestSubmitDate;
        }

        public void setFirestSubmitDate(String firestSubmitDate) {
            this.firestSubmitDate = firestSubmitDate;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getApprovalStatus() {
            return approvalStatus;
        }

        public void setApprovalStatus(String approvalStatus) {
            this.approvalStatus = approvalStatus;
        }
    }


}
