package com.jalvonia.been;

public class MaterialProcessBean extends BaseBean {

    private String processId;

    public String getProcessId() {
        return processId;
    }
}
