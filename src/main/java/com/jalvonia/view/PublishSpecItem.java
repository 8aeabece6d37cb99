/*
 * A row for one chosen spec, showing the spec value with the unit name appended and no space
 * between them. It reports two events through OnHandleListener: a tap on the delete view calls
 * onDelItem, and a tap elsewhere on the row calls onClickItem. Both receive the row's current
 * index in its parent, computed at tap time, not the stored pos.
 */
package com.jalvonia.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvonia.R;
import com.jalvonia.been.PublishFuliaoSpecBean;

/**
 * A chosen spec with a delete button. The listener gets the row's current place in its parent.
 */
public class PublishSpecItem extends RelativeLayout {
    PublishFuliaoSpecBean publishFuliaoSpecBean;
    /**
     * The position given at creation, exposed only through getPos.
     */
    int pos;
    OnHandleListener onHandleListener;

    public interface OnHandleListener {
        void onDelItem(int pos);

        void onClickItem(int pos);
    }

    public PublishSpecItem(Context context, PublishFuliaoSpecBean bean, int pos, OnHandleListener onHandleListener) {
        super(context);
        this.publishFuliaoSpecBean = bean;
        this.pos = pos;
        this.onHandleListener = onHandleListener;
        LayoutInflater.from(context).inflate(R.layout.view_publishlistitem, this);
        ((TextView) findViewById(R.id.value_tv)).setText(bean.getSpecValue() + bean.getUnitName());
        findViewById(R.id.del_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishSpecItem.this.onHandleListener.onDelItem(((ViewGroup) getParent()).indexOfChild(PublishSpecItem.this));
            }
        });
        // This is the row's own click listener. Taps consumed by the delete view do not reach it,
        // so a delete never also fires onClickItem.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishSpecItem.this.onHandleListener.onClickItem(((ViewGroup) getParent()).indexOfChild(PublishSpecItem.this));
            }
        });
    }

    public int getPos() {
        return pos;
    }
}
