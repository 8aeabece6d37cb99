/*
 * Shows the details of one marketplace request of the material, factory or designer kind, chosen
 * by the "type" and "data" extras of the launching intent. initViewsAndEvents builds the presenter
 * and calls initData, which picks endpoints by type and sends GET requests through toRequest. The
 * presenter answers through getRequestData with the same event tag, and the detail response is
 * parsed into tradingDetailBean and rendered by initUi. The join button, the chat button and the
 * collect star all read the shared fields type, tradingDetailBean and isCheckJoin. Adding to a
 * collection goes through DialogMyCollect, whose itemCollect callback stores the folder id before
 * sending the add request.
 */
package com.jalvonia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.TradingDetailBean;
import com.jalvonia.been.TradingJoinDetailBean;
import com.jalvonia.common.Contants;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.dialog.DialogMyCollect;
import com.jalvonia.utils.DateHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.MaCatHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.SystemTreeHelper;
import com.jalvonia.utils.http.HttpStatusHelper;
import com.jalvonia.view.LableView5;
import com.jalvonia.view.LableView6;
import com.jalvonia.view.MyWebViewTitle;
import com.tencent.TIMConversationType;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易详情页面
 */
public class TradingDetailActivity extends BaseActivity implements ICommonViewUi, DialogMyCollect.ItemCollect {


    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.trading_title_tv)
    TextView tradingTitleTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.pirce_tv)
    TextView pirceTv;
    @BindView(R.id.pirce2_tv)
    TextView pirce2Tv;
    @BindView(R.id.more_tv)
    TextView moreTv;
    @BindView(R.id.more_icon)
    ImageView moreIcon;
    @BindView(R.id.more_layout)
    LinearLayout moreLayout;
    @BindView(R.id.array_value_layout)
    LinearLayout arrayValueLayout;
    @BindView(R.id.fukuan_value_layout)
    LinearLayout fukuanValueLayout;
    @BindView(R.id.file_name_tv)
    TextView fileNameTv;
    @BindView(R.id.yanshou_value_layout)
    LinearLayout yanshouValueLayout;
    @BindView(R.id.call_btn)
    TextView callBtn;
    @BindView(R.id.join_btn)
    TextView joinBtn;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;


    /**
     * Request id taken from the "data" extra and appended to every detail and bidding URL path.
     */
    String rewardId;
    ICommonRequestPresenter iCommonRequestPresenter;


    /**
     * Stays null until a detail response is parsed; the chat and collect clicks return early while
     * it is null, and the collect requests in toRequest dereference it.
     */
    TradingDetailBean tradingDetailBean;


    /**
     * Filled only by the material bidding-status response, and handed to TradingJoinActivity only
     * for material requests whose join button is in its modify state.
     */
    TradingJoinDetailBean tradingJoinDetailBean;

    /**
     * Tracks the expanded state of arrayValueLayout for show(); false is treated as collapsed, so
     * the first tap expands it.
     */
    boolean isShow = false;
    /**
     * Gates the join click; for material it is set from the bidding-status response, for the other
     * types from the detail flags in initUi.
     */
    boolean isCheckJoin = false;

    /**
     * Compared against the Contants.MarketType constants throughout; a value matching none of them
     * sends no request and leaves the page empty.
     */
    String type;

    /**
     * Empty until the collect dialog reports a folder through itemCollect, which must run before
     * the ADDCOLLECT request reads it.
     */
    String collectFolderId = "";


    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onEvent(PostResult str) {
        super.onEvent(str);
        if (str.getTag().equals("BINDINGJOIN")) {
            //重新加载
            initData();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_tradingdetail;
    }


    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {

        // getExtras() must be non-null here, because both values are read from it with no
        // fallback.
        type = getIntent().getExtras().getString("type");
        rewardId = getIntent().getExtras().getString("data");
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        // Sets the plain star before any data arrives; initUi replaces it once isCollect() is
        // known.
        setToolbarRightImg(R.drawable.nav_collect);

        initData();

    }

    public void initData() {

        // Each branch sets the title, requests the detail, logs a view event and reveals the join
        // button only when the permission key is present; otherwise the button keeps its layout
        // visibility.
        if (type.equals(Contants.MarketType.MATERIAL)) {
            setToolbarTitle("求材料");
            toRequest(ApiContants.EventTags.BINDDINGMATERIALDETAIL);
            // Material also fetches the caller's bidding status. The two responses may arrive in
            // either order, which is harmless because initUi skips the join-state logic for
            // material and so never overwrites what this response sets.
            toRequest(ApiContants.EventTags.BINDMATERIALSHOW);

            MaCatHelper.cat("view-material-reward-detail");

            if (SystemTreeHelper.isContains(mContext, "app-material-bidding")) {
                joinBtn.setVisibility(View.VISIBLE);
            }
        } else if (type.equals(Contants.MarketType.FACTORY)) {
            setToolbarTitle("求服装");
            toRequest(ApiContants.EventTags.BINDDINGCOSTUMEDETAIL);
            MaCatHelper.cat("view-dress-reward-detail");

            if (SystemTreeHelper.isContains(mContext, "app-factory-bidding")) {
                joinBtn.setVisibility(View.VISIBLE);
            }
        } else if (type.equals(Contants.MarketType.DESIGNER)) {
            setToolbarTitle("求设计");
            toRequest(ApiContants.EventTags.BINDDINGDESIGNDETAIL);
            MaCatHelper.cat("view-design-reward-detail");
            if (SystemTreeHelper.isContains(mContext, "app-design-bidding")) {
                joinBtn.setVisibility(View.VISIBLE);
            }
        }


    }

    @OnClick(R.id.more_layout)
    public void show() {
        // Swaps the panel visibility, the label and the arrow icon together, then flips isShow so
        // the next tap does the reverse.
        if (isShow) {
            arrayValueLayout.setVisibility(View.GONE);
            moreTv.setText("展开");
            moreIcon.setImageResource(R.drawable.ty_icon_zhankai);
        } else {
            arrayValueLayout.setVisibility(View.VISIBLE);
            moreTv.setText("收起");
            moreIcon.setImageResource(R.drawable.ty_icon_shouqi);
        }

        isShow = !isShow;
    }

    @OnClick({R.id.call_btn, R.id.join_btn, R.id.right_btn})
    public void click(View v) {


        if (v.getId() == R.id.call_btn) {
            if (tradingDetailBean == null) {
                return;
            }
            Intent intent = new Intent(mContext, ChatActivity.class);
            // Material requests address the chat to getUserId(), the other types to getSubUser();
            // both open a one-to-one conversation.
            if (type.equals(Contants.MarketType.MATERIAL)) {
                intent.putExtra("identify", tradingDetailBean.getUserId());
            } else {
                intent.putExtra("identify", tradingDetailBean.getSubUser());
            }

            intent.putExtra("type", TIMConversationType.C2C);
            startActivity(intent);

            MaCatHelper.cat("contact-shop");
        } else if (v.getId() == R.id.join_btn) {

            //参与竞标
            if (isCheckJoin) {
                Intent intent = new Intent(mContext, TradingJoinActivity.class);
                intent.putExtra("data", tradingDetailBean);
                intent.putExtra("type", type);
                // Edit mode is read from the button label, which contains "修改" only after a
                // response has relabelled it to "修改竞标".
                intent.putExtra("isAlter", joinBtn.getText().toString().contains("修改"));
                // The existing bid is attached only for material, because only the material
                // bidding-status response fills tradingJoinDetailBean.
                if (joinBtn.getText().toString().contains("修改") && type.equals(Contants.MarketType.MATERIAL)) {
                    intent.putExtra("join", tradingJoinDetailBean);
                }

                startActivity(intent);
            }

        } else if (v.getId() == R.id.right_btn) {

            // The star toggles: a collected item is removed at once, otherwise the folder dialog
            // opens, and its callback then sends ADDCOLLECT.
            if (tradingDetailBean!=null) {
                //收藏
                if (tradingDetailBean.isCollect()) {
                    toRequest(ApiContants.EventTags.DETELECOLLECTID);
                } else {
                    new DialogMyCollect(mContext, TradingDetailActivity.this).show();
                }
            }

        }


    }

    @Override
    public void toRequest(int eventTag) {

        // The three detail endpoints and the bidding-status endpoint are GETs with empty params,
        // and the id travels in the path.
        if (eventTag == ApiContants.EventTags.BINDDINGMATERIALDETAIL) {
            HashMap<String, String> params = new HashMap<>();
            iCommonRequestPresenter.requestGet(eventTag, mContext, "bidding/MaterialReward/RewardDetial/" + rewardId, params);

        } else if (eventTag == ApiContants.EventTags.BINDDINGCOSTUMEDETAIL) {
            HashMap<String, String> params = new HashMap<>();
            iCommonRequestPresenter.requestGet(eventTag, mContext, "bidding/CostumeReward/reward/" + rewardId, params);
        } else if (eventTag == ApiContants.EventTags.BINDDINGDESIGNDETAIL) {
            HashMap<String, String> params = new HashMap<>();
            iCommonRequestPresenter.requestGet(eventTag, mContext, "bidding/DesignReward/reward/" + rewardId, params);
        } else if (eventTag == ApiContants.EventTags.BINDMATERIALSHOW) {
            HashMap<String, String> params = new HashMap<>();
            iCommonRequestPresenter.requestGet(eventTag, mContext, "bidding/MaterialReward/PBiddings/" + rewardId, params);


        } else if (eventTag == ApiContants.EventTags.DETELECOLLECTID) {

            // The removal is keyed by the reward id plus a type string mapped from the market
            // type; an unmatched type sends no "type" entry.
            HashMap<String, String> map = new HashMap<>();

            map.put("objectId", tradingDetailBean.getRewardId());

            if (type.equals(Contants.MarketType.MATERIAL)) {
                map.put("type", "material_wanted");
            } else if (type.equals(Contants.MarketType.FACTORY)) {
                map.put("type", "factory_wanted");
            } else if (type.equals(Contants.MarketType.DESIGNER)) {
                map.put("type", "design_wanted");
            }


            iCommonRequestPresenter.del(eventTag, mContext, "User/Personal/Collect/DeleteByObjectId", map);

        } else if (eventTag == ApiContants.EventTags.ADDCOLLECT) {

            // collectFolderId comes from itemCollect, and linkId and name come from the loaded
            // detail, so this tag must only be sent after the detail has loaded.
            HashMap<String, String> map = new HashMap<>();

            map.put("collectFolderId", collectFolderId);
            map.put("linkId", tradingDetailBean.getRewardId());
            map.put("name", tradingDetailBean.getTitle());
            if (type.equals(Contants.MarketType.MATERIAL)) {
                map.put("type", "material_wanted");
            } else if (type.equals(Contants.MarketType.FACTORY)) {
                map.put("type", "factory_wanted");
            } else if (type.equals(Contants.MarketType.DESIGNER)) {
                map.put("type", "design_wanted");
            }

            iCommonRequestPresenter.request(eventTag, mContext, "User/Personal/Collect/Add", map);
        }

    }

    @Override
    public void getRequestData(int eventTag, String result) {
        // Progress is dismissed for every tag before branching, so each branch only needs to
        // handle the parsed data.
        dimissProgressSuccess();
        if (eventTag == ApiContants.EventTags.BINDDINGMATERIALDETAIL) {

            // The "content" object is parsed into the shared bean, and initUi renders it at once;
            // the three detail tags differ only in which endpoint produced the result.
            tradingDetailBean = new JsonHelper<TradingDetailBean>(TradingDetailBean.class).getData(result, "content");
            initUi();

        } else if (eventTag == ApiContants.EventTags.BINDDINGCOSTUMEDETAIL) {
            tradingDetailBean = new JsonHelper<TradingDetailBean>(TradingDetailBean.class).getData(result, "content");
            initUi();

        } else if (eventTag == ApiContants.EventTags.BINDDINGDESIGNDETAIL) {
            tradingDetailBean = new JsonHelper<TradingDetailBean>(TradingDetailBean.class).getData(result, "content");
            initUi();

        } else if (eventTag == ApiContants.EventTags.BINDMATERIALSHOW) {
            try {
                JSONObject json = new JSONObject(result);

                tradingJoinDetailBean = new TradingJoinDetailBean();

                // A userType of "0" or "3" enables bidding with the accent colour, and "3" also
                // relabels the button to the modify text that the join click checks; any other
                // value greys it out and blocks the click.
                if (json.getJSONObject("content").getString("userType").equals("0") || json.getJSONObject("content").getString("userType").equals("3")) {
                    joinBtn.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    if (json.getJSONObject("content").getString("userType").equals("3")) {
                        joinBtn.setText("修改竞标");
                    }
                    isCheckJoin = true;
                } else {
                    //不允许报价
                    joinBtn.setBackgroundColor(getResources().getColor(R.color.color_d8d8d8));
                    isCheckJoin = false;
                }

                // Only the first element of bidingView is read. If the array is empty, the
                // JSONException is caught after the button state is already set, leaving the
                // bean's fields unset.
                JSONObject json2 = json.getJSONObject("content").getJSONArray("bidingView").getJSONObject(0);

                tradingJoinDetailBean.setBidingId(json2.getInt("bidingId"));
                tradingJoinDetailBean.setAttachmentName(json2.getString("attachmentName"));
                tradingJoinDetailBean.setAttachmentUrl(json2.getString("attachmentUrl"));
                tradingJoinDetailBean.setTotalPrices(json2.getString("totalPrices"));
                tradingJoinDetailBean.setFirstPrices(json2.getString("firstPrices"));
                tradingJoinDetailBean.setRemarks(json2.getString("remark"));


            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (eventTag == ApiContants.EventTags.DETELECOLLECTID) {
            // On success, the local flag and icon are flipped so the next tap adds instead of
            // removing; on failure both are left unchanged.
            if (HttpStatusHelper.isSuccess(result)) {
                tradingDetailBean.setCollect(false);
                this.showToast("取消收藏成功");
                dimissProgressSuccess();

                rightBtn.setImageResource(R.drawable.nav_collect);
            } else {
                this.showToast("取消收藏失败");
                dimissProgressFail();
            }

            // The update event is posted whether or not the removal succeeded, so listeners
            // refresh either way.
            EventBus.getDefault().post(new PostResult("UPDATECOLLECT"));

        } else if (eventTag == ApiContants.EventTags.ADDCOLLECT) {
            // Mirrors the removal branch: success marks the bean collected and highlights the star
            // so the next tap removes it.
            if (HttpStatusHelper.isSuccess(result)) {
                tradingDetailBean.setCollect(true);
                this.showToast("收藏成功");
                dimissProgressSuccess();
                rightBtn.setImageResource(R.drawable.nav_collect_highlighted);
            } else {
                this.showToast("收藏失败");
                dimissProgressFail();
            }

            EventBus.getDefault().post(new PostResult("UPDATECOLLECT"));
        }
    }


    /**
     * Fills every section from tradingDetailBean. It clears each container first, so a reload
     * triggered by BINDINGJOIN re-renders the page without duplicating rows.
     */
    private void initUi() {
        tradingTitleTv.setText(tradingDetailBean.getTitle());

        GlideHelper.load(mContext, icon, tradingDetailBean.getImageUrl(), R.drawable.xuqiu160img);

        dateTv.setText("截止日期 : " + DateHelper.UTCStringtODefaultStringDay(tradingDetailBean.getExpireDate()));

        // Material details carry the price in getTotalPrice(), the other types in
        // getTotalPrices(); the same split applies to the deposit getters below.
        pirceTv.setText("￥" + (type.equals(Contants.MarketType.MATERIAL) ? tradingDetailBean.getTotalPrice() : tradingDetailBean.getTotalPrices()));


        // The deposit line is made visible first, then hidden again only in the designer branch.
        pirce2Tv.setVisibility(View.VISIBLE);
        if (type.equals(Contants.MarketType.MATERIAL)) {

            pirce2Tv.setText("定金" + tradingDetailBean.getFirstPrice() + "元");
        } else if (type.equals(Contants.MarketType.FACTORY)) {
            pirce2Tv.setText("定金" + tradingDetailBean.getFirstPrices() + "元");

        } else {
            pirce2Tv.setVisibility(View.GONE);
        }

        if (tradingDetailBean.isCollect()) {
            rightBtn.setImageResource(R.drawable.nav_collect_highlighted);
        } else {
            rightBtn.setImageResource(R.drawable.nav_collect);
        }


        //不是米数判断是否可以参与竞标
        if (!type.equals(Contants.MarketType.MATERIAL)) {
            // The button is disabled only when both flags are false; for example isValidateBiding
            // false with isAlter true still enables it and shows the modify label.
            if (!tradingDetailBean.isValidateBiding() && !tradingDetailBean.isAlter()) {
                //不允许报价
                joinBtn.setBackgroundColor(getResources().getColor(R.color.color_d8d8d8));
                isCheckJoin = false;
            } else {
                joinBtn.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                if (tradingDetailBean.isAlter()) {
                    joinBtn.setText("修改竞标");
                }
                isCheckJoin = true;
            }
        }


        arrayValueLayout.removeAllViews();
        if (type.equals(Contants.MarketType.MATERIAL)) {
            moreLayout.setVisibility(View.VISIBLE);

            //数组
            arrayValueLayout.addView(new LableView6(mContext, "材料类型", tradingDetailBean.getRewardDetail().getCategory()));
            arrayValueLayout.addView(new LableView6(mContext, "适用品类", tradingDetailBean.getRewardDetail().getApply()));
            arrayValueLayout.addView(new LableView6(mContext, "材料性能", tradingDetailBean.getRewardDetail().getPerformance()));
            arrayValueLayout.addView(new LableView6(mContext, "图案", tradingDetailBean.getRewardDetail().getPattern()));
            // Width, thickness and weight rows appear only when the value is non-empty, and each
            // has its unit suffix appended.
            if (!StringHelper.isEmpty(tradingDetailBean.getRewardDetail().getWidth())) {
                arrayValueLayout.addView(new LableView6(mContext, "幅宽", tradingDetailBean.getRewardDetail().getWidth() + "cm"));
            }
            if (!StringHelper.isEmpty(tradingDetailBean.getRewardDetail().getThick())) {
                arrayValueLayout.addView(new LableView6(mContext, "厚度", tradingDetailBean.getRewardDetail().getThick() + "mm"));
            }
            if (!StringHelper.isEmpty(tradingDetailBean.getRewardDetail().getWeight())) {
                arrayValueLayout.addView(new LableView6(mContext, "克重", tradingDetailBean.getRewardDetail().getWeight() + "g"));
            }
            arrayValueLayout.addView(new LableView6(mContext, "缩水率", tradingDetailBean.getRewardDetail().getShrinkage() + "%"));
            arrayValueLayout.addView(new LableView6(mContext, "质感",StringHelper.arrayToString(tradingDetailBean.getRewardDetail().getTexture())));
            arrayValueLayout.addView(new LableView6(mContext, "织法", tradingDetailBean.getRewardDetail().getWeave()));
            arrayValueLayout.addView(new LableView6(mContext, "品质等级", tradingDetailBean.getRewardDetail().getRank()));

            // Each property adds an optional "[standard]" prefix, then colour, number and unit,
            // then a newline; for example ("S1", red, 5, m) and (no standard, blue, 3, m) give
            // "[S1]red5m\nblue3m" once the trailing newline is cut.
            String colorValueStr = "";

            if (tradingDetailBean.getRewardDetail().getRewardProperty() != null) {
                for (TradingDetailBean.RewardDetailBean.RewardPropertyBean rewardPropertyBean : tradingDetailBean.getRewardDetail().getRewardProperty()) {
                    colorValueStr += (StringHelper.isEmpty(rewardPropertyBean.getStandard()) ? "" : "[" + rewardPropertyBean.getStandard() + "]");
                    colorValueStr += (rewardPropertyBean.getColor() + rewardPropertyBean.getNumber() + rewardPropertyBean.getUnit() + "\n");
                }
            }

            if (!StringHelper.isEmpty(colorValueStr)) {
                colorValueStr = colorValueStr.substring(0, colorValueStr.length() - 1);
            }

            // Replaces any literal backslash-n sequence in the text with a real line break before
            // display.
            arrayValueLayout.addView(new LableView6(mContext, "颜色/数量", colorValueStr.replace("\\n","\n")));



            // Non-empty standards are joined as "a;b;", keeping the trailing semicolon, and the
            // row is added only if at least one standard exists.
            String standardValueStr = "";

            if (tradingDetailBean.getRewardDetail() != null && tradingDetailBean.getRewardDetail().getRewardProperty() != null) {
                for (TradingDetailBean.RewardDetailBean.RewardPropertyBean rewardPropertyBean : tradingDetailBean.getRewardDetail().getRewardProperty()) {
                    if (!StringHelper.isEmpty(rewardPropertyBean.getStandard()))
                        standardValueStr += rewardPropertyBean.getStandard() + ";";
                }
                if (!StringHelper.isEmpty(standardValueStr)) {
                    arrayValueLayout.addView(new LableView6(mContext, "规格", standardValueStr));
                }
            }


            arrayValueLayout.addView(new LableView6(mContext, "工艺", StringHelper.arrayToString((java.util.List) tradingDetailBean.getRewardDetail().getProcess())));


            // Each component becomes its name (or nothing) plus percentage and "%;"; for example
            // cotton 60 and poly 40 give "cotton60%;poly40%" after the final semicolon is trimmed.
            String composition = "";
            for (TradingDetailBean.RewardDetailBean.CompositionBean compositionBean : tradingDetailBean.getRewardDetail().getComposition()) {
                composition += ((StringHelper.isEmpty(compositionBean.getCompositionName())?"":compositionBean.getCompositionName()) + compositionBean.getPercentage() + "%;");
            }

            if (!StringHelper.isEmpty(composition)) {
                composition = composition.substring(0, composition.length() - 1);
            }
            arrayValueLayout.addView(new LableView6(mContext, "成分", composition));
        } else if (type.equals(Contants.MarketType.FACTORY)) {
            moreLayout.setVisibility(View.VISIBLE);

            //数组
            arrayValueLayout.addView(new LableView6(mContext, "需求类型", tradingDetailBean.getRewardTypeName()));
            arrayValueLayout.addView(new LableView6(mContext, "生产类别", tradingDetailBean.getProductClassName()));
            arrayValueLayout.addView(new LableView6(mContext, "订单数量", tradingDetailBean.getNumber()));
            arrayValueLayout.addView(new LableView6(mContext, "工艺", StringHelper.arrayToString(tradingDetailBean.getProcessName())));

            try {
                String name = "";

                // The index is 1-based, and every even entry except the last ends with a newline,
                // giving two sizes per line; with sizes S, M and L the text is "S(..件);
                // M(..件);\nL(..件);    ".
                int index = 1;
                for (TradingDetailBean.CostumeSizeBean costumeSizeBean : tradingDetailBean.getCostumeSize()) {
                    if (index % 2 == 0 && index != tradingDetailBean.getCostumeSize().size()) {

                        name += (costumeSizeBean.getSizeKey() + "(" + costumeSizeBean.getOrderNumber() + "件);\n");
                    } else {
                        name += (costumeSizeBean.getSizeKey() + "(" + costumeSizeBean.getOrderNumber() + "件);    ");
                    }
                    index++;
                }

                arrayValueLayout.addView(new LableView6(mContext, "尺码标准", name));


            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            // Designer requests have no attribute list, so both the toggle and the panel are
            // hidden.
            moreLayout.setVisibility(View.GONE);
            arrayValueLayout.setVisibility(View.GONE);
        }


        fukuanValueLayout.removeAllViews();

        fukuanValueLayout.addView(new LableView5(mContext, "全款", "" + (type.equals(Contants.MarketType.MATERIAL) ? tradingDetailBean.getTotalPrice() : tradingDetailBean.getTotalPrices()) + "元"));


        if (type.equals(Contants.MarketType.MATERIAL)) {
            // The "30%" label is fixed text; the amount in brackets comes straight from the bean
            // and is not computed from the full price.
            fukuanValueLayout.addView(new LableView5(mContext, "定金", "30%(" + tradingDetailBean.getFirstPrice() + "元)"));
        } else if (type.equals(Contants.MarketType.FACTORY)) {
            fukuanValueLayout.addView(new LableView5(mContext, "定金", "30%(" + tradingDetailBean.getFirstPrices() + "元)"));
        }


        if (type.equals(Contants.MarketType.DESIGNER)) {
            // Design type "1" and "2" map to their own labels, and every other value, including an
            // empty one, falls back to "其他服务".
            fukuanValueLayout.addView(new LableView5(mContext, "设计类型", tradingDetailBean.getDesignType().equals("1") ? "样品需求" : tradingDetailBean.getDesignType().equals("2") ? "设计图需求" : "其他服务"));
        }


        // Material keeps its delivery date inside getRewardDetail(), while the other types keep it
        // at the top level.
        fukuanValueLayout.addView(new LableView5(mContext, "交货日期", type.equals(Contants.MarketType.MATERIAL) ? DateHelper.UTCStringtODefaultStringDay(tradingDetailBean.getRewardDetail().getDeliveryDate()) : DateHelper.UTCStringtODefaultStringDay(tradingDetailBean.getDeliveryDate())));
        fukuanValueLayout.addView(new LableView5(mContext, "需求截止日期", DateHelper.UTCStringtODefaultStringDay(tradingDetailBean.getExpireDate())));

        // Province and city are joined by two spaces, each replaced by "" when empty; material
        // reads them from the reward detail, the other types from the top-level string fields.
        String address = type.equals(Contants.MarketType.MATERIAL) ? ((StringHelper.isEmpty(tradingDetailBean.getRewardDetail().getShopAddressProvince()) ? "" : tradingDetailBean.getRewardDetail().getShopAddressProvince()) + "  " + (StringHelper.isEmpty(tradingDetailBean.getRewardDetail().getShopAddressCity()) ? "" : tradingDetailBean.getRewardDetail().getShopAddressCity())) : ((StringHelper.isEmpty(tradingDetailBean.getShopAddressProvinceStr()) ? "" : tradingDetailBean.getShopAddressProvinceStr()) + "  " + (StringHelper.isEmpty(tradingDetailBean.getShopAddressCityStr()) ? "" : tradingDetailBean.getShopAddressCityStr()));
        // When both parts are empty, the text is only spaces, so stripping them yields empty and
        // an empty value is shown instead of the two spaces.
        fukuanValueLayout.addView(new LableView5(mContext, "要求商家所在地", StringHelper.isEmpty(address.replaceAll(" ","")) ? "" : address));


        //设置文件名
        fileNameTv.setText(type.equals(Contants.MarketType.MATERIAL) ? tradingDetailBean.getRewardDetail().getAttachmentName() : tradingDetailBean.getAttachmentName());


        // Cleared before the acceptance-standard and explanation rows are added, so reloads do not
        // stack web views.
        yanshouValueLayout.removeAllViews();

        yanshouValueLayout.addView(new MyWebViewTitle(mContext, "验收标准", tradingDetailBean.getRewardStandard()));
        yanshouValueLayout.addView(new MyWebViewTitle(mContext, "详细说明", tradingDetailBean.getRewardExplain()));

    }

    @Override
    public void onRequestSuccessException(int eventTag, String result) {
        // Both failure callbacks only close the progress indicator; the views keep whatever the
        // last successful response rendered.
        dimissProgressFail();
    }

    @Override
    public void onRequestFailureException(int eventTag, String result) {
        dimissProgressFail();
    }

    @Override
    public void isRequesting(int eventTag, boolean isRequest) {
        // Progress is shown when a request starts, but nothing is done on false; closing it is
        // left to the result and failure callbacks.
        if (isRequest) {
            showProgress();
        }
    }

    @Override
    public void itemCollect(String value) {
        // The folder id must be stored before toRequest, because the ADDCOLLECT branch reads it
        // from the field.
        collectFolderId = value;
        toRequest(ApiContants.EventTags.ADDCOLLECT);

        // The same "favorite" event is logged for each of the three known types, and nothing is
        // logged for any other type.
        if (type.equals(Contants.MarketType.MATERIAL)) {
            MaCatHelper.cat("favorite");
        } else if (type.equals(Contants.MarketType.FACTORY)) {
            MaCatHelper.cat("favorite");
        } else if (type.equals(Contants.MarketType.DESIGNER)) {
            MaCatHelper.cat("favorite");
        }
    }
}
