package com.jalvonia.been;

public class TaskReleaseTabBean extends BaseBean {

    private String id;
    private boolean showOption;

    public String getId() {
        return id;
    }

    public boolean isShowOption() {
        return showOption;
    }
}
