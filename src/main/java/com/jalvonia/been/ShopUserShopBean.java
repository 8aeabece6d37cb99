/*
 * Profile of a user: name, picture, intro, an attention flag and that user's stores. Only the
 * attention flag has a setter, so it is the one field callers can change here after the bean is
 * filled.
 */
package com.jalvonia.been;

import java.util.List;

public class ShopUserShopBean extends BaseBean {

    private String userName;
    private String userPic;
    private String intro;
    private boolean isAttention;
    private List<StoresBean> stores;

    public String getUserName() {
        return userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getIntro() {
        return intro;
    }

    /**
     * The accessor pair isIsAttention/setIsAttention comes from the field name isAttention with
     * the usual is/set prefix added in front.
     */
    public boolean isIsAttention() {
        return isAttention;
    }

    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    /**
     * Returns the stored list itself, which is null if it was never filled.
     */
    public List<StoresBean> getStores() {
        return stores;
    }

    /**
     * One shop of the user; storeType is design_store, factory_store, material_store or
     * witkey_store.
     */
    public static class StoresBean extends BaseBean {

        private String storeId;
        private String storeName;
        private String storeImage;
        private String storeType;

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreImage() {
            return storeImage;
        }

        public String getStoreType() {
            return storeType;
        }
    }
}
