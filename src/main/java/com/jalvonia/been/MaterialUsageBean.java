/*
 * Holds one usage as a read-only id and name. PublishMianliaoBaseInfoBean reuses it for its
 * performance value.
 */
package com.jalvonia.been;

public class MaterialUsageBean extends BaseBean {

    private String usageId;
    private String usageName;

    public String getUsageId() {
        return usageId;
    }

    public String getUsageName() {
        return usageName;
    }
}
