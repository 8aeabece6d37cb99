package com.jalvonia.been;

public class ShopUserRewardBean extends BaseBean {
}
