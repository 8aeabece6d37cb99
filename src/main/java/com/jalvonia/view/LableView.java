/*
 * Shows one labelled entry, an icon and a text taken from a LableBean, inflated from lable_view
 * into this layout. Clicking it opens the bean's target activity when the user is logged in.
 * Otherwise it opens LoginActivity, passing the optional Bundle, and shows a toast asking the user
 * to log in. The context-only constructor inflates nothing and attaches no listener.
 */
package com.jalvonia.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvonia.R;
import com.jalvonia.been.LableBean;
import com.jalvonia.ui.activity.LoginActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.LoginMsgHelper;

public class LableView extends RelativeLayout {
    Context mContext;
    ViewHolder viewHolder;
    LableBean lableBean;
    Bundle bundle;

    public LableView(Context context) {
        super(context);
    }

    public LableView(Context context, LableBean lableBean) {
        super(context);
        init(context, lableBean);
    }

    public LableView(Context context, LableBean lableBean, Bundle bundle) {
        super(context);
        init(context, lableBean);
        // Assigned after init, but the click listener reads bundle only when clicked, so it still
        // sees this value.
        this.bundle = bundle;
    }

    public void init(Context context, LableBean lableBean) {
        mContext = context;
        this.lableBean = lableBean;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.lable_view, this);
        viewHolder = new ViewHolder(view);
        setUi();

    }

    public void setUi() {

        if (lableBean != null) {
            viewHolder.iconImg.setImageResource(lableBean.getrId());
            viewHolder.textTv.setText(lableBean.getTextValue());

            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Login is checked at click time, so a change in login state after the view is
                    // built takes effect on the next click.
                    if (!LoginMsgHelper.isLogin(getContext())) {//未登录则先去登录
                        if (bundle==null) {
                            CommonHelper.goActivity(getContext(), LoginActivity.class);
                        }else {
                            CommonHelper.goActivity(getContext(), LoginActivity.class, bundle);
                        }
                        Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    } else {//已经登录了
                        CommonHelper.goActivity(mContext, lableBean.getaClass());
                    }

                }
            });
        }
    }

    static class ViewHolder {
        @BindView(R.id.icon_img)
        ImageView iconImg;
        @BindView(R.id.text_tv)
        TextView textTv;

        ViewHolder(View view) {
            // ButterKnife.bind fills iconImg and textTv through LableView$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
