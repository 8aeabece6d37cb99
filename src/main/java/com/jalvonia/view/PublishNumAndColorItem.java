/*
 * A row built in code for one chosen colour and quantity. It shows the colour, a space, then the
 * number joined directly to the unit, so "Red", 20 and "m" read "Red 20m". Delete taps report the
 * row's index in its parent, found at tap time rather than taken from pos.
 */
package com.jalvonia.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvonia.R;
import com.jalvonia.been.MateialOrderNumBean;

/**
 * A chosen colour with its quantity and unit, and a delete button. The listener gets the row's
 * current place in its parent.
 */
public class PublishNumAndColorItem extends RelativeLayout {
    MateialOrderNumBean mateialOrderNumBean;
    /**
     * The position given at creation, returned by getPos. Unlike the index passed to the delete
     * callback, it is not updated when earlier rows are removed.
     */
    int pos;
    OnDelItemListener onDelItemListener;

    public interface OnDelItemListener {
        void onDelItem(int pos);
    }

    public PublishNumAndColorItem(Context context, MateialOrderNumBean bean, int pos, OnDelItemListener onDelItemListener) {
        super(context);
        this.mateialOrderNumBean = bean;
        this.pos = pos;
        this.onDelItemListener = onDelItemListener;
        LayoutInflater.from(context).inflate(R.layout.view_publishlistitem, this);
        ((TextView) findViewById(R.id.value_tv)).setText(bean.getColocStr() + " " + bean.getNum() + bean.getUnitName());
        findViewById(R.id.del_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishNumAndColorItem.this.onDelItemListener.onDelItem(((ViewGroup) getParent()).indexOfChild(PublishNumAndColorItem.this));
            }
        });
    }

    public int getPos() {
        return pos;
    }

    public MateialOrderNumBean getMateialOrderNumBean() {
        return mateialOrderNumBean;
    }
}
