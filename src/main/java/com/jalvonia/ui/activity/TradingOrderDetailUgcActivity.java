/*
 * Shows the detail of one order for a design draft or a material, loaded from the server by order
 * id. initViewsAndEvents reads the intent extras, starts a GET through the request presenter and
 * labels the counterparty row. getRequestData, when handed one of the two detail tags, parses the
 * response and calls initUi to fill in price, counterparty name and goods rows. tradingStatus
 * decides whether seller or buyer is shown and contacted, and orderNature decides which endpoint
 * is called and how goods rows are built.
 */
package com.jalvonia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.TradingOrderUgcBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.MaCatHelper;
import com.jalvonia.utils.StringHelper;
import com.tencent.TIMConversationType;

import java.util.HashMap;

public class TradingOrderDetailUgcActivity extends BaseActivity implements ICommonViewUi{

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

    @BindView(R.id.sell_buy_tit)
    TextView sellBuyTit;

    @BindView(R.id.sell_buy_tv)
    TextView sellBuyTv;

    @BindView(R.id.goods_layout)
    LinearLayout goodsLayout;

    @BindView(R.id.pirce_update_tv)
    TextView pirceUpdateTv;

    /**
     * Created in initViewsAndEvents with this activity as both context and callback target; null
     * before that, so toRequest must not run earlier.
     */
    ICommonRequestPresenter iCommonRequestPresenter;
    @BindView(R.id.call_layout)
    RelativeLayout callLayout;

    @BindView(R.id.fact_pirce_title)
    TextView factPirceTitle;
    @BindView(R.id.fact_pirce_tv)
    TextView factPirceTv;

    @BindView(R.id.pirce_layout)
    RelativeLayout pirceLayout;

    @BindView(R.id.goods_array_layou)
    LinearLayout goodsArrayLayou;

    @BindView(R.id.sell_item)
    LinearLayout sellItem;

    String tradingStatus;

    String orderId;

    String orderType;

    String orderNature;

