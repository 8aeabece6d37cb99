/*
 * Shows the detail page for one design pattern. It reads a product id from the launching intent,
 * asks for the detail and records a view, then fills the banner, attribute rows, price and collect
 * icon from the parsed bean. Every user action (chat, buy, collect toggle) goes through click,
 * which does nothing until that bean has arrived. Requests leave through toRequest with an event
 * tag and return to getRequestData with the same tag, so each request branch pairs with a response
 * branch by tag. Buying runs from click to DialogBuyWindows, then onBuyClick, then the order
 * request, and ends in BuySuccessActivity.
 */
package com.jalvonia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.HomeRecommendTuanDetailBean;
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
import com.tencent.TIMConversationType;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 图案详情
 */
public class HomeRecommendTuanDetailActivity extends BaseActivity implements ICommonViewUi, DialogBuyWindows.IBuyListener, DialogMyCollect.ItemCollect {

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
    @BindView(R.id.vip)
    ImageView vip;
    /**
     * Product id taken from the intent extra "data". It is appended to every request path, so it
     * must be set before any toRequest call.
     */
    String productId;
    /**
     * Null until the detail response is parsed. click checks it, and the buy and collect branches
     * read its tags, price, name and collect flag.
     */
    HomeRecommendTuanDetailBean homeRecommendTuanDetailBean;
    /**
     * Created in initViewsAndEvents with this activity as both the context and the result
     * callback.
     */
    ICommonRequestPresenter iCommonRequestPresenter;

    /**
     * 是否绑定事件
     */
    @Override
    protected boolean isBindEventBusHere() {
        // This screen subscribes to nothing. It still posts collect updates through
        // EventBus.getDefault(), which needs no registration.
        return false;
    }

    /**
     * 加载布局
     *
     * @return
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recommend_tuan_detail;
    }

    /**
     * 加载数据
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("图案详情");
        // The presenter must exist and productId must be read before the two requests below,
        // because toRequest uses both.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        // Throws if the intent has no extras. A missing "data" key leaves productId null, and each
        // request path then ends in "null".
        productId = getIntent().getExtras().getString("data");
        setToolbarRightImg(R.drawable.nav_collect);
        // The detail request (DESIGNPRODUCT) is the one whose response fills the screen.
        toRequest(ApiContants.EventTags.DESIGNPRODUCT);
        toRequest(ApiContants.EventTags.ADDVIEWPATTERN);
    }

    /**
     * 设置监听
     *
     * @param view
     */
    @OnClick({R.id.right_btn, R.id.buy_btn, R.id.call_icon})
    public void click(View view) {
        // All three buttons are ignored until the detail has loaded, because each branch reads the
        // bean.
        if (homeRecommendTuanDetailBean != null) {
            if (view.getId() == R.id.call_icon) {
                Intent intent = new Intent(mContext, ChatActivity.class);
                // Opens a one-to-one chat with the contact id from the detail.
                intent.putExtra("identify", homeRecommendTuanDetailBean.getContactId());
                intent.putExtra("type", TIMConversationType.C2C);
                mContext.startActivity(intent);
            } else if (view.getId() == R.id.buy_btn) {//购买
                if (SystemTreeHelper.isContains(mContext, "app-pgc-buy")) {//权限
                    String pirce = homeRecommendTuanDetailBean.getPrice();
                    // The dialog price drops to "0" when the item has tag "1" and the user has
                    // personal-vip, or tag "2" and enterprise-vip. For example, tags ["2"] with
                    // enterprise-vip gives "0", but with only personal-vip the listed price stays.
                    // toRequest and getRequestData repeat this check, so the dialog, the order and
                    // the success screen agree.
                    if (homeRecommendTuanDetailBean.getTags().contains("1") && SystemTreeHelper.isContains(mContext, "personal-vip")) {
                        pirce = "0";
                    }
                    if (homeRecommendTuanDetailBean.getTags().contains("2") && SystemTreeHelper.isContains(mContext, "enterprise-vip")) {
                        pirce = "0";
                    }
                    // This activity is the buy listener, so confirming the dialog calls
                    // onBuyClick.
                    new DialogBuyWindows(mContext, pirce, this).show();
                } else {
                    showToast("您没有购买权限");
                }
            } else if (view.getId() == R.id.right_btn) {
                // Picks delete or add from the current collect flag. The response handler flips
                // that flag, so the next tap goes the other way.
                if (homeRecommendTuanDetailBean.isIsCollect()) {
                    toRequest(ApiContants.EventTags.DELCOLLECTTOOL);
                } else {
                    toRequest(ApiContants.EventTags.ADDCOLLECTTOOL);
                }
            }
        }
    }

