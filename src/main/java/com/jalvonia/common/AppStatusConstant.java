package com.jalvonia.common;

/**
 * Status codes -1 and 2 never collide with action codes 0 and 1.
 */
public class AppStatusConstant {
    /*保存app 状态的key*/
    public static final  String KEY_HOME_ACTION = "key_home_action";
    /*app 已退出--需要重新登陆*/
    public static final int STATUS_FORCE_KILLED = -1;
    /*app 正常状态*/
    public static final int STATUS_NORMAL = 2;
    /*返回桌面，不做任何操作*/
    public static final int ACTION_BACK_TO_HOME = 0;
    /*返回桌面，重新启动应用*/
    public static final int  ACTION_RESTART_APP = 1;
}
