package com.jalvonia.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvonia.been.DesignerListBean;
import com.jalvonia.utils.GlideHelper;

/**
 * One work picture in a designer's row of the designer list. The row's own click opens the
 * designer, so this view takes no click.
 */
public class LableDesignGoodsItemView extends ImageView {

    public LableDesignGoodsItemView(Context context, DesignerListBean.ProductListBean bean, String designerType) {
        super(context);
        int size = (int) (100 * context.getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        lp.rightMargin = size / 10;
        setLayoutParams(lp);
        setScaleType(ScaleType.CENTER_CROP);
        GlideHelper.load(context, this, bean.getTopPicUrl());
    }
}