    /**
     * 请求接口方法
     *
     * @param eventTag
     */
    @Override
    public void toRequest(int eventTag) {
        // Each branch pairs by tag with a response branch in getRequestData. A tag with no branch
        // here sends nothing.
        if (eventTag == ApiContants.EventTags.DesignPatternProduct) {
            HashMap<String, String> hashMap = new HashMap<>();
            iCommonRequestPresenter.requestGet(eventTag, mContext, "design/DesignPattern/Product/" + productId, hashMap);
        } else if (eventTag == ApiContants.EventTags.DESIGNPRODUCT) {//详情
            HashMap<String, String> hashMap = new HashMap<>();
            iCommonRequestPresenter.requestGet(eventTag, mContext, "Design/DesignPatternkit/product/" + productId, hashMap);
        } else if (eventTag == ApiContants.EventTags.BUTORDERPATTERN) {//购买
            HashMap<String, String> hashMap = new HashMap<>();
            // isFree is added only under the same tag and VIP permission pairs that zero the
            // dialog price. Otherwise the map goes out empty.
            if (SystemTreeHelper.isContains(mContext, "app-pgc-buy")) {//权限
                if (homeRecommendTuanDetailBean.getTags().contains("1") && SystemTreeHelper.isContains(mContext, "personal-vip")) {
                    hashMap.put("isFree", "true");
                }
                if (homeRecommendTuanDetailBean.getTags().contains("2") && SystemTreeHelper.isContains(mContext, "enterprise-vip")) {
                    hashMap.put("isFree", "true");
                }
            }
            iCommonRequestPresenter.request(eventTag, mContext, "Integral/OrderPattern/" + productId, hashMap);
        } else if (eventTag == ApiContants.EventTags.DELCOLLECTTOOL) {//取消收藏
            HashMap<String, String> map = new HashMap<>();
            map.put("ids", productId);
            map.put("type", "kit_pic");
            // Deletes by id with type kit_pic. The add branch sends the same type, with this id as
            // linkId.
            iCommonRequestPresenter.del(eventTag, mContext, "User/Personal/DesignToolCollect/", map);
        } else if (eventTag == ApiContants.EventTags.ADDCOLLECTTOOL) {//收藏
            HashMap<String, String> map = new HashMap<>();
            map.put("name", homeRecommendTuanDetailBean.getProductName());
            map.put("linkId", productId);
            map.put("type", "kit_pic");
            iCommonRequestPresenter.request(eventTag, mContext, "User/Personal/DesignToolCollect/Add", map);
        } else if (eventTag == ApiContants.EventTags.ADDVIEWPATTERN) {//浏览次数
            HashMap<String, String> map = new HashMap<>();
            iCommonRequestPresenter.request(eventTag, mContext, "design/DesignPattern/product/addview/" + productId, map);
        }
    }

