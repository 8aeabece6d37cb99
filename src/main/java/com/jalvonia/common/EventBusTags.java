/*
 * Defines string tags as public static final constants, with no logic. Two tags are told apart
 * only by their string values, and every value here is distinct, so a new tag must not reuse an
 * existing string. Most values repeat the field name, but several do not.
 */
package com.jalvonia.common;

public class EventBusTags {

    /**
     * These two values are lower case, unlike most tags here: LOGINSUCCESS is "loginsuccess", not
     * its field name.
     */
    public static final  String LOGINSUCCESS="loginsuccess";
    public static final  String LOGOUT="logout";
    public static final  String HOMEBANNER="HOMEBANNER";
    public static final  String SPLASHBANNER="SPLASHBANNER";
    public static final  String UPDATEHOMEBANNER="UPDATEHOMEBANNER";
    public static final  String UPDATECOLLECT="UPDATECOLLECT";
    /**
     * The value differs from the field name, so code matching on the literal "UPDATENEWS" would
     * not match; refer to this constant instead.
     */
    public static final String UPDATENEWS = "UODATENEWS";

    public static final  String FOLLOWUPDATE_USERID="FOLLOWUPDATE_USERID";//公用关注的数据
    public static final  String DESIGNERFOLLOWUPDATE="DESIGNERFOLLOWUPDATE";
    public static final  String MATERIALFOLLOWUPDATE="MATERIALFOLLOWUPDATE";
    public static final  String FACTORYFOLLOWUPDATE="FACTORYFOLLOWUPDATE";


    public static final  String DRAFTUPDTE="DRAFTUPDTE";
    public static final  String BINDINGJOIN="BINDINGJOIN";
    public static final  String BINDINGUPDATE="BINDINGUPDATE";
    public static final  String UPDATEFOLLOW="UPDATEFOLLOW";
    public static final  String NOTICEUPDATE="NOTICEUPDATE";
    public static final  String ADDCOLLECT="ADDCOLLECT";
    public static final  String CERTIFICATEADD="CERTIFICATEADD";
    /**
     * MY_INFO has the short value "info", not its field name.
     */
    public static final  String MY_INFO = "info";
    public static final  String TASKINSIDEUPDATE="TASKINSIDEUPDATE";
    public static final  String TASKWAITSELECT="TASKWAITSELECT";
    public static final  String TASKWAITSELECT_ALL="TASKWAITSELECT_ALL";//报名
    public static final  String TASKWAIT_UPDATE="TASKWAIT_UPDATE";
    public static final  String TASKWAIT_REBUT="TASKWAIT_REBUT";
    public static final  String TASKWAIT_AGREE="TASKWAIT_AGREE";

    public static final String WORKSUPDATE = "WORKSUPDATE";
    public static final String DESIGNERSEARCG ="DESIGNERSEARCG";
    public static final String CHATSCOUNT ="CHATSCOUNT";
    public static final String NEWSCOUNT ="NEWSCOUNT";

    //上传图片
    public static final String IMAGEMAPIMAGELISTUPDATE = "IMAGEMAPIMAGELISTUPDATE";
    //创建项目
    public static final String IMAGEMAPUPDATEPROJECT = "IMAGEMAPUPDATEPROJECT";
    //删除图片
    public static final String IMAGEMAPDEL = "IMAGEMAPDEL";
    //图片项目列表
    public static final String IMAGEMAPLISTUPDATE = "IMAGEMAPLISTUPDATE";

    public static final String OPEN_NEWS_FRAGMENT = "OPEN_NEWS_FRAGMENT";

    public static final String OPEN_HOME_MAIN = "OPEN_HOME_MAIN";
    //IM登录结果
    public static final String LOGINIMSUCCESS  ="loginIMsuccess";
    /**
     * This is paired with LOGINIMSUCCESS above, whose value "loginIMsuccess" mixes case. String
     * comparison is case-sensitive, so the exact case matters.
     */
    public static final String LOGINIMFAIL  ="loginIMFail";
    //信鸽push
    public static final String XINGEPUSH_SUCCESS = "XINGEPUSH_SUCCESS";//信鸽设置成功
    public static final String XINGEPUSH_FAIL = "XINGEPUSH_FAIL";//信鸽设置失败

     //type
    public static final String DESIGNERTYPE = "DESIGNERTYPE";

    /**
     * The three collection tags share the COLLECTION_ prefix but are separate values; matching one
     * does not match the others.
     */
    public static final String COLLECTION_UPDATE = "COLLECTION_UPDATE";//收藏展示更新
    public static final String COLLECTION_TUAN_UPDATE = "COLLECTION_TUAN_UPDATE";//团收藏展示更新
    public static final String COLLECTION_SUCAI_UPDATE = "COLLECTION_SUCAI_UPDATE";//素材收藏展示更新

}
