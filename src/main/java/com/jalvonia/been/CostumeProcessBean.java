package com.jalvonia.been;

public class CostumeProcessBean extends BaseBean {

    private String processId;

    public String getProcessId() {
        return processId;
    }
}
