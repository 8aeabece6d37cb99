/*
 * Adapts an SDK TIMUserProfile to ProfileSummary for friend lists. It exposes the identifier,
 * remark and first friend group, and picks a display name. It also carries a selection flag held
 * only in this object.
 */
package com.im.model;

import android.content.Context;

import com.jalvonia.R;
import com.jalvonia.SApplication;
import com.tencent.TIMUserProfile;

public class FriendProfile implements ProfileSummary {

    private TIMUserProfile profile;
    private boolean isSelected;

    public FriendProfile(TIMUserProfile profile){
        this.profile = profile;
    }


    @Override
    public int getAvatarRes() {
        // Always the same local drawable; getAvatarUrl returns null, so no remote avatar is
        // offered.
        return R.drawable.head_other;
    }

    @Override
    public String getAvatarUrl() {
        return null;
    }

    @Override
    public String getName() {
        // Priority is remark, then nickname, then identifier; for example, remark "" and nickname
        // "Ann" gives "Ann".
        if(!profile.getRemark().equals("")){
            return profile.getRemark();
        }else if(!profile.getNickName().equals("")){
            return profile.getNickName();
        }
        else {
            return profile.getIdentifier();
        }

    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public void onClick(Context context) {
        if(FriendshipInfo.getInstance().isFriend(profile.getIdentifier())){

        }
    }

    /**
     * 条目是否被选中
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * 设置条目是否被选中
     * @param select
     */
    public void setIsSelected(boolean select){
        this.isSelected = select;
    }

    /**
     * 获取好友identify
     */
    @Override
    public String getIdentify(){
        return profile.getIdentifier();
    }

    /**
     * 获取好友备注
     */
    public String getRemark(){
        return profile.getRemark();
    }

    /**
     * 获得好友所属的第一个分组名，无分组时返回默认分组名
     */
    public String getGroupName(){
        // Only the first group counts. With no groups, the default name comes from the
        // application's string resources.
        if (profile.getFriendGroups().size() == 0){
            return SApplication.sApplication.getString(R.string.default_group_name);
        }else{
            return (String) profile.getFriendGroups().get(0);
        }
    }

}
