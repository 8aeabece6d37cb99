package com.jalvonia.been;

public class HomeFirstZixunBean extends BaseBean {
}
