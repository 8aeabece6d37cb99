/*
 * Holds one process as a read-only id and name pair, both strings.
 */
package com.jalvonia.been;

public class MaterialProcessBean extends BaseBean {

    private String processId;
    private String processName;

    public String getProcessId() {
        return processId;
    }

    public String getProcessName() {
        return processName;
    }
}
