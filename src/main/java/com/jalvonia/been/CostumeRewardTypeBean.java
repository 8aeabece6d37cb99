/*
 * One reward type option, held as a read-only id and name pair.
 */
package com.jalvonia.been;

public class CostumeRewardTypeBean extends BaseBean {

    private String rewardTypeId;
    private String rewardTypeName;

    public String getRewardTypeId() {
        return rewardTypeId;
    }

    public String getRewardTypeName() {
        return rewardTypeName;
    }
}
