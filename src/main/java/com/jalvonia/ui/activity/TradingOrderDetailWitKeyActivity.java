/*
 * Shows one order's detail screen from either side of a trade. Setup reads the order from the
 * starting intent, then sends two GET requests through the shared presenter: one for the order
 * detail, whose path depends on the side, and one for the order's step nodes. Responses arrive in
 * getRequestData by event tag. The detail fills the text, price and image views and enables the
 * chat button, and the node list rebuilds the status row. The TYPE extra decides the side
 * throughout: when it equals the first MyTradingActivity status, the counterpart is the merchant.
 */
package com.jalvonia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.TradingNodeBean;
import com.jalvonia.been.TradingOrderDetailWitKeyBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.HtmlHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.MaCatHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.view.TradingStatusUnitView2;
import com.tencent.TIMConversationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TradingOrderDetailWitKeyActivity extends BaseActivity  implements ICommonViewUi {
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.status_scrollView)
    HorizontalScrollView statusScrollView;
    @BindView(R.id.ststus_layout)
    LinearLayout ststusLayout;
    @BindView(R.id.ems_icon)
    ImageView emsIcon;
    @BindView(R.id.car_icon)
    ImageView carIcon;
    @BindView(R.id.ems_no_title)
    TextView emsNoTitle;
    @BindView(R.id.ems_name_tit)
    TextView emsNameTit;
    @BindView(R.id.ems_name_tv)
    TextView emsNameTv;
    @BindView(R.id.ems_tel_tv)
    TextView emsTelTv;
    @BindView(R.id.ems_info_layout)
    RelativeLayout emsInfoLayout;
    @BindView(R.id.ems_layout)
    RelativeLayout emsLayout;
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.pirce_title)
    TextView pirceTitle;
    @BindView(R.id.goods_name_tv)
    TextView goodsNameTv;
    @BindView(R.id.pirce_update_tv)
    TextView pirceUpdateTv;
    @BindView(R.id.goods_layout)
    LinearLayout goodsLayout;
    @BindView(R.id.fact_pirce_title)
    TextView factPirceTitle;
    @BindView(R.id.fact_pirce_tv)
    TextView factPirceTv;
    @BindView(R.id.pirce_layout)
    RelativeLayout pirceLayout;
    @BindView(R.id.sell_buy_tit)
    TextView sellBuyTit;
    @BindView(R.id.sell_buy_tv)
    TextView sellBuyTv;
    @BindView(R.id.order_address_tv)
    TextView orderAddressTv;
    @BindView(R.id.order_type_tv)
    TextView orderTypeTv;
    @BindView(R.id.order_remake_icon)
    ImageView orderRemakeIcon;
    @BindView(R.id.order_remake_tv)
    TextView orderRemakeTv;
    @BindView(R.id.order_remake_layout)
    RelativeLayout orderRemakeLayout;
    @BindView(R.id.sell_item)
    LinearLayout sellItem;

    /**
     * Null until the detail response arrives; call checks it, so taps before then do nothing.
     */
    TradingOrderDetailWitKeyBean tradingOrderDetailWitKeyBean; // 交易详情

    String tradingStatus; // 交易状态
    String orderId; // 订单ID
    String orderType; // 订单类型


    /**
     * Replaced wholesale by each nodes response, then rendered by initNodes.
     */
    List<TradingNodeBean> nodeBeanList = new ArrayList<>(); // 节点列表

    ICommonRequestPresenter iCommonRequestPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_tradingorderdetailwitkey;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("订单详情");
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        // The starting intent must carry extras holding TYPE, orderId and orderType. TYPE is
        // compared in every side-dependent branch, and orderId is appended to both request paths.
        tradingStatus = getIntent().getExtras().getString("TYPE");
        orderId = getIntent().getExtras().getString("orderId");
        orderType = getIntent().getExtras().getString("orderType");
        // -1 selects the detail request in toRequest. Both requests are sent back to back and may
        // answer in either order, since each response is handled on its own.
        toRequest(-1);
        toRequest(ApiContants.EventTags.ORDERSTEPNODES);

        if (tradingStatus.equals(MyTradingActivity.TRADINGSTATUS[0])) {
            sellBuyTit.setText("商家");
        } else {
            sellBuyTit.setText("买家");
        }

        MaCatHelper.cat("view-order-detail");
    }

    @OnClick({R.id.call_layout})
    public void call() {
        if (tradingOrderDetailWitKeyBean!=null){
            Intent intent = new Intent(mContext, ChatActivity.class);
            // The buyer side opens a chat with the store user and the seller side with the buyer,
            // in both cases as a one-to-one conversation.
            if (tradingStatus.equals(MyTradingActivity.TRADINGSTATUS[0])) {
                intent.putExtra("identify", tradingOrderDetailWitKeyBean.getStoreUserId());
            } else {
                intent.putExtra("identify", tradingOrderDetailWitKeyBean.getBuyUserid());
            }

            intent.putExtra("type", TIMConversationType.C2C);
            mContext.startActivity(intent);
        }

    }

    @Override
    public void toRequest(int eventTag) {
        // -1: order detail, 645: order nodes
        if (eventTag == -1) {
            // The first status reads the order from the buyer path and any other status from the
            // seller path. The two answers come back under separate tags, which getRequestData
            // accepts alike.
            if (tradingStatus.equals(MyTradingActivity.TRADINGSTATUS[0])) { // 买卖订单
                iCommonRequestPresenter.requestGet(ApiContants.EventTags.BUYORDERWITKEY, mContext, "order/BuyerOrder/WitKeyOrder/" + orderId, new HashMap<String, String>());
            } else {
                iCommonRequestPresenter.requestGet(ApiContants.EventTags.SELLORDERWITKEY, mContext, "order/SellerOrder/WitKeyOrder/" + orderId, new HashMap<String, String>());
            }
        } else if (eventTag == ApiContants.EventTags.ORDERSTEPNODES) {
            iCommonRequestPresenter.requestGet(ApiContants.EventTags.ORDERSTEPNODES, mContext, "order/OrderStep/Nodes/" + orderId, new HashMap<String, String>());
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.BUYORDERWITKEY || eventTag == ApiContants.EventTags.SELLORDERWITKEY) {
            // Only the detail response hides the progress indicator; the nodes response leaves it
            // as it is.
            dimissProgressSuccess();
            // The bean is parsed from the response's content field, and initUi reads it right
            // away, so every view update below depends on this parse.
            tradingOrderDetailWitKeyBean =
                    (TradingOrderDetailWitKeyBean) new JsonHelper<TradingOrderDetailWitKeyBean>(TradingOrderDetailWitKeyBean.class).getData(result, "content");
            initUi();
        } else if (eventTag == ApiContants.EventTags.ORDERSTEPNODES) {
            nodeBeanList = new JsonHelper<TradingNodeBean>(TradingNodeBean.class).getDatas(result, "content");
            initNodes();
        }
    }

    /**
     * Clears the status row and adds one TradingStatusUnitView2 per shown node, always marked
     * finished. The first node is always shown, as the start. Each later node is shown only if the
     * node before it is finished; it is marked over when it is the list's last entry and ing
     * otherwise. Example: flags true, false, false give two units, statr then ing, and the third
     * node is skipped because the second is unfinished.
     */
    private void initNodes() {// 构造节点

        // Clearing first keeps a repeated nodes response from stacking duplicate units.
        ststusLayout.removeAllViews();
        // pos indexes nodeBeanList and counts skipped nodes too, so the over state follows the
        // list length, not the number of units added.
        int pos = 0;
        for (TradingNodeBean nodeBean : nodeBeanList) {
            if (pos > 0) {
                if (nodeBeanList.get(pos - 1).isFinished()) {
                        ststusLayout.addView(new TradingStatusUnitView2(mContext, nodeBean.getNodeName(), true, pos == 0 ? TradingStatusUnitView2.TRADINGSTATUS.statr : pos == nodeBeanList.size() - 1 ? TradingStatusUnitView2.TRADINGSTATUS.over : TradingStatusUnitView2.TRADINGSTATUS.ing));
                }
            } else if (pos == 0) {
                    ststusLayout.addView(new TradingStatusUnitView2(mContext, nodeBean.getNodeName(), true, pos == 0 ? TradingStatusUnitView2.TRADINGSTATUS.statr : pos == nodeBeanList.size() - 1 ? TradingStatusUnitView2.TRADINGSTATUS.over : TradingStatusUnitView2.TRADINGSTATUS.ing));
            } else {
                ststusLayout.addView(new TradingStatusUnitView2(mContext, nodeBean.getNodeName(), nodeBean.isFinished(), pos == 0 ? TradingStatusUnitView2.TRADINGSTATUS.statr : pos == nodeBeanList.size() - 1 ? TradingStatusUnitView2.TRADINGSTATUS.over : TradingStatusUnitView2.TRADINGSTATUS.ing));
            }
            pos++;
        }

    }


    private void initUi() {
        goodsNameTv.setText(tradingOrderDetailWitKeyBean.getGoodsName());
        if (tradingStatus.equals(MyTradingActivity.TRADINGSTATUS[0])) { // 买卖订单
            sellBuyTv.setText(tradingOrderDetailWitKeyBean.getStoreName());
        } else {
            sellBuyTv.setText(tradingOrderDetailWitKeyBean.getBuyUserName());
        }
        // myfont is not a standard HTML tag, so Html.fromHtml hands it to the HtmlHelper tag
        // handler, which gets the view's text colors. The currency sign is set at 12px and the
        // amount at 16px.
        String t1 = "<myfont style='font-size:12px'>￥</myfont><myfont style='font-size:16px'>" + tradingOrderDetailWitKeyBean.getOrderAmount() + "</myfont>";
        pirceTitle.setText(Html.fromHtml(t1, null, new HtmlHelper(mContext, pirceTitle.getTextColors())));
        // 更新价格
        String t2 = "<myfont style='font-size:16px'>实付(改后价)：￥</myfont><myfont style='font-size:24px'>" + tradingOrderDetailWitKeyBean.getTransactionAmount() + "</myfont>";
        pirceUpdateTv.setText(Html.fromHtml(t2, null, new HtmlHelper(mContext, pirceUpdateTv.getTextColors())));
        // The goods image name is appended to a fixed image base path and loaded into goodsImg.
        String picPth = "http://images.shop.example/Image/Business/" + tradingOrderDetailWitKeyBean.getGoodsImage();
        GlideHelper.load(mContext, goodsImg, picPth);

        orderAddressTv.setText(tradingOrderDetailWitKeyBean.getDeliveryAddress());

        // An empty buyer need hides the whole remark row; otherwise the row is shown with the
        // text, so the row follows the latest detail either way.
        if (StringHelper.isEmpty(tradingOrderDetailWitKeyBean.getBuysUserNeed())) {
            orderRemakeLayout.setVisibility(View.GONE);
        } else {
            orderRemakeLayout.setVisibility(View.VISIBLE);
            orderRemakeTv.setText(tradingOrderDetailWitKeyBean.getBuysUserNeed());
        }


    }

    @Override
    public void onRequestSuccessException(int eventTag, String errStr) {
        // Both failure paths only close the progress indicator in its failed state. The detail
        // stays unset, so call keeps doing nothing.
        dimissProgressFail();
    }

    @Override
    public void onRequestFailureException(int eventTag, String errStr) {
        dimissProgressFail();
    }

    @Override
    public void isRequesting(int eventTag, boolean isRequesting) {
        // Only the start of a request shows progress. Hiding it is left to the detail response and
        // the two failure callbacks.
        if (isRequesting) showProgress();
    }
}
