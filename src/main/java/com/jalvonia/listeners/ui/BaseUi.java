/*
 * Minimal view contract: show or hide a loading indicator and show a toast message.
 */
package com.jalvonia.listeners.ui;

public interface BaseUi {
    //隐藏loading调用的方法
    void dimissProgress();

    //显示loading调用的方法
    void showProgress();

    //显示错误提示信息调用的方法传入文字
    void showToast(String string);

}
