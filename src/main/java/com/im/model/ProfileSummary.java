/*
 * Common view of a user for lists: avatar, name, description, click handling, account id.
 */
package com.im.model;

import android.content.Context;

public interface ProfileSummary {

    int getAvatarRes();//默认头像

    String getAvatarUrl();//头像采用url

    String getName();

    String getDescription();

    void onClick(Context context);

    String getIdentify();//获取用户帐号
}
