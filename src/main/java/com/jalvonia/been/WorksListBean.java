package com.jalvonia.been;

public class WorksListBean extends BaseBean {
}
