/*
 * Read-only record of a Ugc order: goods name and picture, an afterSvgId and a nested order. That
 * order holds the amount plus a seller and a buyer, each with an id and a name. Data flows one
 * way, from the top bean down through getOrder to the two user beans.
 */
package com.jalvonia.been;

public class TradingOrderUgcBean extends BaseBean {

    private String goodsName;
    private String goodsPic;
    private String afterSvgId;
    /**
     * Null unless filled, so a chain such as getOrder().getSellerUser() must guard each step to
     * avoid NullPointerException.
     */
    private OrderBean order;

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public String getAfterSvgId() {
        return afterSvgId;
    }

    public OrderBean getOrder() {
        return order;
    }

    /**
     * Wraps the amount string and the two parties of the order.
     */
    public static class OrderBean extends BaseBean {

        private String orderAmount;
        private SellerUserBean sellerUser;
        private BuyerUserBean buyerUser;

        public String getOrderAmount() {
            return orderAmount;
        }

        public SellerUserBean getSellerUser() {
            return sellerUser;
        }

        public BuyerUserBean getBuyerUser() {
            return buyerUser;
        }

        /**
         * Same fields as BuyerUserBean, but a separate type, so a seller cannot be passed where a
         * buyer is expected.
         */
        public static class SellerUserBean extends BaseBean {

            private String userId;
            private String userName;

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }
        }

        /**
         * Buyer side of the order with id and name strings.
         */
        public static class BuyerUserBean extends BaseBean {

            private String userId;
            private String userName;

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