    /**
     * 请求返回
     *
     * @param eventTag
     * @param result
     */
    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.DESIGNPRODUCT) {
            // Detail response: parses the "content" object, then rebuilds the page from it.
            dimissProgressSuccess();
            homeRecommendTuanDetailBean = (HomeRecommendTuanDetailBean) new JsonHelper(HomeRecommendTuanDetailBean.class).getData(result, "content");
            setConvenientBanner(homeRecommendTuanDetailBean.getPicList());
            goodsNameTv.setText(homeRecommendTuanDetailBean.getProductName());
            // Clears old rows, so a repeated detail response doesn't stack duplicate rows.
            valueLayout.removeAllViews();
            valueLayout.addView(new LableView8(this, "上架时间", DateHelper.UTCStringtODefaultStringDay(homeRecommendTuanDetailBean.getUpdateTime())));
            valueLayout.addView(new LableView8(this, "附件格式", homeRecommendTuanDetailBean.getAttachmentFormat()));
            // Stays "0" if parsing or formatting throws, which gives "0MB".
            String mb = "0";
            try {
                DecimalFormat df = new DecimalFormat("######0.00");
                // Converts bytes to megabytes with two decimals. 2097152 gives 2.0, shown as
                // "2.00MB". 524288 gives "0.50MB", because the pattern keeps one integer digit.
                mb = df.format(StringHelper.toDouble(homeRecommendTuanDetailBean.getAttachmentSize()) / 1024 / 1024);
            } catch (Exception ex) {

            }
            valueLayout.addView(new LableView8(this, "附件大小", mb + "MB"));
            valueLayout.addView(new LableView8(this, "适用场景", homeRecommendTuanDetailBean.getSuitableScene()));
            valueLayout.addView(new LableView8(this, "适用对象", homeRecommendTuanDetailBean.getSuitableCustomerName()));
            valueLayout.addView(new LableView8(this, "适用季度", homeRecommendTuanDetailBean.getSeasonName()));
            valueLayout.addView(new LableView8(this, "图案类型", homeRecommendTuanDetailBean.getPatternTypeName()));
            valueLayout.addView(new LableView8(this, "主色调", homeRecommendTuanDetailBean.getPatternHueName()));
            // Unit "1" is priced in yuan and hides the buy button. Any other unit shows points and
            // keeps the button.
            if (homeRecommendTuanDetailBean.getUnit().equals("1")) {
                jifenTit.setText("价格：");
                jifenTv.setText(homeRecommendTuanDetailBean.getPrice() + "元");
                buyBtn.setVisibility(View.GONE);
            } else {
                jifenTit.setText("积分：");
                jifenTv.setText(homeRecommendTuanDetailBean.getPrice());
            }
            // Runs after the unit check, so a bought item always ends with the button hidden and
            // 已购买 in place of the price.
            if (homeRecommendTuanDetailBean.isIsBuy()) {
                buyBtn.setVisibility(View.GONE);
                jifenTv.setText("已购买");
                jifenTit.setVisibility(View.GONE);
            }
            // Only relabels the button and shows the VIP badge. The button text changes even when
            // the button was hidden above.
            if (homeRecommendTuanDetailBean.getTags() != null && homeRecommendTuanDetailBean.getTags().size() > 0) {
                if (SystemTreeHelper.isContains(mContext, "app-pgc-buy")) {//权限
                    if (homeRecommendTuanDetailBean.getTags().contains("1")&&SystemTreeHelper.isContains(mContext, "personal-vip")) {
                        buyBtn.setText("VIP购买");
                        vip.setVisibility(View.VISIBLE);
                    }
                    if (homeRecommendTuanDetailBean.getTags().contains("2")&&SystemTreeHelper.isContains(mContext, "enterprise-vip")) {
                        buyBtn.setText("VIP购买");
                        vip.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The icon follows the server's collect flag, which click uses to choose add or
            // delete.
            if (homeRecommendTuanDetailBean.isIsCollect()) {
                rightBtn.setImageResource(R.drawable.nav_collect_highlighted);
            } else {
                rightBtn.setImageResource(R.drawable.nav_collect);
            }
        } else if (eventTag == ApiContants.EventTags.BUTORDERPATTERN) {
            // Order response: marks the page as bought, then opens BuySuccessActivity with the
            // price paid and type TUAN.
            dimissProgressSuccess();
            buyBtn.setVisibility(View.GONE);
            jifenTv.setText("已购买");
            jifenTit.setVisibility(View.GONE);
            Bundle bundle = new Bundle();
            // Recomputes the same VIP zero price the dialog showed, so the success screen gets "0"
            // for a free VIP purchase.
            String pirce = homeRecommendTuanDetailBean.getPrice();
            if (SystemTreeHelper.isContains(mContext, "app-pgc-buy")) {//权限
                if (homeRecommendTuanDetailBean.getTags().contains("1") && SystemTreeHelper.isContains(mContext, "personal-vip")) {
                    pirce = "0";
                }
                if (homeRecommendTuanDetailBean.getTags().contains("2") && SystemTreeHelper.isContains(mContext, "enterprise-vip")) {
                    pirce = "0";
                }
            }
            bundle.putString("data", pirce);
            bundle.putString("type", "TUAN");
            CommonHelper.goActivity(mContext, BuySuccessActivity.class, bundle);
        } else if (eventTag == ApiContants.EventTags.DELCOLLECTTOOL) {
            // Success clears the flag and resets the icon. Failure leaves both as they were, so
            // the next tap sends delete again.
            if (HttpStatusHelper.isSuccess(result)) {
                dimissProgressSuccess();
                homeRecommendTuanDetailBean.setIsCollect(false);
                showToast("取消收藏成功");
                rightBtn.setImageResource(R.drawable.nav_collect);
            } else {
                dimissProgressFail();
                showToast("取消收藏失败");
            }
            // Posted after success or failure alike, so subscribers hear of every finished delete
            // attempt.
            EventBus.getDefault().post(new PostResult("COLLECTION_TUAN_UPDATE"));
        } else if (eventTag == ApiContants.EventTags.ADDCOLLECTTOOL) {
            if (HttpStatusHelper.isSuccess(result)) {
                dimissProgressSuccess();
                homeRecommendTuanDetailBean.setIsCollect(true);
                showToast("收藏成功");
                rightBtn.setImageResource(R.drawable.nav_collect_highlighted);
            } else {
                dimissProgressFail();
                showToast("收藏失败");
            }
            // Posted whatever the outcome, the same as after a delete.
            EventBus.getDefault().post(new PostResult("COLLECTION_TUAN_UPDATE"));
        }
    }

    /**
     * 成功异常返回
     */
    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // Both exception callbacks hide the progress and show the message. No state changes, so
        // the user can try again.
        dimissProgress();
        showToast(msg);
    }

    /**
     * 失败异常返回
     */
    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        dimissProgress();
        showToast(msg);
    }

    /**
     * 请求状态
     */
    @Override
    public void isRequesting(int eventTag, boolean status) {
        // Only shows progress. Hiding it is left to the response and exception handlers.
        if (status) {
            showProgress();
        }
    }

    /**
     * 设置轮播图
     *
     * @param localImages
     */
    public void setConvenientBanner(List<HomeRecommendTuanDetailBean.PicListBean> localImages) {
        //自定义你的Holder，实现更多复杂的界面，不一定是图片翻页，其他任何控件翻页亦可。
        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    // Each page uses view_convenientbanner and a LocalImageHolderView bound to one
                    // PicListBean from localImages.
                    @Override
                    public LocalImageHolderView createHolder(View itemView) {
                        return new LocalImageHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.view_convenientbanner;
                    }
                }, localImages)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }
                })
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    /**
     * 购买
     */
    @Override
    public void onBuyClick() {
        // Called back from DialogBuyWindows once the user confirms.
        toRequest(ApiContants.EventTags.BUTORDERPATTERN);
    }

    @Override
    public void itemCollect(String collectFolderId) {

    }

    /**
     * Inner, non-static class, so updateUI can use the activity's mContext to load images.
     */
    public class LocalImageHolderView extends Holder<HomeRecommendTuanDetailBean.PicListBean> {
        View view;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            // Keeps the page root so that updateUI can look up its img child on every bind.
            view = itemView;
        }

        @Override
        public void updateUI(HomeRecommendTuanDetailBean.PicListBean data) {
            //加载轮播图片
            GlideHelper.load(mContext, (ImageView) view.findViewById(R.id.img), data.getUrl());

        }
    }
}
