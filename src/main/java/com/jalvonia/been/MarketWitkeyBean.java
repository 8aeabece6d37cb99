package com.jalvonia.been;

public class MarketWitkeyBean extends BaseBean {
}
