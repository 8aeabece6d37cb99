/*
 * Shows one trading order to its buyer or seller: it reads the viewer role, order id and order
 * type from the launching intent, then fires two GET requests through the common request
 * presenter, one for the order detail and one for its status step nodes. Each response comes back
 * through getRequestData, which parses the JSON "content" field into tradingDetailBean or
 * nodeBeanList and then rebuilds the matching views in initUi or initNodes. Those two methods
 * clear their containers before adding rows, so a repeated response replaces content instead of
 * appending. The chat buttons do nothing until the detail response has set tradingDetailBean.
 */
package com.jalvonia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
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
import com.jalvonia.been.TradingOrderDetailBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.utils.DateHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.MaCatHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.view.LableView5;
import com.jalvonia.view.LableView6;
import com.jalvonia.view.LableView7;
import com.jalvonia.view.MyWebViewTitle;
import com.jalvonia.view.TradingStatusUnitView;
import com.tencent.TIMConversationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TradingOrderDetailActivity extends BaseActivity  implements ICommonViewUi {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;

    @BindView(R.id.ststus_layout)
    LinearLayout ststusLayout;
    @BindView(R.id.status_scrollView)
    HorizontalScrollView statusScrollView;


    @BindView(R.id.buy_shop_title)
    TextView buyShopTitle;
    @BindView(R.id.buy_shop_tv)
    TextView buyShopTv;
    @BindView(R.id.buy_add_icon)
    ImageView buyAddIcon;
    @BindView(R.id.buy_address_tv)
    TextView buyAddressTv;
    @BindView(R.id.buy_tel_title)
    TextView buyTelTitle;
    @BindView(R.id.buy_name_tv)
    TextView buyNameTv;

    @BindView(R.id.call_buy)
    ImageView callBuy;
    @BindView(R.id.buy_name_title)
    TextView buyNameTitle;
    @BindView(R.id.buy_address_title)
    TextView buyAddressTitle;
    @BindView(R.id.buy_info_item)
    CardView buyInfoItem;

    @BindView(R.id.sell_shop_title)
    TextView sellShopTitle;
    @BindView(R.id.sell_shop_tv)
    TextView sellShopTv;

    @BindView(R.id.sell_buy)
    ImageView sellBuy;

    @BindView(R.id.sell_item)
    LinearLayout sellItem;


    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.goods_name_tv)
    TextView goodsNameTv;
    @BindView(R.id.goods_number_tv)
    TextView goodsNumberTv;
    @BindView(R.id.car_icon)
    ImageView carIcon;
    @BindView(R.id.goods_layout)
    LinearLayout goodsLayout;

    @BindView(R.id.remake_layout)
    LinearLayout remakeLayout;
    @BindView(R.id.remake_tv)
    TextView remakeTv;

    @BindView(R.id.more_layout)
    LinearLayout moreLayout;
    @BindView(R.id.more_tv)
    TextView moreTv;
    @BindView(R.id.more_icon)
    ImageView moreIcon;
    @BindView(R.id.array_value_layout)
    LinearLayout arrayValueLayout;

    @BindView(R.id.order_layout)
    RelativeLayout orderLayout;
    @BindView(R.id.order_code_tv)
    TextView orderCodeTv;
    @BindView(R.id.order_number_code_tv)
    TextView orderNumberCodeTv;
    @BindView(R.id.order_code_tit)
    TextView orderCodeTit;
    @BindView(R.id.order_number_code_tit)
    TextView orderNumberCodeTit;
    @BindView(R.id.order_pay_tv)
    TextView orderPayTv;
    @BindView(R.id.order_pay_tit)
    TextView orderPayTit;
    @BindView(R.id.order_send_tv)
    TextView orderSendTv;
    @BindView(R.id.order_send_tit)
    TextView orderSendTit;

    @BindView(R.id.pirce_layout)
    RelativeLayout pirceLayout;
    @BindView(R.id.pirce_title)
    TextView pirceTitle;
    @BindView(R.id.pirce_tv)
    TextView pirceTv;
    @BindView(R.id.pirce_update_title)
    TextView pirceUpdateTitle;
    @BindView(R.id.pirce_update_tv)
    TextView pirceUpdateTv;

    @BindView(R.id.fact_pirce_title)
    TextView factPirceTitle;
    @BindView(R.id.fact_pirce_tv)
    TextView factPirceTv;


    @BindView(R.id.fukuan_value_layout)
    LinearLayout fukuanValueLayout;
    @BindView(R.id.file_layout)
    LinearLayout fileLayout;

    @BindView(R.id.file_name_tv)
    TextView fileNameTv;

    @BindView(R.id.yanshou_value_layout)
    LinearLayout yanshouValueLayout;

    @BindView(R.id.ems_tel_tv)
    TextView emsTelTv;
    @BindView(R.id.ems_name_tv)
    TextView emsNameTv;

    @BindView(R.id.ems_name_tit)
    TextView emsNameTit;
    @BindView(R.id.ems_icon)
    ImageView emsIcon;
    @BindView(R.id.ems_no_title)
    TextView emsNoTitle;
    @BindView(R.id.ems_info_layout)
    RelativeLayout emsInfoLayout;
    @BindView(R.id.ems_layout)
    RelativeLayout emsLayout;
    @BindView(R.id.xuxian)
    View xuxian;

    /**
     * Created in initViewsAndEvents before any request is sent; toRequest depends on it being
     * non-null.
     */
    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * Viewer role from the "TYPE" extra; compared with MyTradingActivity.TRADINGSTATUS[0] to
     * choose the BuyerOrder or SellerOrder request paths and which call button stays visible.
     */
    String tradingStatus;
    /**
     * Null until the detail response arrives; call() checks for that, and initUi reads it without
     * a check, so initUi must only run after parsing.
     */
    TradingOrderDetailBean tradingDetailBean;
    /**
     * Replaced wholesale by each status-node response, not merged.
     */
    List<TradingNodeBean> nodeBeanList = new ArrayList<>();
    String orderId;
    /**
     * Matched with contains(), not equals, so a value holding several digits can hit more than one
     * branch in initUi.
     */
    String orderType;
    /**
     * Tracks whether the detail rows are expanded; starts false so the first toggle expands them.
     */
    boolean isShow = false;



    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_tradingorderdetail;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("订单详情");
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        // The extras must be read before the two requests below, because toRequest builds its
        // paths from orderType, tradingStatus and orderId.
        tradingStatus = getIntent().getExtras().getString("TYPE");
        orderId = getIntent().getExtras().getString("orderId");
        orderType = getIntent().getExtras().getString("orderType");
        // Both requests are started together; their responses may arrive in either order, since
        // initUi and initNodes fill separate views.
        toRequest(644);
        toRequest(ApiContants.EventTags.ORDERSTEPNODES);

        // With the first role value the BuyerOrder paths are requested and the call-buyer icon is
        // hidden, so only the seller-side contact remains; otherwise the reverse.
        if(tradingStatus.equals(MyTradingActivity.TRADINGSTATUS[0])){
            callBuy.setVisibility(View.GONE);
        }else{
            sellBuy.setVisibility(View.GONE);
        }
        // Passes a fixed tag string to MaCatHelper.cat each time the screen is set up.
        MaCatHelper.cat("view-order-detail");
    }


    @OnClick(R.id.more_layout)
    public void show(){
        if(isShow){
            arrayValueLayout.setVisibility(View.GONE);
            moreTv.setText("展开");
            moreIcon.setImageResource(R.drawable.ty_icon_zhankai);
        }else{
            arrayValueLayout.setVisibility(View.VISIBLE);
            moreTv.setText("收起");
            moreIcon.setImageResource(R.drawable.ty_icon_shouqi);
        }
        isShow = isShow?false:true;
    }



    @OnClick({R.id.call_buy,R.id.sell_buy})
    public void call(View view){
        // Taps before the detail response arrive are ignored rather than opening a chat with no
        // partner.
        if(tradingDetailBean == null){
            return;
        }
        Intent mIntent = new Intent(mContext,ChatActivity.class);
        mIntent.putExtra("type", TIMConversationType.C2C);
        if(view.getId() == R.id.call_buy){
            mIntent.putExtra("identify",tradingDetailBean.getBuyUserid());
        }else{
            mIntent.putExtra("identify",tradingDetailBean.getStoreUserId());
        }

        startActivity(mIntent);

    }

    /*初始化详情*/
    private void initUi(){
        // Empty buyer fields are shown as blank text instead of whatever the bean holds.
        buyShopTv.setText(StringHelper.isEmpty(tradingDetailBean.getBuyUserName())?"":tradingDetailBean.getBuyUserName());
        buyAddressTv.setText(StringHelper.isEmpty(tradingDetailBean.getDeliveryAddress())?"":tradingDetailBean.getDeliveryAddress());
        buyNameTv.setText(StringHelper.isEmpty(tradingDetailBean.getDeliveryName())?"":tradingDetailBean.getDeliveryName());
        // The delivery phone is written into buyTelTitle, not a separate value view.
        buyTelTitle.setText(StringHelper.isEmpty(tradingDetailBean.getDeliveryPhone())?"":tradingDetailBean.getDeliveryPhone());

        sellShopTv.setText(tradingDetailBean.getStoreName());
        GlideHelper.load(mContext,goodsImg,tradingDetailBean.getImageUrl(),R.drawable.load);
        goodsNameTv.setText(tradingDetailBean.getTitle());
        // The string resource supplies a format pattern into which the order number is
        // substituted.
        goodsNumberTv.setText(String.format(mContext.getResources().getString(R.string.trading_goods_number),tradingDetailBean.getOrderNo()));

        pirceTv.setText(StringHelper.toPirce(tradingDetailBean.getOrderAmount()));
        pirceUpdateTv.setText(StringHelper.toPirce(tradingDetailBean.getTransactionAmount()));
        // Cleared first so a repeated detail response does not duplicate the attribute rows.
        arrayValueLayout.removeAllViews();
        // The "2", "3" and "4" branches are exclusive and tested in that order; the "1" check
        // further down is separate and can apply as well.
        if(orderType.contains("2")) {/*定制单*/
            LableView6 lableView6;
            moreLayout.setVisibility(View.VISIBLE);
            arrayValueLayout.addView(new LableView6(mContext, "材料类型", tradingDetailBean.getCategoryName()));
            arrayValueLayout.addView(new LableView6(mContext, "适用品类", tradingDetailBean.getApplyName()));
            /*订单数量*/
            if (tradingDetailBean.getMaterialProperty() != null && tradingDetailBean.getMaterialProperty().size() != 0) {
                try {
                    // Only the first material-property entry is read for quantity; it is split on
                    // commas and, for the parts naming quantity or unit, the text after the first
                    // colon is kept. For example "数量:100,单位:米" gives the row value "100/米".
                    String[] numberAndUnit = tradingDetailBean.getMaterialProperty().get(0).split(",");
                    String number = "";
                    String unit = "";
                    for (String s : numberAndUnit) {
                        if (s.contains("数量")) {
                            number = s.split(":")[1];
                        }
                        if (s.contains("单位")) {
                            unit = s.split(":")[1];
                        }
                    }
                    arrayValueLayout.addView(new LableView6(mContext, "订单数量", number + "/" + unit));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            arrayValueLayout.addView(new LableView6(mContext, "材料性能", tradingDetailBean.getPerformance()));
            // Width gets a "cm" suffix only when present, while thickness, weight and shrinkage
            // below are suffixed unconditionally.
            arrayValueLayout.addView(lableView6 = new LableView6(mContext, "幅宽", StringHelper.isEmpty(tradingDetailBean.getWidth()) ? "" : tradingDetailBean.getWidth() + "cm"));
            arrayValueLayout.addView(new LableView6(mContext, "厚度", tradingDetailBean.getThick() + "mm"));
            arrayValueLayout.addView(new LableView6(mContext, "克重", tradingDetailBean.getWeight() + "g"));
            arrayValueLayout.addView(new LableView6(mContext, "缩水率", tradingDetailBean.getShrinkage() + "%"));
            arrayValueLayout.addView(new LableView6(mContext, "质感", StringHelper.arrayToString(tradingDetailBean.getTexture())));
            arrayValueLayout.addView(new LableView6(mContext, "织法", tradingDetailBean.getWeaveName()));
            arrayValueLayout.addView(new LableView6(mContext, "品质等级", tradingDetailBean.getRankName()));
            // Every material-property entry becomes one line; the trailing newline is trimmed, and
            // literal backslash-n sequences inside entries are then turned into real line breaks.
            String colorNumStr = "";
            if (tradingDetailBean.getMaterialProperty() != null) {
                for (String s : tradingDetailBean.getMaterialProperty()) {
                    colorNumStr += (s + "\n");
                }
            }
            if (!StringHelper.isEmpty(colorNumStr)) {
                colorNumStr = colorNumStr.substring(0, colorNumStr.length() - 1);
            }
            arrayValueLayout.addView(new LableView6(mContext, "颜色/数量", colorNumStr.replace("\\n", "\n")));
            arrayValueLayout.addView(new LableView6(mContext, "规格", tradingDetailBean.getStandard()));
            arrayValueLayout.addView(new LableView6(mContext, "工艺", StringHelper.arrayToString((List) tradingDetailBean.getProcess())));
            // Each composition part is written as name, percentage and "%;"; the last semicolon is
            // removed, so parts A 60 and B 40 give "A60%;B40%".
            String composition = "";
            for (TradingOrderDetailBean.CompositionBean compositionBean : tradingDetailBean.getComposition()) {
                composition += (compositionBean.getCompositionName() + compositionBean.getCompositionPercentage() + "%;");
            }
            if (!StringHelper.isEmpty(composition)) {
                composition = composition.substring(0, composition.length() - 1);
            }
            arrayValueLayout.addView(new LableView6(mContext, "成分", composition));
            // Goes through show(), so starting from the collapsed state the list opens expanded.
            moreLayout.performClick(); /*展开详情*/
        }else if(orderType.contains("3")){/*成品单*/
            moreLayout.setVisibility(View.VISIBLE);
            /*需求类型*/
            arrayValueLayout.addView(new LableView6(mContext, "需求类型", tradingDetailBean.getRewardType()));
            /*生产类别*/
            arrayValueLayout.addView(new LableView6(mContext, "生产类别", tradingDetailBean.getProductClass()));
            /*订单数量*/
            arrayValueLayout.addView(new LableView6(mContext, "订单数量", tradingDetailBean.getNumber()));
            /*工艺*/
            arrayValueLayout.addView(new LableView6(mContext, "工艺", (String) tradingDetailBean.getProcess()));
            /*尺码标准*/
            arrayValueLayout.addView(new LableView6(mContext, "尺码标准", tradingDetailBean.getSizeClass()));
            /*尺码*/
            try {
                // Sizes arrive as a JSON array string whose objects carry SizeKey and OrderNumber
                // keys.
                JSONArray sizeJsons = new JSONArray(tradingDetailBean.getCostumeSize());
                String sizeString = "";
                // The 1-based index puts a line break after every second size except the last,
                // giving two sizes per line; with three sizes S, M, L the output is "S(n件);
                // M(n件);\n L(n件);    ".
                for(int i=1;i<=sizeJsons.length();i++){
                    if(i%2 == 0 && i!=sizeJsons.length()) {/*遇到偶数就换行*/
                        sizeString += (sizeJsons.getJSONObject(i - 1).getString("SizeKey") + "(" + sizeJsons.getJSONObject(i - 1).getString("OrderNumber") + "件)" + ";\n");
                    }else{
                        sizeString += (sizeJsons.getJSONObject(i - 1).getString("SizeKey") + "(" + sizeJsons.getJSONObject(i - 1).getString("OrderNumber") + "件);    ");
                    }
                }
                arrayValueLayout.addView(new LableView6(mContext,"尺码",sizeString));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            moreLayout.performClick(); /*展开详情*/

        }else if(orderType.contains("4")){/*设计定制*/
            // For this type the toggle is hidden and the list is forced visible, since it holds a
            // single row and is never collapsed.
            moreLayout.setVisibility(View.GONE);
            arrayValueLayout.setVisibility(View.VISIBLE);
            arrayValueLayout.addView(new LableView6(mContext,"定制类型",tradingDetailBean.getDesignType()));
        }

        // Type "1" orders show logistics, a product list, a remark and order numbers instead of
        // the step bar, payment terms, attachment and acceptance sections.
        if(orderType.contains("1")){
            statusScrollView.setVisibility(View.GONE);
            fukuanValueLayout.setVisibility(View.GONE);
            yanshouValueLayout.setVisibility(View.GONE);
            fileLayout.setVisibility(View.GONE);
            xuxian.setVisibility(View.GONE);
            emsLayout.setVisibility(View.VISIBLE);
            /*物流*/
            if(!StringHelper.isEmpty(tradingDetailBean.getChauffeurName())){
                emsNameTv.setText(tradingDetailBean.getChauffeurName());
                // When the traffic type is "1" the phone slot shows the traffic type name instead
                // of the driver's phone.
                if(tradingDetailBean.getTrafficType().equals("1")){
                    emsTelTv.setText(tradingDetailBean.getTrafficTypeName());
                }else{
                    emsTelTv.setText(tradingDetailBean.getChauffeurPhone());
                }
                emsNoTitle.setVisibility(View.GONE);
                emsInfoLayout.setVisibility(View.VISIBLE);
            }else{
                emsNoTitle.setVisibility(View.VISIBLE);
                emsInfoLayout.setVisibility(View.GONE);
            }
            /*付款*/
            pirceLayout.setVisibility(View.VISIBLE);
            // The paid amount shown here is the order amount, not a separate transaction figure.
            factPirceTv.setText(StringHelper.toPirce(tradingDetailBean.getOrderAmount()));

            /*商品列表*/
            goodsLayout.removeAllViews();
            // One LableView7 row is built per product, after the old rows are cleared.
            for(TradingOrderDetailBean.ProductListBean productListBean:tradingDetailBean.getProductList()){
                LableView7 lableView7 = new LableView7(mContext);
                lableView7.viewHolder.goodsNameTv.setText(productListBean.getTitleX());
                // Each row's price is quantity times unit price through StringHelper.mul, e.g. 3 ×
                // 12.5 gives 37.5, then formatted by toPirce; the second price line uses the
                // product's all-prices value the same way.
                lableView7.viewHolder.pirceTv.setText(StringHelper.toPirce(""+ StringHelper.mul(Double.valueOf(productListBean.getNumberX()),Double.valueOf(productListBean.getPrices()))));
                lableView7.viewHolder.pirceUpdateTv.setText(StringHelper.toPirce(""+StringHelper.mul(Double.valueOf(productListBean.getNumberX()),Double.valueOf(productListBean.getAllPrices()))));
                lableView7.viewHolder.goodsNumberTv.setText("颜色:"+productListBean.getColorX());
                GlideHelper.load(mContext,lableView7.viewHolder.goodsImg,productListBean.getImageUrlX());
                goodsLayout.addView(lableView7);
            }
            /*买家留言*/
            if(!StringHelper.isEmpty(tradingDetailBean.getRemark())){
                remakeLayout.setVisibility(View.VISIBLE);
                remakeTv.setText(tradingDetailBean.getRemark());
            }
            /*订单*/
            orderLayout.setVisibility(View.VISIBLE);
            // Each order field falls back to "-" when empty; dates are converted first and the
            // converted text is what gets tested.
            orderCodeTv.setText(StringHelper.isEmpty(tradingDetailBean.getOrderNo())?"-":tradingDetailBean.getOrderNo());
            orderNumberCodeTv.setText(StringHelper.isEmpty(tradingDetailBean.getPayNo())?"-":tradingDetailBean.getPayNo());
            orderPayTv.setText(StringHelper.isEmpty(DateHelper.UTCStringtODefaultString(tradingDetailBean.getPayDate()))?"-":DateHelper.UTCStringtODefaultString(tradingDetailBean.getPayDate()));
            orderSendTv.setText(StringHelper.isEmpty(DateHelper.UTCStringtODefaultString(tradingDetailBean.getDeliverDate()))?"-":DateHelper.UTCStringtODefaultString(tradingDetailBean.getDeliverDate()));

        }else{
            fukuanValueLayout.setVisibility(View.VISIBLE);
            // Cleared before adding so repeated responses do not stack the payment rows.
            fukuanValueLayout.removeAllViews();
            fukuanValueLayout.addView(new LableView5(mContext, "全款", tradingDetailBean.getOrderAmount()+"元"));
            // The deposit percentage text is fixed, while the amount in parentheses comes from the
            // bean.
            fukuanValueLayout.addView(new LableView5(mContext,"定金","30%("+tradingDetailBean.getEarnestMoney()+"元)"));
            fukuanValueLayout.addView(new LableView5(mContext,"交货日期", DateHelper.UTCStringtODefaultStringDay(tradingDetailBean.getDeliveryDate())));
            fukuanValueLayout.addView(new LableView5(mContext,"需求截止日期", DateHelper.UTCStringtODefaultStringDay(tradingDetailBean.getExpireDate())));
            // Province and city are joined with two spaces; if both are empty the trimmed result
            // is empty and the row shows a blank value.
            String address = (StringHelper.isEmpty(tradingDetailBean.getShopProvince())?"":tradingDetailBean.getShopProvince())+"  "+(StringHelper.isEmpty(tradingDetailBean.getShopCity())?"":tradingDetailBean.getShopCity());
            fukuanValueLayout.addView(new LableView5(mContext,"要求商家所在地",StringHelper.isEmpty(address.trim())?"":address));
            /*附件*/
            fileNameTv.setText(tradingDetailBean.getAttachmentName());
            /*验收*/
            yanshouValueLayout.setVisibility(View.VISIBLE);
            yanshouValueLayout.removeAllViews();
            // Acceptance standard and detailed explanation are rendered through MyWebViewTitle
            // views.
            yanshouValueLayout.addView(new MyWebViewTitle(mContext,"验收标准",tradingDetailBean.getRewardStandard()));
            yanshouValueLayout.addView(new MyWebViewTitle(mContext,"详细说明",tradingDetailBean.getRewardExplain()));
        }

    }


    /*初始化状态流程*/
    private void initNodes(){
        // Rebuilds the step bar from nodeBeanList. Every finished node is drawn; an unfinished
        // node is drawn only when it is first in the list or directly follows a finished node, and
        // then with the finished flag set so the current step is marked. Later unfinished nodes
        // are left out.
        ststusLayout.removeAllViews();
        int pos = 0;
        for (TradingNodeBean nodeBean:nodeBeanList){
            if(nodeBean.isFinished()){
                // Position picks the segment style: index 0 is the start piece, the last index is
                // the end piece, anything else the middle piece. For nodes [done, done, open,
                // open] three views are added, start, middle, middle, and the fourth is skipped.
                ststusLayout.addView(new TradingStatusUnitView(mContext,nodeBean.getNodeName(),nodeBean.isFinished(),pos == 0? TradingStatusUnitView.TRADINGSTATUS.statr:pos == (nodeBeanList.size() -1)? TradingStatusUnitView.TRADINGSTATUS.over: TradingStatusUnitView.TRADINGSTATUS.ing));
            }else{
                if(pos>0){
                    // The current step is the first unfinished node after a finished one.
                    if(nodeBeanList.get(pos-1).isFinished()){//前一节点已完成
                        ststusLayout.addView(new TradingStatusUnitView(mContext,nodeBean.getNodeName(),true,pos == 0? TradingStatusUnitView.TRADINGSTATUS.statr:pos == (nodeBeanList.size() -1)? TradingStatusUnitView.TRADINGSTATUS.over: TradingStatusUnitView.TRADINGSTATUS.ing));
                    }
                }else {
                    if(pos == 0){
                        ststusLayout.addView(new TradingStatusUnitView(mContext,nodeBean.getNodeName(),true,pos == 0? TradingStatusUnitView.TRADINGSTATUS.statr:pos == (nodeBeanList.size() -1)? TradingStatusUnitView.TRADINGSTATUS.over: TradingStatusUnitView.TRADINGSTATUS.ing));
                    }
                }

            }
            // pos counts every node, drawn or not, so styles follow each node's place in the full
            // list.
            pos = pos + 1;
        }
    }






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handlers to this activity after the base
        // onCreate has run.
        ButterKnife.bind(this);
    }


    @Override
    public void toRequest(int eventTag) {
        // The detail path is picked by order type, checked in the order "2", "3", "4", "1", and by
        // role; a type matching none of them sends no detail request.
        if(eventTag == 644){ /*订单详情*/
            if(orderType.contains("2")){
                if(tradingStatus.equals(MyTradingActivity.TRADINGSTATUS[0])){
                    iCommonRequestPresenter.requestGet(644,mContext,"order/BuyerOrder/MaterialCustomOrder/"+ orderId,new HashMap<String, String>());
                }else{
                    iCommonRequestPresenter.requestGet(644,mContext,"order/SellerOrder/MaterialCustomOrder/"+ orderId,new HashMap<String, String>());
                }
            }else if(orderType.contains("3")){
                if(tradingStatus.equals(MyTradingActivity.TRADINGSTATUS[0])){
                    iCommonRequestPresenter.requestGet(644,mContext,"order/BuyerOrder/CostumeOrder/"+ orderId,new HashMap<String, String>());
                }else{
                    iCommonRequestPresenter.requestGet(644,mContext,"order/SellerOrder/CostumeOrder/"+ orderId,new HashMap<String, String>());
                }
            }else if(orderType.contains("4")){
                if(tradingStatus.equals(MyTradingActivity.TRADINGSTATUS[0])){
                    iCommonRequestPresenter.requestGet(644,mContext,"order/BuyerOrder/DesignOrder/"+ orderId,new HashMap<String, String>());
                }else{
                    iCommonRequestPresenter.requestGet(644,mContext,"order/SellerOrder/DesignOrder/"+ orderId,new HashMap<String, String>());
                }
            }else if(orderType.contains("1")){
                if(tradingStatus.equals(MyTradingActivity.TRADINGSTATUS[0])){
                    iCommonRequestPresenter.requestGet(644,mContext,"order/BuyerOrder/MaterialStockOrder/"+ orderId,new HashMap<String, String>());
                }else{
                    iCommonRequestPresenter.requestGet(644,mContext,"order/SellerOrder/MaterialStockOrder/"+ orderId,new HashMap<String, String>());
                }
            }
        }else if(eventTag == ApiContants.EventTags.ORDERSTEPNODES){ /*状态节点*/
            // The node list request takes only the order id and is the same for both roles.
            iCommonRequestPresenter.requestGet(ApiContants.EventTags.ORDERSTEPNODES,mContext,"order/OrderStep/Nodes/"+ orderId,new HashMap<String, String>());
        }
    }

    @Override
    public void getRequestData(int eventTag, String data) {
        // Only the detail response dismisses the progress indicator; the node response leaves it
        // as it is.
        if(eventTag == 644) {/*订单详情*/
            dimissProgressSuccess();
            // Parses the "content" field of the response into the detail bean before initUi reads
            // it.
            tradingDetailBean = new JsonHelper<TradingOrderDetailBean>(TradingOrderDetailBean.class).getData(data, "content");
            initUi();
        }else if(eventTag == ApiContants.EventTags.ORDERSTEPNODES){/*状态节点,保存到本地内存中*/
            // Parses the "content" field as a list and replaces the held node list before
            // redrawing.
            nodeBeanList = new JsonHelper<TradingNodeBean>(TradingNodeBean.class).getDatas(data,"content");
            initNodes();
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String exceptionData) {
        dimissProgressFail();
    }

    @Override
    public void onRequestFailureException(int eventTag, String exceptionData) {
        dimissProgressFail();
    }

    @Override
    public void isRequesting(int eventTag, boolean show) {
        if(show){
            showProgress();
        }
    }
}