    /**
     * Parsed response; stays null until a matching response arrives, and call and initUi do
     * nothing while it is null.
     */
    TradingOrderUgcBean tradingOrderUgcBean;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_tradingorderdetailugc;
    }

    /**
     * Opens a one-to-one chat with the other party: the seller when tradingStatus equals the first
     * MyTradingActivity.TRADINGSTATUS entry, otherwise the buyer. Taps before the detail has
     * loaded are ignored.
     */
    @OnClick(R.id.call_layout)
    public void call(){
        if (tradingOrderUgcBean!=null){
            Intent intent = new Intent(mContext,ChatActivity.class);
            if (tradingStatus.equals(MyTradingActivity.TRADINGSTATUS[0])){
                intent.putExtra("identify", tradingOrderUgcBean.getOrder().getSellerUser().getUserId());
            }else {
                intent.putExtra("identify", tradingOrderUgcBean.getOrder().getBuyerUser().getUserId());
            }
            intent.putExtra("type", TIMConversationType.C2C);
            mContext.startActivity(intent);
        }
    }

    /**
     * The extras bundle must exist and carry TYPE and orderNature, since both values are
     * dereferenced with equals and contains later.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("订单详情");
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this,this);
        tradingStatus = getIntent().getExtras().getString("TYPE");
        orderId = getIntent().getExtras().getString("orderId");
        orderType = getIntent().getExtras().getString("orderType");
        orderNature = getIntent().getExtras().getString("orderNature");
        // -1 is the only tag toRequest acts on; it triggers the initial detail load.
        toRequest(-1);
        if (tradingStatus.equals(MyTradingActivity.TRADINGSTATUS[0])){
            sellBuyTit.setText("设计师");
        }else{
            sellBuyTit.setText("购买者");
        }
        MaCatHelper.cat("view-order-detail");
    }

    /**
     * orderNature containing 设计稿 picks the layout-order endpoint keyed by OrderUGCLayoutId; any
     * other nature uses the design-material endpoint keyed by OrderUGCDesignMaterialId. Each
     * request carries its own event tag.
     */
    @Override
    public void toRequest(int eventTag) {
        if (eventTag == -1){
             if (orderNature.contains("设计稿")){
                 HashMap<String,String> params = new HashMap<>();
                 params.put("OrderUGCLayoutId",orderId);
                 iCommonRequestPresenter.requestGet(ApiContants.EventTags.BUYORDERUGC,mContext,"order/ugcLayout/orderDetail",params);
             }else {//素材
                 HashMap<String,String> params = new HashMap<>();
                 params.put("OrderUGCDesignMaterialId",orderId);
                 iCommonRequestPresenter.requestGet(ApiContants.EventTags.BUYORDERUGCDETAIL,mContext,"order/ugcDesignMaterial/orderDetail",params);
             }
        }
    }

    @Override
    public void getRequestData(int eventTag, String data) {
        // Other tags are ignored; both detail tags are parsed the same way, reading the content
        // field as a TradingOrderUgcBean.
        if (eventTag == ApiContants.EventTags.BUYORDERUGC||eventTag==ApiContants.EventTags.BUYORDERUGCDETAIL){
            dimissProgressSuccess();
            tradingOrderUgcBean = new JsonHelper<TradingOrderUgcBean>(TradingOrderUgcBean.class).getData(data,"content");
            initUi();
        }
    }

    private void initUi(){
        if (tradingOrderUgcBean==null){
            return;
        }
        // The edited-amount line appears only when orderAmount is non-empty; an amount of 99 shows
        // ￥99 after the fixed label.
        if (StringHelper.isEmpty(tradingOrderUgcBean.getOrder().getOrderAmount())){
            pirceUpdateTv.setVisibility(View.GONE);
        }else {
            pirceUpdateTv.setVisibility(View.VISIBLE);
            pirceUpdateTv.setText("实付(改后价): ￥"+ tradingOrderUgcBean.getOrder().getOrderAmount());
        }
        // Same seller or buyer choice as call, so the name shown matches the person a tap on
        // call_layout contacts.
        if (tradingStatus.equals(MyTradingActivity.TRADINGSTATUS[0])){
            sellBuyTv.setText(tradingOrderUgcBean.getOrder().getSellerUser().getUserName());
        }else{
            sellBuyTv.setText(tradingOrderUgcBean.getOrder().getBuyerUser().getUserName());
        }
        // A design-draft order gets one row with the goods picture; any other order gets two rows,
        // both previewing the same SVG by afterSvgId and told apart by their badge drawables, with
        // name and price set only on the first.
        if (orderNature.contains("设计稿")){
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent leaves the row root's layout attributes unapplied;
            // addView then gives it the container's default layout params.
            View view = inflater.inflate(R.layout.layout_tradingorderdetailugc_item, null);
            GlideHelper.load(mContext,view.findViewById(R.id.goods_img),tradingOrderUgcBean.getGoodsPic());
            TextView tv = view.findViewById(R.id.goods_name_tv);
            tv.setText(tradingOrderUgcBean.getGoodsName());
            TextView txv = view.findViewById(R.id.pirce_title);
            txv.setText("￥"+ tradingOrderUgcBean.getOrder().getOrderAmount());
            goodsArrayLayou.addView(view);
        }else{
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.layout_tradingorderdetailugc_item, null);
            GlideHelper.load(mContext,view.findViewById(R.id.goods_img),"http://api.storefront.example//File/SVG/Preview/"+tradingOrderUgcBean.getAfterSvgId());
            TextView tv = view.findViewById(R.id.goods_name_tv);
            tv.setText(tradingOrderUgcBean.getGoodsName());
            TextView txv = view.findViewById(R.id.pirce_title);
            txv.setText("￥"+ tradingOrderUgcBean.getOrder().getOrderAmount());
            view.findViewById(R.id.goods_icon).setVisibility(View.VISIBLE);
            view.findViewById(R.id.goods_icon).setBackgroundResource(R.drawable.jiaoyi_ic_qianfu);
            goodsArrayLayou.addView(view);

            LayoutInflater inflater1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view1 = inflater1.inflate(R.layout.layout_tradingorderdetailugc_item, null);
            GlideHelper.load(mContext,view1.findViewById(R.id.goods_img),"http://api.storefront.example//File/SVG/Preview/"+tradingOrderUgcBean.getAfterSvgId());
            view1.findViewById(R.id.goods_icon).setVisibility(View.VISIBLE);
            view1.findViewById(R.id.goods_icon).setBackgroundResource(R.drawable.jiaoyi_ic_houfu);
            view1.findViewById(R.id.goods_name_tv).setVisibility(View.GONE);
            goodsArrayLayou.addView(view1);
        }
    }

    /**
     * Both error callbacks end the progress display in its failure state; no retry is made here.
     */
    @Override
    public void onRequestSuccessException(int eventTag, String data) {
        dimissProgressFail();
    }

    @Override
    public void onRequestFailureException(int eventTag, String data) {
        dimissProgressFail();
    }

    /**
     * Only starts the progress display; it is ended by dimissProgressSuccess in getRequestData or
     * by the two error callbacks.
     */
    @Override
    public void isRequesting(int eventTag, boolean isRequesting) {
        if (isRequesting){
            showProgress();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
