/*
 * Observable model holding one login name for data-bound layouts, which are notified whenever the
 * name is set.
 */
package com.lorvinix;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class Login extends BaseObservable {


    String loginName;

    public Login(String loginName) {

        setLoginName(loginName);

    }


    public String getLoginName() {
        return loginName;
    }

    @Bindable()
    public void setLoginName(String loginName) {
        this.loginName = loginName;

        // Uses the literal field id 9, which must equal the generated binding id for loginName, or
        // bound views will not refresh.
        notifyPropertyChanged(9);
    }



}
