package com.jalvonia.been;

public class HomeRecommendBean extends BaseBean {
}
