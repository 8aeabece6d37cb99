/*
 * A row built in code for one chosen component, showing the name and ratio with a percent sign, so
 * "Cotton" and 60 reads "Cotton 60%". Delete taps report an index looked up with indexOfChild at
 * tap time, not the stored pos. That index stays right after earlier rows are removed from the
 * parent.
 */
package com.jalvonia.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvonia.R;
import com.jalvonia.been.MaterialCompangBean;

/**
 * A chosen component with its share, and a delete button. The listener gets the row's current
 * place in its parent.
 */
public class PublishCompangItem extends RelativeLayout {
    MaterialCompangBean materialCompangBean;
    /**
     * The position given at creation, returned unchanged by getPos. It can differ from the index
     * the delete listener receives once rows before it are gone.
     */
    int pos;
    OnDelItemListener onDelItemListener;

    public interface OnDelItemListener {
        void onDelItem(int pos);
    }

    public PublishCompangItem(Context context, MaterialCompangBean bean, int pos, OnDelItemListener onDelItemListener) {
        super(context);
        this.materialCompangBean = bean;
        this.pos = pos;
        this.onDelItemListener = onDelItemListener;
        LayoutInflater.from(context).inflate(R.layout.view_publishlistitem, this);
        ((TextView) findViewById(R.id.value_tv)).setText(bean.getComponentName() + " " + bean.getRatio() + "%");
        findViewById(R.id.del_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row must be attached when tapped, because the index comes from the parent
                // that holds it at that moment.
                PublishCompangItem.this.onDelItemListener.onDelItem(((ViewGroup) getParent()).indexOfChild(PublishCompangItem.this));
            }
        });
    }

    public int getPos() {
        return pos;
    }

    public MaterialCompangBean getMaterialCompangBean() {
        return materialCompangBean;
    }
}
