/*
 * Row model grouping a HomeBean, a Login and a Login2 for data binding. Each setter notifies its
 * own field id (4, 7 or 8), while assigning the public fields directly sends no notification.
 */
package com.lorvinix;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * recycleView
 */
public  class MRBean  extends BaseObservable {



    public HomeBean homeBean;
    public Login login;
    public Login2 login2;

    @Bindable()
    public HomeBean getHomeBean() {
        return homeBean;
    }

    public void setHomeBean(HomeBean homeBean) {
        this.homeBean = homeBean;
        notifyPropertyChanged(4);
    }

    @Bindable()
    public Login getLogin() {
        return login;
    }

    public void setLogin(Login login) {
        this.login = login;
        notifyPropertyChanged(7);
    }

    @Bindable()
    public Login2 getLogin2() {
        return login2;
    }

    public void setLogin2(Login2 login2) {
        this.login2 = login2;
        notifyPropertyChanged(8);
    }
}
