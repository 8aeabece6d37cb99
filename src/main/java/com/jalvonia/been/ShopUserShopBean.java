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

    public boolean isIsAttention() {
        return isAttention;
    }

    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public List<StoresBean> getStores() {
        return stores;
    }

    public static class StoresBean extends BaseBean {
    }
}
