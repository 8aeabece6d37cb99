/*
 * Builds a RelativeLayout that inflates the goods layout into itself and exposes its child views
 * through a public ViewHolder. The only constructor runs init, so viewHolder is set before any
 * caller can reach it.
 */
package com.jalvonia.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvonia.R;

public class LableView7 extends RelativeLayout {
    Context mContext;

    public LableView7(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the inflated views to this layout and returns this layout,
        // so the holder's lookups search its children.
        View view = inflater.inflate(R.layout.layout_goods, this);
        viewHolder = new ViewHolder(view);
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public LableView7 setClick(OnClickListener onClickListener) {
        setOnClickListener(onClickListener);
        return this;
    }

    public ViewHolder viewHolder;

    public class ViewHolder {
        @BindView(R.id.goods_img)
        public ImageView goodsImg;
        @BindView(R.id.goods_name_tv)
        public TextView goodsNameTv;
        @BindView(R.id.goods_number_tv)
        public TextView goodsNumberTv;
        @BindView(R.id.pirce_title)
        public TextView pirceTitle;
        @BindView(R.id.pirce_tv)
        public TextView pirceTv;
        @BindView(R.id.pirce_update_title)
        public TextView pirceUpdateTitle;
        @BindView(R.id.pirce_update_tv)
        public TextView pirceUpdateTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
