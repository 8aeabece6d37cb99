package com.jalvonia.been;

public class HomeFirstTuAnBean extends BaseBean {
}
