/*
 * Stand-in for Tencent IM's TIMUserProfile (the IM service is not rebuilt): a user's identifier,
 * nickname, remark and friend groups; unset names are empty strings.
 */
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMUserProfile {
    private final String identifier;
    private final String nickName;
    private final String remark;
    private final List<String> friendGroups = new ArrayList<>();

    public TIMUserProfile(String identifier, String nickName, String remark) {
        this.identifier = identifier;
        this.nickName = nickName == null ? "" : nickName;
        this.remark = remark == null ? "" : remark;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRemark() {
        return remark;
    }

    public List<String> getFriendGroups() {
        return friendGroups;
    }
}
