package com.jalvonia.been;

/**
 * A gallery image (zixun) of the home page recommend list.
 */
public class HomeFirstZixunBean extends HomeRecommendBean {
}
