/*
 * View model for the MHome binding. The constructor hands itself to the binding through setMadel,
 * so the layout can reach textWatcher, onClickListener and onVClick. Typed text is copied into the
 * bound Login2's loginName, and clicks show toasts built from the clicked view's text or the bound
 * HomeBean's user name.
 */
package com.lorvinix;

import android.content.Context;
import android.databinding.BaseObservable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvonia.databinding.MHome;

public class MHomeModel extends BaseObservable {

    private final Context context;
    private final MHome mHome;

    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Does nothing when no Login2 is bound yet, so typing before setLogin2 is simply not
            // recorded.
            if (mHome.getLogin2() != null) {
                mHome.getLogin2().getLoginName().set(s.toString());
            }
        }
    };

    public MHomeModel(Context context, MHome mHome) {
        this.context = context;
        this.mHome = mHome;
        // Called last, once mHome is stored, because the watcher and click handlers read mHome
        // when they run.
        mHome.setMadel(this);
    }

    /**
     * Each call builds a new listener; the clicked view must be a TextView for the cast below.
     */
    public View.OnClickListener onClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, ((TextView) v).getText(), Toast.LENGTH_SHORT).show();
            }
        };
    }

    public void onVClick(View view) {
        // Shows no toast while no HomeBean is bound.
        if (mHome.getHome() != null) {
            Toast.makeText(context, mHome.getHome().getUserName(), Toast.LENGTH_SHORT).show();
        }
    }
}
