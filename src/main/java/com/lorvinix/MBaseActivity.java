/*
 * Base activity whose onCreate inflates the layout chosen by getContentViewLayoutID through data
 * binding, keeps the result in mHome, and then calls initViewsAndEvents.
 */
package com.lorvinix;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.jalvonia.databinding.MHome;

public abstract class MBaseActivity extends AppCompatActivity {

    MHome mHome;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
                  // The generic return type is inferred as MHome, so the subclass layout must
                  // generate that binding class.
                  mHome = DataBindingUtil.setContentView(this,
                getContentViewLayoutID() );
        initViewsAndEvents(savedInstanceState);

    }


    protected abstract void initViewsAndEvents(Bundle savedInstanceState);
    public abstract int getContentViewLayoutID();


}
