/*
 * Picks and shows one MaterialDialog about design-tool access, first from the stored user profile
 * and then from the version fields of a DesignToolBean. showDesigenDialog calls
 * UserInfoMsgHelper.getResult again at each check. When the profile is null, or no account branch
 * returns, control falls through to an if-else chain on getVersionType. Each dialog is shown at
 * once and the method returns before any button is pressed, so navigation happens later inside the
 * button callbacks. A non-null profile must carry non-null getUserTypes, getStatus and
 * getEnterpriseStatus strings, because equals is called on them directly.
 */
package com.jalvonia.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvonia.been.DesignToolBean;
import com.jalvonia.ui.activity.AuthCodActivity;
import com.jalvonia.ui.activity.AuthUserActivity;
import com.jalvonia.ui.activity.WebViewActivity;

public class DesigenToolHelper {

    /**
     * Shows at most one dialog per call. The account checks return right after showing theirs, and
     * the version checks form a single if-else chain. A versionType outside 0 to 4 shows nothing.
     */
    public static void showDesigenDialog(final Context mContext, final DesignToolBean designToolBean) {
        // A null profile skips every account check and goes straight to the version checks.
        if (UserInfoMsgHelper.getResult(mContext) != null) {

            // For userTypes "0", getStatus decides: "0" and "1" each show a dialog and return, and
            // any other status falls through to the version checks.
            if (UserInfoMsgHelper.getResult(mContext).getUserTypes().equals("0")) {
                if (UserInfoMsgHelper.getResult(mContext).getStatus().equals("0")) {
                    // Html.fromHtml renders the <br> and <small> tags, so the hint appears on its
                    // own line in smaller text.
                    String str = "当前账号未认证<br><font><small>请至【个人中心-个人资料】中进行实名认证</small></font>";
                    new MaterialDialog.Builder(mContext)
                            .contentGravity(GravityEnum.CENTER)
                            .content(Html.fromHtml(str))
                            .positiveText("去认证")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Passes the event name to MaCatHelper.cat before opening
                                    // AuthUserActivity, then closes the dialog.
                                    MaCatHelper.cat("app-view-authentication");
                                    CommonHelper.goActivity(mContext, AuthUserActivity.class);
                                    dialog.dismiss();
                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        // An empty handler is enough for cancel, because the builder's default
                        // auto-dismiss closes the dialog on any button press.
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    })
                            .show();
                    // Returning here stops a version-based dialog from also opening over this one.
                    return;
                } else if (UserInfoMsgHelper.getResult(mContext).getStatus().equals("1")) {
                    // Status "1" shows a notice with a single button and also returns early.
                    String str = "账号认证中<br><font><small>认证通过后可免费开通设计工具体验版</small></font>";
                    new MaterialDialog.Builder(mContext)
                            .contentGravity(GravityEnum.CENTER)
                            .content(Html.fromHtml(str))
                            .positiveText("我知道了")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                    return;
                }
            } else if (UserInfoMsgHelper.getResult(mContext).getUserTypes().equals("1")) {
                // For userTypes "1", getEnterpriseStatus picks the same two dialogs: "3" gives the
                // verify prompt and "0" the pending notice. Here the verify button opens
                // AuthCodActivity instead of AuthUserActivity.
                if (UserInfoMsgHelper.getResult(mContext).getEnterpriseStatus().equals("3")) {
                    String str = "当前账号未认证<br><font><small>请至【个人中心-个人资料】中进行实名认证</small></font>";
                    new MaterialDialog.Builder(mContext)
                            .contentGravity(GravityEnum.CENTER)
                            .content(Html.fromHtml(str))
                            .positiveText("去认证")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    MaCatHelper.cat("app-view-authentication");
                                    CommonHelper.goActivity(mContext, AuthCodActivity.class);
                                    dialog.dismiss();
                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    })
                            .show();
                    return;
                } else if (UserInfoMsgHelper.getResult(mContext).getEnterpriseStatus().equals("0")) {
                    String str = "账号认证中<br><font><small>认证通过后可免费开通设计工具体验版</small></font>";
                    new MaterialDialog.Builder(mContext)
                            .contentGravity(GravityEnum.CENTER)
                            .content(Html.fromHtml(str))
                            .positiveText("我知道了")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                    return;
                }


            } else if (UserInfoMsgHelper.getResult(mContext).getUserTypes().equals("3")) {

            }
        }
        // Reached only when no account dialog returned. Example: a profile with userTypes "0" and
        // status "2", plus a bean with versionType 1, lands here and gets the remaining-days
        // dialog.
        if (designToolBean.getVersionType() == 0) {
            // userType 2 gets the free-trial offer whatever the profile says. For other userTypes
            // the dialog depends on the profile's userTypes, and nothing shows when the profile is
            // null.
            if (designToolBean.getUserType() == 2) {
                new MaterialDialog.Builder(mContext)
                        .contentGravity(GravityEnum.CENTER)
                        .content(designToolBean.getUserType() == 2 ? "您未开通设计工具个人VIP版\n要开通免费体验吗?" : "您未开通设计工具企业VIP版\n要开通免费体验吗?")
                        .positiveText("我要开通")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The web screen gets the sign-up address under "url_intent_key"
                                // and load_type 0 in a Bundle passed to CommonHelper.goActivity.
                                Bundle bundle = new Bundle();
                                bundle.putString("url_intent_key", "http://m.site.example/kitreg?deviceType=android");
                                bundle.putInt("load_type", 0);
                                CommonHelper.goActivity(mContext, WebViewActivity.class, bundle);
                                dialog.dismiss();
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                        .show();
            } else if (UserInfoMsgHelper.getResult(mContext) != null) {
                // userTypes "1" gets a contact notice and userTypes "3" a PC-site notice; any
                // other value shows nothing.
                if (UserInfoMsgHelper.getResult(mContext).getUserTypes().equals("1")) {
                    new MaterialDialog.Builder(mContext)
                            .contentGravity(GravityEnum.CENTER)
                            .content("您未开通设计工具企业VIP版；请联系客服 4000000000转0000\n咨询QQ：100000000\n升级企业VIP版，享受更多专属权限")
                            .positiveText("我知道了")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    })
                            .show();
                } else if (UserInfoMsgHelper.getResult(mContext).getUserTypes().equals("3")) {
                    new MaterialDialog.Builder(mContext)
                            .contentGravity(GravityEnum.CENTER)
                            .content("登录PC端(www.site.example)\n下载使用素材")
                            .positiveText("我知道了")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            }
        } else if (designToolBean.getVersionType() == 1) {
            // The remaining days are built into red HTML text. Example: getExpirationDay() of 7
            // with userType 2 shows 7 and 天 in red, plus a hint naming the personal VIP edition.
            // Any other userType names the enterprise edition.
            String str = "设计工具体验版剩余<font color='#ff0000'>"
                    + designToolBean.getExpirationDay()
                    + "天"
                    + "</font><br><font><small>登录PC端(www.site.example)升级"
                    + (designToolBean.getUserType() == 2 ? "个人VIP版" : "企业VIP版")
                    + "享受更多专属权限</small></font>";
            new MaterialDialog.Builder(mContext)
                    .contentGravity(GravityEnum.CENTER)
                    .content(Html.fromHtml(str))
                    .positiveText("我知道了")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else if (designToolBean.getVersionType() == 2 || designToolBean.getVersionType() == 3) {
            // versionTypes 2 and 3 share the same plain-text notice pointing to the PC site.
            new MaterialDialog.Builder(mContext)
                    .contentGravity(GravityEnum.CENTER)
                    .content("登录PC端(www.site.example)\n下载使用素材")
                    .positiveText("我知道了")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .show();

        } else if (designToolBean.getVersionType() == 4) {
            // versionType 4 reuses the remaining-days layout, with a red expired label in place of
            // the day count.
            String str = "设计工具体验版剩余"
                    + "<font color='#ff0000'>已到期</font>"
                    + "<br><font><small>登录PC端(www.site.example)升级"
                    + (designToolBean.getUserType() == 2 ? "个人VIP版" : "企业VIP版")
                    + "享受更多专属权限</small></font>";
            new MaterialDialog.Builder(mContext)
                    .contentGravity(GravityEnum.CENTER)
                    .content(Html.fromHtml(str))
                    .positiveText("我知道了")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Same sign-up address that the free-trial button puts in its Bundle.
     */
    public static final String url = "http://m.site.example/kitreg?deviceType=android";//设计工具

}
