/*
 * Shows a bottom purchase sheet with a points price and the user's current points balance, and
 * lets the user confirm or close. Construction inflates and binds the layout, creates a request
 * presenter with the dialog as its callback, and immediately requests the balance. The presenter
 * answers through getRequestData, the exception callbacks and isRequesting. The buy button
 * compares the price against whatever balance text is shown, then either hands off to the
 * IBuyListener or reports insufficient points, dismissing the dialog in both cases.
 */
package com.jalvonia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.BaseActivity;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.ToastHelper;
import com.jalvonia.utils.UserInfoMsgHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogBuyWindows extends Dialog implements ICommonViewUi {

    /**
     * The price in points, as a string; it is shown as given and parsed only when the buy button
     * is pressed.
     */
    String jifen;
    ICommonRequestPresenter iCommonRequestPresenter;
    Context mContext;
    ViewHolder viewHolder;

    public interface IBuyListener{
        void onBuyClick();
    }

    IBuyListener iBuyListener;

    public DialogBuyWindows(@NonNull Context context, String jifen,IBuyListener iBuyListener) {
        super(context, R.style.bottom_dialog);
        this.jifen = jifen;
        this.iBuyListener = iBuyListener;
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.dialog_buywindows,null);
        viewHolder = new ViewHolder(view);
        this.setContentView(view);
        iCommonRequestPresenter = new CommonRequestPresenterImpl(context, this);
        // The context is stored before toRequest runs because the request and its callbacks read
        // mContext.
        mContext = context;
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        viewHolder.buyJifenTv.setText(jifen);
        toRequest(ApiContants.EventTags.SCOREUSER);

        viewHolder.buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The balance is read from the text view, so it is whatever the score response
                // last wrote. For example, a price of 50 against a shown balance of 30 gives 50 >
                // 30 and shows the not-enough-points toast, while an equal balance lets the
                // purchase go ahead.
                if(StringHelper.toDouble(jifen) > StringHelper.toDouble(viewHolder.countJifenTv.getText().toString())){
                    ToastHelper.showToast(mContext,"购买积分不足,无法支付");
                    dismiss();
                }else {
                    iBuyListener.onBuyClick();
                    dismiss();
                }
            }
        });

        viewHolder.rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.SCOREUSER){//积分
            HashMap<String, String> map = new HashMap<>();
            // A GET with no parameters; the result arrives later in getRequestData under the same
            // event tag.
            iCommonRequestPresenter.requestGet(eventTag, mContext,"collect/user/score", map);
        }
    }

    @Override
    public void getRequestData(int eventTag, String data) {
        if (eventTag == ApiContants.EventTags.SCOREUSER){
            try {
                JSONObject jo = new JSONObject(data);
                // User type "0" reads content.score directly, and any other type reads it from the
                // nested content.enterprise object. A missing score shows as 0, while a missing
                // object throws JSONException, which is only logged and leaves the balance text
                // unchanged.
                if (UserInfoMsgHelper.getResult(mContext).getUserTypes().equals("0")) {
                    viewHolder.countJifenTv.setText(jo.getJSONObject("content").optString("score","0"));
                }else {
                    viewHolder.countJifenTv.setText(jo.getJSONObject("content").getJSONObject("enterprise").optString("score","0"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String respanse) {
        ToastHelper.showToast(mContext,respanse);
    }

    @Override
    public void onRequestFailureException(int eventTag, String respanse) {
        ToastHelper.showToast(mContext,respanse);
    }

    @Override
    public void isRequesting(int eventTag, boolean requesting) {
        // Both branches cast the context to BaseActivity, so this dialog must be created from such
        // an activity to show or hide the progress indicator.
        if (requesting) {
            ((BaseActivity) mContext).showProgress();
        } else {
            ((BaseActivity) mContext).dimissProgress();
        }
    }

    static class ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.right_tv)
        TextView rightTv;
        @BindView(R.id.toolbar_layout)
        RelativeLayout toolbarLayout;
        @BindView(R.id.buy_jifen_tv)
        TextView buyJifenTv;
        @BindView(R.id.count_jifen_tv)
        TextView countJifenTv;
        @BindView(R.id.buy_btn)
        TextView buyBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
