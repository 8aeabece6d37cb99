/*
 * Shows one selectable entry of a dialog list: a label with the given text and a check icon whose
 * visibility, together with the label color, follows the selected flag. The five-argument
 * constructor stores the item, label, initial state and callback. init then inflates the layout,
 * fills the label and wires the row click. A click marks this entry selected and passes the item
 * to the callback. The other constructors never call init, so setSelect needs an instance built
 * with the five-argument constructor.
 */
package com.jalvonia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvonia.R;
import com.jalvonia.been.BaseBean;

public class LayoutDialogPublishListItem<T> extends RelativeLayout {
    Context mContext;
    ViewHolder viewHolder;
    boolean isGou = false;
    T bean;
    ItemClick itemClick;
    String value;

    public interface ItemClick {
        void OnItemClick(BaseBean bean);
    }

    public LayoutDialogPublishListItem(Context context, T bean, String value, boolean isGou, ItemClick itemClick) {
        super(context);
        this.bean = bean;
        this.isGou = isGou;
        this.itemClick = itemClick;
        this.value = value;
        init(context);
    }

    public LayoutDialogPublishListItem(Context context) {
        this(context, null);
    }

    public LayoutDialogPublishListItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutDialogPublishListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(Context context) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_dialogordernumcolor, this);
        viewHolder = new ViewHolder(view);
        viewHolder.unitNameTv.setText(value);
        // Applies the initial state only after the holder exists, since setSelect reads its views.
        setSelect(isGou);
        viewHolder.item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click only turns the mark on. Nothing here clears it, so it stays set until
                // setSelect(false) is called.
                setSelect(true);
                if (itemClick != null) {
                    // The cast needs bean to be a BaseBean or null. Any other T throws
                    // ClassCastException when the row is clicked.
                    itemClick.OnItemClick((BaseBean) bean);
                }
            }
        });
    }

    public void setSelect(boolean isGou) {
        this.isGou = isGou;
        if (isGou) {
            viewHolder.gouIcon.setVisibility(View.VISIBLE);
            viewHolder.unitNameTv.setTextColor(mContext.getResources().getColor(R.color.color_ec9b00));
            viewHolder.item.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            viewHolder.gouIcon.setVisibility(View.GONE);
            viewHolder.unitNameTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            viewHolder.item.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }

    static class ViewHolder {
        @BindView(R.id.unit_name_tv)
        TextView unitNameTv;
        @BindView(R.id.gou_icon)
        ImageView gouIcon;
        @BindView(R.id.item)
        RelativeLayout item;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
