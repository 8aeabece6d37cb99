/*
 * Holds the data of a push notice through plain getters and setters. XingeUtil.handle fills it
 * with JsonHelper from the notice's result string. It then compares templateKey with fixed strings
 * to choose a target page and reads values from the nested NoticeParamBean to fill that page's
 * Bundle.
 */
package com.ixlerix;

public class XingeNoticeParam {

    /**
     * Can be null after parsing, yet handle dereferences it in every branch that matches a known
     * template key.
     */
    private NoticeParamBean noticeParam;
    private String noticeId;
    /**
     * handle calls equals on this value, so a parsed notice needs a non-null key to reach any
     * branch.
     */
    private String templateKey;


    public NoticeParamBean getNoticeParam() {
        return noticeParam;
    }

    public void setNoticeParam(NoticeParamBean noticeParam) {
        this.noticeParam = noticeParam;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getTemplateKey() {
        return templateKey;
    }

    public void setTemplateKey(String templateKey) {
        this.templateKey = templateKey;
    }

    /**
     * Payload of the notice: handle reads only id for the invitation keys, and OrderId with type
     * for the order keys.
     */
    public static class NoticeParamBean {

        /**
         * Capitalized field names are kept as they stand, and their getters and setters repeat
         * that capitalization.
         */
        private String BuyUserName;
        private String WantedName;
        private String OrderName;
        private String id;
        private String type;
        private String OrderId;


        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBuyUserName() {
            return BuyUserName;
        }

        public void setBuyUserName(String BuyUserName) {
            this.BuyUserName = BuyUserName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWantedName() {
            return WantedName;
        }

        public void setWantedName(String WantedName) {
            this.WantedName = WantedName;
        }

        public String getOrderName() {
            return OrderName;
        }

        public void setOrderName(String OrderName) {
            this.OrderName = OrderName;
        }


        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }
    }
}
