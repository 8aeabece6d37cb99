/*
 * Mirrors the nested market response. The top level holds three sections: appMarket with three
 * topic blocks, ugc with a list of works results, and witKey with a list of witkey results. Each
 * topic block pairs a weight string with its own widget list, and the widget classes differ only
 * in what they hold beside an image and a title: nothing, shops, or products. Both result lists
 * reuse the flat MarketWorksBean and MarketWitkeyBean fields through inheritance and add a more
 * flag with a setter, the only values in this tree that can change after loading.
 */
package com.jalvonia.been;

import java.util.List;

public class MarketBean extends BaseBean {

    private AppMarketBean appMarket;
    private UgcBean ugc;
    private WitKeyBean witKey;

    public AppMarketBean getAppMarket() {
        return appMarket;
    }

    public UgcBean getUgc() {
        return ugc;
    }

    public WitKeyBean getWitKey() {
        return witKey;
    }

    /**
     * Groups the three topic blocks; a block that was never set stays null, and its getter returns
     * null.
     */
    public static class AppMarketBean extends BaseBean {

        private DesignShopTopicBean designShopTopic;
        private DressShopTopicBean dressShopTopic;
        private MaterialProductTopicBean materialProductTopic;

        public DesignShopTopicBean getDesignShopTopic() {
            return designShopTopic;
        }

        public DressShopTopicBean getDressShopTopic() {
            return dressShopTopic;
        }

        public MaterialProductTopicBean getMaterialProductTopic() {
            return materialProductTopic;
        }

        public static class DesignShopTopicBean extends BaseBean {

            /**
             * The weight is text, not a number, so any ordering by it needs parsing first.
             */
            private String weight;
            private List<WidgetsBean> widgets;

            public String getWeight() {
                return weight;
            }

            public List<WidgetsBean> getWidgets() {
                return widgets;
            }

            /**
             * One design shop widget, holding only an image string and a title.
             */
            public static class WidgetsBean extends BaseBean {

                private String img;
                private String title;

                public String getImg() {
                    return img;
                }

                public String getTitle() {
                    return title;
                }
            }
        }

        public static class DressShopTopicBean extends BaseBean {

            private String weight;
            private List<WidgetsBeanX> widgets;

            public String getWeight() {
                return weight;
            }

            public List<WidgetsBeanX> getWidgets() {
                return widgets;
            }

            /**
             * Same image and title as WidgetsBean, plus a list of shops, each a ShopsBean that
             * holds only a shop_id.
             */
            public static class WidgetsBeanX extends BaseBean {

                private String img;
                private String title;
                private List<ShopsBean> shops;

                public String getImg() {
                    return img;
                }

                public String getTitle() {
                    return title;
                }

                public List<ShopsBean> getShops() {
                    return shops;
                }

                public static class ShopsBean extends BaseBean {

                    private String shop_id;

                    public String getShop_id() {
                        return shop_id;
                    }
                }
            }
        }

        public static class MaterialProductTopicBean extends BaseBean {

            private String weight;
            private List<WidgetsBeanXX> widgets;

            public String getWeight() {
                return weight;
            }

            public List<WidgetsBeanXX> getWidgets() {
                return widgets;
            }

            /**
             * A widget of the material product topic: an image and a title plus a list of
             * products.
             */
            public static class WidgetsBeanXX extends BaseBean {

                private String img;
                private String title;
                private List<ProductsBean> products;

                public String getImg() {
                    return img;
                }

                public String getTitle() {
                    return title;
                }

                public List<ProductsBean> getProducts() {
                    return products;
                }

                /**
                 * One product in a widget: logo, id, name, unit and price, all stored as strings,
                 * so this class does not check or convert the price.
                 */
                public static class ProductsBean extends BaseBean {

                    private String logo;
                    private String product_id;
                    private String product_name;
                    private String product_unit;
                    private String product_price;

                    public String getLogo() {
                        return logo;
                    }

                    public String getProduct_id() {
                        return product_id;
                    }

                    public String getProduct_name() {
                        return product_name;
                    }

                    public String getProduct_unit() {
                        return product_unit;
                    }

                    public String getProduct_price() {
                        return product_price;
                    }
                }
            }
        }
    }

    /**
     * Holds the ugc result list; getResult returns the list object itself, so edits made through
     * it change this bean.
     */
    public static class UgcBean extends BaseBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * A works item in the ugc list: all the MarketWorksBean fields plus more, its only own
         * field and the only one here with a setter.
         */
        public static class ResultBean extends MarketWorksBean {

            /**
             * False until set, since Java defaults boolean fields to false.
             */
            private boolean more;

            public boolean isMore() {
                return more;
            }

            public void setMore(boolean more) {
                this.more = more;
            }
        }
    }

    public static class WitKeyBean extends BaseBean {

        private List<ResultBeanX> result;

        public List<ResultBeanX> getResult() {
            return result;
        }

        /**
         * The witkey counterpart of ResultBean: the MarketWitkeyBean fields plus a settable more
         * flag.
         */
        public static class ResultBeanX extends MarketWitkeyBean {

            private boolean more;

            public boolean isMore() {
                return more;
            }

            public void setMore(boolean more) {
                this.more = more;
            }
        }
    }
}
