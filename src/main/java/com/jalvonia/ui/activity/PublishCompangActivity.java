/*
 * Lets the user build a list of material components, each shown as a row in valueLayout, and
 * returns that list to the caller. Rows passed in through the "data" extra are added at start-up.
 * The component options are fetched from the server into mResultList for the add dialog. The
 * dialog reports a chosen component through OnCompangListener, and a row's delete action reports
 * through onDelItem. Both keep allCount equal to the sum of the rows' ratios, which the dialog
 * also receives. Tapping the right toolbar text collects each row's bean and hands the list to
 * CommonHelper.goResult with result code 107.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.MaterialCompangBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.dialog.DialogPublishCompang;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.view.PublishCompangItem;

import java.util.ArrayList;
import java.util.HashMap;

public class PublishCompangActivity extends BaseActivity implements ICommonViewUi, DialogPublishCompang.PublishCompangListener,PublishCompangItem.OnDelItemListener {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.add_icon)
    ImageView addIcon;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.add_btn)
    RelativeLayout addBtn;
    @BindView(R.id.value_layout)
    LinearLayout valueLayout;

    ICommonRequestPresenter  iCommonRequestPresenter;
    /**
     * Options fetched from the server and shown by the add dialog; the list stays empty until the
     * request returns.
     */
    ArrayList<MaterialCompangBean> mResultList = new ArrayList<>();

    /**
     * Running total of the ratios of the rows in valueLayout. Example: rows with ratios 30 and 50
     * give 80, and deleting the 30 row leaves 50.
     */
    long allCount = 0;

    public static final int RESULTCODE = 107;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_publishordernumcolor;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("成分");
        addTv.setText("添加成分");
        setToolbarRightTv(" 确定");
        setToolbarRightTvColor(R.color.color_ec9b00);

        // The presenter is built before initData and the request, and its callbacks come back
        // through the ICommonViewUi methods below.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this,this);
        initData();
        toRequest(ApiContants.EventTags.MATERIALCOMPANF);
    }

    private void initData(){
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("data")){
            // Each row from the extra starts with pos 0 and adds its ratio to allCount; the extra
            // must hold a list of MaterialCompangBean.
            for (int j = 0; j < ((ArrayList<MaterialCompangBean>)getIntent().getExtras().getSerializable("data")).size(); j++){
                valueLayout.addView(new PublishCompangItem(mContext,
                        (MaterialCompangBean)((ArrayList<MaterialCompangBean>)getIntent().getExtras().getSerializable("data")).get(j),0,this));

                allCount += Long.valueOf(((MaterialCompangBean)((ArrayList<MaterialCompangBean>)getIntent().getExtras().getSerializable("data")).get(j)).getRatio());
            }
        }
    }

    @Override
    public void onReturnBack(boolean isReturn) {
        // Always passes true to the base class, whatever value was passed in.
        super.onReturnBack(true);
    }

    @OnClick({R.id.add_btn, R.id.right_tv})
    public void click(View view){
        if (view.getId() == R.id.add_btn){
            // The dialog receives the current allCount along with the options.
            new DialogPublishCompang(mContext,mResultList,allCount,this).show();
        }else if (view.getId() == R.id.right_tv){
            Bundle bundle = new Bundle();
            ArrayList<MaterialCompangBean> result = new ArrayList<>();
            // Every child of valueLayout is cast to PublishCompangItem, so only such rows may be
            // added to it.
            for (int j = 0; j < valueLayout.getChildCount(); j++){
                PublishCompangItem publishCompangItem = (PublishCompangItem) valueLayout.getChildAt(j);
                result.add(publishCompangItem.getMaterialCompangBean());
            }
            // The returned list keeps the rows in their on-screen order.
            bundle.putSerializable("data",result);
            CommonHelper.goResult(mContext,bundle,RESULTCODE);

        }
    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.MATERIALCOMPANF){
            HashMap<String,String> map = new HashMap<>();
            // GET with no query parameters; the answer arrives in getRequestData under the same
            // event tag.
            iCommonRequestPresenter.requestGet(eventTag,mContext, "material/MaterialProperty/compang",map);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.MATERIALCOMPANF){
            // Clearing first means a repeat request replaces the options rather than appending to
            // them; the new entries are read from the JSON's content field.
            mResultList.clear();
            mResultList.addAll(new JsonHelper<MaterialCompangBean>(MaterialCompangBean.class).getDatas(result,"content"));
        }
    }

    /**
     * On failure mResultList keeps whatever it already held, which may be empty.
     */
    @Override
    public void onRequestSuccessException(int eventTag, String err) {

    }

    @Override
    public void onRequestFailureException(int eventTag, String err) {

    }

    @Override
    public void isRequesting(int eventTag, boolean isRequesting) {
        // Shows the progress indicator while a request runs and hides it when the request ends.
        if(isRequesting){
            showProgress();
        }else{
            dimissProgressSuccess();
        }
    }

    @Override
    public void onDelItem(int pos) {
        // pos is used as a child index, and that row's ratio is subtracted before the row is
        // removed.
        PublishCompangItem publishCompangItem = (PublishCompangItem) valueLayout.getChildAt(pos);
        allCount -= Long.valueOf(publishCompangItem.getMaterialCompangBean().getRatio());
        valueLayout.removeViewAt(pos);
    }

    @Override
    public void OnCompangListener(MaterialCompangBean bean) {
        if (valueLayout.getChildCount() == 0){
            valueLayout.addView(new PublishCompangItem(mContext,bean,0,this));
        }else{
            // A new row added after the first takes the pos of the current last row, while the
            // very first row gets 0.
            int pos = ((PublishCompangItem)valueLayout.getChildAt(valueLayout.getChildCount() - 1)).getPos();
            valueLayout.addView(new PublishCompangItem(mContext,bean,pos,this));
        }

        allCount += Long.valueOf(bean.getRatio());
    }
}
