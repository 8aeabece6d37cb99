/*
 * Shows the detail page of one design work, identified by the "data" string extra. On setup it
 * asks the presenter for the page data and sends a view-tracking event. The presenter reports back
 * through getRequestData with the same event tag, and that reply fills the banner, label rows,
 * price area, tags and description. The loaded bean is shared state: the buy, collect and chat
 * clicks do nothing until it is set, and the buy and collect requests read it. Buying goes through
 * a confirmation dialog whose onBuyClick callback sends the order. The collect state changes
 * locally only when the server reports success.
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.HomeRecommendSucaiDetailBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.dialog.DialogBuyWindows;
import com.jalvonia.ui.dialog.DialogMyCollect;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.DateHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.SystemTreeHelper;
import com.jalvonia.utils.http.HttpStatusHelper;
import com.jalvonia.view.LableView8;
import com.jalvonia.view.MyWebView;
import com.tencent.TIMConversationType;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeRecommendSucaiDetailActivity extends BaseActivity implements ICommonViewUi, DialogBuyWindows.IBuyListener, DialogMyCollect.ItemCollect {

    /**
     * Created in initViewsAndEvents before any request is sent; every toRequest branch goes
     * through it, and its replies and errors come back to this activity as the ICommonViewUi.
     */
    ICommonRequestPresenter iCommonRequestPresenter;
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
    @BindView(R.id.buy_btn)
    TextView buyBtn;
    @BindView(R.id.banner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.goods_name_tv)
    TextView goodsNameTv;
    @BindView(R.id.jifen_tit)
    TextView jifenTit;
    @BindView(R.id.jifen_tv)
    TextView jifenTv;
    @BindView(R.id.call_icon)
    ImageView callIcon;
    @BindView(R.id.value_layout)
    LinearLayout valueLayout;
    @BindView(R.id.tit)
    TextView tit;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    @BindView(R.id.webView)
    MyWebView webView;
    @BindView(R.id.ziyin)
    TextView ziyin;
    @BindView(R.id.mianfei)
    TextView mianfei;
    @BindView(R.id.vip)
    ImageView vip;
    LayoutInflater mInflater;
    /**
     * Null until the page-data reply parses; click acts only once this is set, because the chat,
     * buy and collect paths all read fields from it.
     */
    HomeRecommendSucaiDetailBean homeRecommendSucaiDetailBean;
    /**
     * Taken from the "data" extra and reused as designWorksId, as the suffix of the order path, as
     * the collect link id and as the id in the tracking event.
     */
    String productId;

    /**
     * Butterknife框架
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to views of this activity's window.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isBindEventBusHere() {
        // This screen only posts to EventBus, after collect requests, and does not take in events.
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recommend_sucai_detail;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("款式详情");
        // Must exist before the two requests below, since toRequest calls it directly.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);

        // 获取传递来的数据
        productId = getIntent().getExtras().getString("data");

        // 设置右边按钮图标
        setToolbarRightImg(R.drawable.nav_collect);

        // Loads the page data; the reply arrives in getRequestData under the same tag.
        toRequest(ApiContants.EventTags.DESIGNWORKSUI);

        // -100 is a tag used only inside this class: it sends the view-tracking event, and no
        // branch in getRequestData handles its reply.
        toRequest(-100);
    }

    @OnClick({R.id.call_icon, R.id.buy_btn, R.id.right_btn})
    public void click(View view) {
        // Every action here needs the loaded bean, so taps made before the page data arrives are
        // ignored.
        if (homeRecommendSucaiDetailBean != null) {
            if (view.getId() == R.id.call_icon) {//跳转到聊天界面
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("identify", homeRecommendSucaiDetailBean.getDesignUserId());
                intent.putExtra("type", TIMConversationType.C2C);
                mContext.startActivity(intent);
            } else if (view.getId() == R.id.buy_btn) { // 购买

                // Buying needs the app-pgc-buy permission. The price shown in the dialog drops to
                // "0" when the work has tag type "1" and the user has personal-vip, or tag type
                // "2" and the user has enterprise-vip. For example, price "30" with tags ["1"] and
                // personal-vip shows "0".
                if (SystemTreeHelper.isContains(mContext, "app-pgc-buy")) {
                    String pirce = homeRecommendSucaiDetailBean.getPrice();

                    if (homeRecommendSucaiDetailBean.getTagsType().contains("1")) {
                        if (SystemTreeHelper.isContains(mContext, "personal-vip")) {
                            pirce = "0";
                        }
                    }
                    if (homeRecommendSucaiDetailBean.getTagsType().contains("2")) {
                        if (SystemTreeHelper.isContains(mContext, "enterprise-vip")) {
                            pirce = "0";
                        }
                    }

                    // This activity is passed as the IBuyListener, so confirming in the dialog
                    // calls onBuyClick, which sends the order.
                    new DialogBuyWindows(mContext, pirce, this).show();


                } else {
                    showToast("您没有购买权限");
                }
            } else if (view.getId() == R.id.right_btn) {//收藏

                // The current bean flag picks the request: a collected work is removed, otherwise
                // it is added.
                if (homeRecommendSucaiDetailBean.isIsCollect()) { // 取消收藏
                    toRequest(ApiContants.EventTags.DELCOLLECTTOOL);
                } else { // 收藏
                    toRequest(ApiContants.EventTags.ADDCOLLECTTOOL);
                }
            }
        }
    }

    /**
     * Builds and sends the request for one event tag. Each tag picks the endpoint, the call style
     * (get, post, delete or JSON body) and the parameters. A tag not listed here sends nothing.
     */
    @Override
    public void toRequest(int eventTag) {

        if (eventTag == ApiContants.EventTags.DESIGNWORKSUI) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("designWorksId", productId);
            iCommonRequestPresenter.requestGet(eventTag, mContext, "DesignTool/DesignWorksUI", hashMap);
        } else if (eventTag == ApiContants.EventTags.BUYORDERWORK) {
            HashMap<String, String> hashMap = new HashMap<>();

            // isFree is set to "true" under the same permission and VIP rules that zero the price
            // in click and in the purchase reply; if no rule matches, the map is sent empty.
            if (SystemTreeHelper.isContains(mContext, "app-pgc-buy")) {
                if (homeRecommendSucaiDetailBean.getTagsType().contains("1")) {
                    if (SystemTreeHelper.isContains(mContext, "personal-vip")) {
                        hashMap.put("isFree", "true");
                    }
                }

                if (homeRecommendSucaiDetailBean.getTagsType().contains("2")) {
                    if (SystemTreeHelper.isContains(mContext, "enterprise-vip")) {
                        hashMap.put("isFree", "true");
                    }
                }
            }

            // The product id goes in the path here, not in the parameter map.
            iCommonRequestPresenter.request(eventTag, mContext, "Integral/OrderWork/" + productId, hashMap);
        } else if (eventTag == ApiContants.EventTags.DELCOLLECTTOOL) {//取消收藏
            HashMap<String, String> map = new HashMap<>();
            // A single id is sent under the "ids" key.
            map.put("ids", productId);
            map.put("type", "kit_works");
            iCommonRequestPresenter.del(eventTag, mContext, "User/Personal/DesignToolCollect/", map);
        } else if (eventTag == ApiContants.EventTags.ADDCOLLECTTOOL) {//收藏
            HashMap<String, String> map = new HashMap<>();
            map.put("name", homeRecommendSucaiDetailBean.getProductName());
            map.put("linkId", productId);
            map.put("type", "kit_works");
            iCommonRequestPresenter.request(eventTag, mContext, "User/Personal/DesignToolCollect/Add", map);
        } else if (eventTag == -100) {
            // Values are Objects because extra_info is a nested JSONObject, which requestJson
            // sends inside a JSON body.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("event_key", "view-style-detail"); // 事件标识符
            hashMap.put("event_name", "查看某个款式详情"); // 事件名称

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", "tool-product");
                jsonObject.put("id", productId);
            } catch (JSONException e) {
                // If a put fails, the event is still sent with whatever extra_info holds by then.
                e.printStackTrace();
            }
            hashMap.put("extra_info", jsonObject);

            iCommonRequestPresenter.requestJson(eventTag, mContext, "/collect/v2/event", hashMap);
        }
    }

    /**
     * Handles replies by tag. The page-data and purchase branches act on any reply that reaches
     * them, while the two collect branches first test HttpStatusHelper.isSuccess.
     */
    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.DESIGNWORKSUI) { // 获取页面信息

            dimissProgressSuccess();

            JsonHelper<HomeRecommendSucaiDetailBean> jsonHelper = new JsonHelper<>(HomeRecommendSucaiDetailBean.class);
            // The bean is read from the "content" field; if the helper returns null, nothing on
            // the page changes.
            homeRecommendSucaiDetailBean = jsonHelper.getData(result, "content");
            if (homeRecommendSucaiDetailBean != null) {

                ArrayList<String> data = new ArrayList<>();

                // Banner pages are the before-image id, then the after-image id, with empty ones
                // skipped, so the banner gets zero, one or two pages.
                if (!StringHelper.isEmpty(homeRecommendSucaiDetailBean.getBeforeSvgId())) {
                    data.add(homeRecommendSucaiDetailBean.getBeforeSvgId());
                }

                if (!StringHelper.isEmpty(homeRecommendSucaiDetailBean.getAfterSvgId())) {
                    data.add(homeRecommendSucaiDetailBean.getAfterSvgId());
                }

                setConvenientBanner(data); // 设置示意图
                goodsNameTv.setText(homeRecommendSucaiDetailBean.getProductName()); // 产品名称

                // Cleared first so that loading again does not duplicate the label rows.
                valueLayout.removeAllViews();
                valueLayout.addView(new LableView8(this, "发布时间", DateHelper.UTCStringtODefaultStringDay(homeRecommendSucaiDetailBean.getPubulicTime())));
                valueLayout.addView(new LableView8(this, "作品类型", homeRecommendSucaiDetailBean.getGenderTypeName() + "," + homeRecommendSucaiDetailBean.getCategorName()));
                valueLayout.addView(new LableView8(this, "版型", homeRecommendSucaiDetailBean.getGarmentName()));
                valueLayout.addView(new LableView8(this, "设计师", homeRecommendSucaiDetailBean.getDesignName()));
                valueLayout.addView(new LableView8(this, "作品来源", homeRecommendSucaiDetailBean.getSourceName()));
                valueLayout.addView(new LableView8(this, "购买次数", homeRecommendSucaiDetailBean.getBuyCount()));

                // 积分和价格
                if (homeRecommendSucaiDetailBean.getPriceType().equals("1")) { // RMB
                    // Price type "1" shows a yuan price and hides the buy button; any other type
                    // shows the price as points and keeps the button.
                    jifenTit.setText("价格：");
                    jifenTv.setText(homeRecommendSucaiDetailBean.getPrice() + "元");
                    buyBtn.setVisibility(View.GONE);
                } else {
                    jifenTit.setText("积分：");
                    jifenTv.setText(homeRecommendSucaiDetailBean.getPrice());
                }

                if (homeRecommendSucaiDetailBean.isIsSelf()) { // 自用款式
                    ziyin.setVisibility(View.VISIBLE);
                } else {
                    ziyin.setVisibility(View.GONE);
                }

                // The free badge shows when the price parses to zero or less, such as "0" or
                // "0.00"; "12" hides it.
                if (StringHelper.toDouble(homeRecommendSucaiDetailBean.getPrice()) > 0) {
                    mianfei.setVisibility(View.GONE);
                } else {
                    mianfei.setVisibility(View.VISIBLE);
                }

                // An already-bought work overrides the price area set above: the button is hidden
                // and the amount is replaced by "已购买".
                if (homeRecommendSucaiDetailBean.isIsBuy()) {
                    buyBtn.setVisibility(View.GONE);
                    jifenTv.setText("已购买");
                    jifenTit.setVisibility(View.GONE);
                }

                if (homeRecommendSucaiDetailBean.isIsCollect()) { // 显示收藏图标
                    rightBtn.setImageResource(R.drawable.nav_collect_highlighted);
                } else {
                    rightBtn.setImageResource(R.drawable.nav_collect);
                }

                // 设置标签数据
                setTagDatas(homeRecommendSucaiDetailBean.getTags());

                // 是否是VIP用户
                if (homeRecommendSucaiDetailBean.getTagsType() != null && homeRecommendSucaiDetailBean.getTagsType().size() > 0) {

                    // VIP styling needs the buy permission plus the VIP level that matches a tag
                    // type. It changes the button text and shows the vip icon, but leaves the
                    // displayed price as it is.
                    if (SystemTreeHelper.isContains(mContext, "app-pgc-buy")) {

                        if (homeRecommendSucaiDetailBean.getTagsType().contains("1")) {
                            // 个人
                            if (SystemTreeHelper.isContains(mContext, "personal-vip")) {
                                buyBtn.setText("VIP购买");
                                vip.setVisibility(View.VISIBLE);
                            }
                        }

                        if (homeRecommendSucaiDetailBean.getTagsType().contains("2")) {

                            // 企业
                            if (SystemTreeHelper.isContains(mContext, "enterprise-vip")) {
                                buyBtn.setText("VIP购买");
                                vip.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }


                // The work's description is rendered in the custom web view.
                webView.loadData(homeRecommendSucaiDetailBean.getDescription());
            }
        } else if (eventTag == ApiContants.EventTags.BUYORDERWORK) { // 购买
            // Applies the same bought state as the page-data branch, then opens BuySuccessActivity
            // with the amount paid ("0" for a matching VIP) and type SUCAI.
            dimissProgressSuccess();
            buyBtn.setVisibility(View.GONE);
            jifenTv.setText("已购买");
            jifenTit.setVisibility(View.GONE);

            Bundle bundle = new Bundle();
            String pirce = homeRecommendSucaiDetailBean.getPrice();

            if (SystemTreeHelper.isContains(mContext, "app-pgc-buy")) {
                if (homeRecommendSucaiDetailBean.getTagsType().contains("1")) {
                    // 个人
                    if (SystemTreeHelper.isContains(mContext, "personal-vip")) {
                        pirce = "0";
                    }
                }

                if (homeRecommendSucaiDetailBean.getTagsType().contains("2")) {

                    // 企业
                    if (SystemTreeHelper.isContains(mContext, "enterprise-vip")) {
                        pirce = "0";
                    }
                }
            }
            bundle.putString("data", pirce);
            bundle.putString("type", "SUCAI");
            CommonHelper.goActivity(mContext, BuySuccessActivity.class, bundle);
        } else if (eventTag == ApiContants.EventTags.DELCOLLECTTOOL) {//取消收藏
            if (HttpStatusHelper.isSuccess(result)) {
                dimissProgressSuccess();
                // The local flag is flipped so that the next tap on the collect button sends the
                // add request.
                homeRecommendSucaiDetailBean.setIsCollect(false);
                showToast("取消收藏成功");
                rightBtn.setImageResource(R.drawable.nav_collect);
            } else {
                dimissProgressFail();
                showToast("取消收藏失败");
            }

            // Posted whether or not the request succeeded, so listeners for
            // COLLECTION_SUCAI_UPDATE hear about both outcomes.
            EventBus.getDefault().post(new PostResult("COLLECTION_SUCAI_UPDATE"));
        } else if (eventTag == ApiContants.EventTags.ADDCOLLECTTOOL) {//收藏
            if (HttpStatusHelper.isSuccess(result)) {
                dimissProgressSuccess();
                // The local flag is flipped so that the next tap sends the delete request.
                homeRecommendSucaiDetailBean.setIsCollect(true);
                showToast("收藏成功");
                rightBtn.setImageResource(R.drawable.nav_collect_highlighted);
            } else {
                dimissProgressFail();
                showToast("收藏失败");
            }

            EventBus.getDefault().post(new PostResult("COLLECTION_SUCAI_UPDATE"));
        }
    }

    /**
     * 设置标签数据
     *
     * @param tags
     */
    public void setTagDatas(List<String> tags) {
        // Each tag becomes a TextView, inflated with the flow layout as parent but not attached,
        // so the adapter can add it itself.
        mInflater = LayoutInflater.from(mContext);
        idFlowlayout.setAdapter(new TagAdapter<String>(tags) {

            @Override
            public View getView(FlowLayout parent, int position, String data) {
                TextView tv = (TextView) mInflater.inflate(R.layout.layout_imageaddtag_item, idFlowlayout, false);
                tv.setText(data);
                return tv;
            }
        });
    }


    /**
     * A reply that the server marked as an error hides the progress and shows its message.
     */
    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        dimissProgress();
        showToast(msg);
    }

    /**
     * A failed request also hides the progress and shows its message.
     */
    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        dimissProgress();
        showToast(msg);
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        // Only the start of a request shows progress; hiding it is left to the reply and error
        // handlers.
        if (status) showProgress();
    }

    /**
     * 展示示例图 设置轮巡器
     */
    public void setConvenientBanner(List<String> localImages) {
        // Each string in localImages is a file id that LocalImageHolderView turns into a preview
        // image. Tapping an item does nothing, and the page indicator is centred.
        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public LocalImageHolderView createHolder(View itemView) {
                        return new LocalImageHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.view_convenientbanner2;
                    }
                }, localImages)
                //设置指示器的图标
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }
                })
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    /**
     * Keeps the page view from initView so that updateUI can find its img child and load the
     * preview for the given id into it.
     */
    public class LocalImageHolderView extends Holder<String> {
        View view;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            view = itemView;
        }

        @Override
        public void updateUI(String data) {
            GlideHelper.loadInside(mContext, (ImageView) view.findViewById(R.id.img), "http://api.catalog.example//File/SVG/Preview/" + data);
        }
    }

    /**
     * Callback from DialogBuyWindows after the user confirms; it sends the order request.
     */
    @Override
    public void onBuyClick() {
        toRequest(ApiContants.EventTags.BUYORDERWORK);
    }

    String collectFolderId;

    /**
     * Called by DialogMyCollect with the chosen folder id; stores it and requests the ADDCOLLECT
     * tag.
     */
    @Override
    public void itemCollect(String collectFolderId) {
        this.collectFolderId = collectFolderId;
        toRequest(ApiContants.EventTags.ADDCOLLECT);

    }
}
