/*
 * Demo screen that binds a HomeBean, a Login and a Login2 to the MHome layout and sets initial
 * values. Three seconds later it changes several of them on the main thread, so the bound views
 * refresh through their observable notifications.
 */
package com.lorvinix;

import android.databinding.Observable;
import android.os.Bundle;
import android.os.Handler;

import com.jalvonia.R;

public class MHomeActivity extends MBaseActivity {

    HomeBean homeBean;

    Login login;
    Login2 login2;
    /**
     * Image URL strings; img feeds the initial HomeBean and img2b replaces it after the delay.
     */
    String img="https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/" +
            "timg?image&quality=100&size=b4000_4000&sec=1540371446&di=" +
            "b0a6b2c01038f910ef0069da8143f3af&src=http://pic.58pic.com/" +
            "58pic/17/84/79/73Z58PICmAI_1024.jpg";

    String img2b="http://img4q.duitang.com/uploads/item/201403/15/2014031521361" +
            "7_UCzeT.jpeg";

    @Override
    public int getContentViewLayoutID() {
        return R.layout.m_homeactivity;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Constructed with the activity and binding; the returned object is not kept.
        new MHomeModel( this ,mHome);


        mHome.setHome(
                homeBean=new HomeBean("ming","12345678",img)
        );

        // The Login constructor already sends its change notification, before setLogin attaches it
        // to the binding.
        login=new Login( "2" );
        mHome.setLogin(login);

        login2=new Login2();
        mHome.setLogin2(login2);

        login2.loginName.set("faffff");
        login2.getLoginName().set("afffsssssssssssssssssssssss");
        login2.getImageUrl().set(img2b);
        login2.getIsShow().set(true);
        login2.getIsShow().addOnPropertyChangedCallback( new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

            }
        } );

        // Posting to the main looper runs the update on the UI thread, where binding changes take
        // effect; 3000 is the delay in milliseconds.
        new Handler( getMainLooper() ).postDelayed( new Runnable() {
            @Override
            public void run() {

                homeBean.setUserName("hzuhih");
                homeBean.setPhone("5465767889");

                // Notifies with id 9, so views bound to login.loginName update.
                login.setLoginName( "safihgu" );

                homeBean.setImageUrl(img2b);
                login2.loginName.set("faffffsssssssssssssss");

                login2.getIsShow().set(false);

            }
        }, 3000 );
    }
}
