package com.jalvonia.been;

/**
 * A pattern (tuan) of the home page recommend list.
 */
public class HomeFirstTuAnBean extends HomeRecommendBean {
}
