/*
 * Bindable user record for data binding. Each setter stores its value and then calls
 * notifyPropertyChanged with the generated BR id of that property, so bound views re-read the
 * matching @Bindable getter. The constructor sets fields without notifying, so it is meant for
 * building the object before any binding reads it.
 */
package com.lorvinix;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.jalvonia.BR;

public class HomeBean extends BaseObservable {

    private String userName;
    private String phone;
    private String imageUrl;

    public HomeBean(String userName, String phone, String imageUrl) {
        this.userName = userName;
        this.phone = phone;
        this.imageUrl = imageUrl;
    }

    @Bindable
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(BR.userName);
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(BR.phone);
    }

    @Bindable
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        notifyPropertyChanged(BR.imageUrl);
    }
}
