package com.jalvonia.been;

public class ArticleListBean extends BaseBean {
}
