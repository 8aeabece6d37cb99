package com.jalvonia.been;

public class WorksNoticeBean extends BaseBean {
}
