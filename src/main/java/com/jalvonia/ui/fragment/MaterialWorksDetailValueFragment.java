/*
 * Shows a material work's parameters as twelve label-value rows. Data arrives through initUiDate,
 * which stores the object in one of two fields according to its type and then rebuilds the rows in
 * initUi. Only the MaterialWorksDetailBean field feeds the rows. The lifecycle hooks and the
 * app-bar callback do nothing, so nothing appears until a caller pushes data.
 */
package com.jalvonia.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jalvonia.R;
import com.jalvonia.been.MaterialContentBean;
import com.jalvonia.been.MaterialWorksDetailBean;
import com.jalvonia.listeners.IAppBarStateChangeListener;
import com.jalvonia.listeners.IAppStateChanged;
import com.jalvonia.listeners.IUIFromDataListener;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.view.LableView4;

public class MaterialWorksDetailValueFragment extends BaseFragment implements IAppStateChanged, IUIFromDataListener {
    public static String status = "???";
    @BindView(R.id.layout)
    LinearLayout layout;
    MaterialWorksDetailBean materialWorksDetailBean;
    MaterialContentBean materialContentBean;


    public static MaterialWorksDetailValueFragment newInstance(String str) {
        MaterialWorksDetailValueFragment fragment = new MaterialWorksDetailValueFragment();
        // As in the sibling fragments, the argument goes only to the shared static field.
        status = str;
        return fragment;
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_materialworksdetailvalue;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, IAppBarStateChangeListener.State state) {
    }

    @Override
    public void initUiDate(Object date) {
        // An object of any other type, or null, stores nothing but still redraws the rows from
        // whatever bean is already held.
        if (date instanceof MaterialWorksDetailBean) {
            this.materialWorksDetailBean = (MaterialWorksDetailBean) date;
        } else if (date instanceof MaterialContentBean) {
            this.materialContentBean = (MaterialContentBean) date;
        }
        initUi();
    }

    /**
     * 页面
     */
    private void initUi() {
        // The layout is cleared first, so repeated calls replace the twelve rows instead of
        // appending to them. While no MaterialWorksDetailBean is held, every row shows an empty
        // value. Once one is held, getParameters must return non-null for every row except the one
        // read from getAddress.
        layout.removeAllViews();
        layout.addView(new LableView4(mContext, "产品类型 : ", materialWorksDetailBean == null ? "" : materialWorksDetailBean.getParameters().getProductType()));
        // The use list and the composition are joined by two different StringHelper methods,
        // arrayToString and arrayToString2.
        layout.addView(new LableView4(mContext, "适用品类 : ", materialWorksDetailBean == null ? "" : StringHelper.arrayToString(materialWorksDetailBean.getParameters().getUse())));
        layout.addView(new LableView4(mContext, "织法 : ", materialWorksDetailBean == null ? "" : materialWorksDetailBean.getParameters().getWeave()));
        layout.addView(new LableView4(mContext, "成分 : ", materialWorksDetailBean == null ? "" : StringHelper.arrayToString2(materialWorksDetailBean.getParameters().getComposition())));
        layout.addView(new LableView4(mContext, "品牌 : ", materialWorksDetailBean == null ? "" : materialWorksDetailBean.getParameters().getBrand()));
        layout.addView(new LableView4(mContext, "品质 : ", materialWorksDetailBean == null ? "" : materialWorksDetailBean.getParameters().getGrade()));
        // Units are appended by string concatenation: a gram value of 180 shows as "180g", and a
        // shrinkage of 3 shows as "3%".
        layout.addView(new LableView4(mContext, "克重 : ", materialWorksDetailBean == null ? "" : materialWorksDetailBean.getParameters().getGram() + "g"));
        layout.addView(new LableView4(mContext, "缩水率 : ", materialWorksDetailBean == null ? "" : materialWorksDetailBean.getParameters().getShrinkage() + "%"));
        layout.addView(new LableView4(mContext, "质感 : ", materialWorksDetailBean == null ? "" : materialWorksDetailBean.getParameters().getTexture()));
        layout.addView(new LableView4(mContext, "生产地 : ", materialWorksDetailBean == null ? "" : materialWorksDetailBean.getParameters().getOrigin()));
        layout.addView(new LableView4(mContext, "发货地 : ", materialWorksDetailBean == null ? "" : materialWorksDetailBean.getAddress()));
        layout.addView(new LableView4(mContext, "工艺 : ", materialWorksDetailBean == null ? "" : materialWorksDetailBean.getParameters().getProcess()));
    }
}
