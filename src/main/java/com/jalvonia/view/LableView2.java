/*
 * Builds a settings row from an inflated layout with a title and a right-hand value, bound from a
 * LableBean2. With the first constructor, a tap opens the bean's target class when it has one. The
 * second constructor, or setClick, installs a given listener instead. setBean can rebind the row
 * later.
 */
package com.jalvonia.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvonia.R;
import com.jalvonia.been.LableBean2;
import com.jalvonia.utils.CommonHelper;

/**
 * Settings row: a title, a value on the right and an arrow. A click opens the bean's screen unless
 * another listener is given.
 */
public class LableView2 extends RelativeLayout {
    Context mContext;
    LableBean2 lableBean2;
    TextView titleTv;
    TextView valueTv;

    public LableView2(Context context, LableBean2 lableBean2) {
        super(context);
        init(context, lableBean2);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field when the tap happens, so a later setBean changes the target; a
                // bean with no class makes the tap do nothing.
                if (LableView2.this.lableBean2.getaClass() != null) {
                    CommonHelper.goActivity(mContext, LableView2.this.lableBean2.getaClass());
                }
            }
        });
    }

    public LableView2(Context context, LableBean2 lableBean2, OnClickListener onClickListener) {
        super(context);
        init(context, lableBean2);
        setOnClickListener(onClickListener);
    }

    /**
     * Both constructors share this, and it must run before setBean, because the text views are
     * found here.
     */
    private void init(Context context, LableBean2 lableBean2) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_lableview2, this);
        titleTv = findViewById(R.id.title_tv);
        valueTv = findViewById(R.id.value_tv);
        setBean(lableBean2);
    }

    /**
     * Replaces any earlier listener, including the default one, and returns this so the call can
     * be chained after the constructor.
     */
    public LableView2 setClick(OnClickListener onClickListener) {
        setOnClickListener(onClickListener);
        return this;
    }

    public void setBean(LableBean2 lableBean2) {
        this.lableBean2 = lableBean2;
        // lableBean2 must not be null; a null second value is shown as empty text.
        titleTv.setText(lableBean2.getTextValue());
        valueTv.setText(lableBean2.getTextVlaue2() == null ? "" : lableBean2.getTextVlaue2());
    }
}
