package com.jalvonia.been;

public class TradingListItemBean extends BaseBean {
}
