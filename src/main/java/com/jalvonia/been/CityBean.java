/*
 * A nested list tree three levels deep under the root: ChildrenListBeanXX items hold
 * ChildrenListBeanX items, which hold ChildrenListBean leaves. Every nested level carries pId and
 * fName strings, and every field is read-only.
 */
package com.jalvonia.been;

import java.util.List;

public class CityBean extends BaseBean {

    /**
     * Stays null until filled, so callers must check it before iterating; the same holds for the
     * nested lists.
     */
    private List<ChildrenListBeanXX> childrenList;

    public List<ChildrenListBeanXX> getChildrenList() {
        return childrenList;
    }

    public static class ChildrenListBeanXX extends BaseBean {

        private String pId;
        private String fName;
        private List<ChildrenListBeanX> childrenList;

        public String getPId() {
            return pId;
        }

        public String getFName() {
            return fName;
        }

        public List<ChildrenListBeanX> getChildrenList() {
            return childrenList;
        }

        public static class ChildrenListBeanX extends BaseBean {

            private String pId;
            private String fName;
            private List<ChildrenListBean> childrenList;

            public String getPId() {
                return pId;
            }

            public String getFName() {
                return fName;
            }

            public List<ChildrenListBean> getChildrenList() {
                return childrenList;
            }

            /**
             * Leaf level, with only pId and fName and no list below it.
             */
            public static class ChildrenListBean extends BaseBean {

                private String pId;
                private String fName;

                public String getPId() {
                    return pId;
                }

                public String getFName() {
                    return fName;
                }
            }
        }
    }
}
