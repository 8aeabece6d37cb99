package com.jalvonia.been;

public class MarketWitkeyEvaluateDetailBean extends BaseBean {
}
