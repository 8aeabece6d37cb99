/*
 * A React Native banner view: a full-size ViewPager with one image page per BannerBean, each
 * showing the bean's cover through GlideHelper. The same view is the callback target of a common
 * request presenter. A GETBANNER reply is parsed, its banner value is saved as a preference
 * string, and an updateData event goes to JS. Other tags and request errors are ignored. The pager
 * adapter reads the datas field on every call, so setDatas swaps the field before it notifies.
 */
package com.jalvonia.module.viewpager.cus;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.BannerBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.module.viewpager.cus.holder.CBViewHolderCreator;
import com.jalvonia.module.viewpager.cus.holder.Holder;
import com.jalvonia.module.viewpager.cus.view.CBRelativeLayout;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.PreferenceHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The home banner of the React Native page: one page per banner, made by its holder. toRequest
 * fetches the banners into the HOMEBANNER cache and tells JS through updateData; JS answers with
 * the updateData command, which hands the cached list to setDatas.
 */
public class ConvenientBanner extends CBRelativeLayout implements ICommonViewUi {
    private ViewPager viewPager;
    /**
     * Starts empty, so the adapter reports zero pages until the first setDatas.
     */
    private List<BannerBean> datas = new ArrayList<>();
    /**
     * Each page gets a new holder, so each holder owns exactly one ImageView.
     */
    private CBViewHolderCreator<Holder<BannerBean>> holderCreator = new CBViewHolderCreator<Holder<BannerBean>>() {
        @Override
        public Holder<BannerBean> createHolder() {
            return new ImageHolder();
        }
    };
    /**
     * The presenter is given this view as its ICommonViewUi.
     */
    private ICommonRequestPresenter iCommonRequestPresenter;

    public ConvenientBanner(Context context) {
        super(context);
        iCommonRequestPresenter = new CommonRequestPresenterImpl(context, this);
        viewPager = new ViewPager(context);
        // A ViewPager needs an id to save and restore its state.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return datas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            // Builds the page from a new holder and binds the bean at that position. It returns
            // the view itself as the page key, which isViewFromObject compares by identity.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Holder<BannerBean> holder = holderCreator.createHolder();
                View view = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, datas.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so a new list
            // shows at once instead of keeping old images.
            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
    }

    /**
     * The list is kept by reference, not copied, and must not be null because getCount calls size
     * on it.
     */
    public void setDatas(List<BannerBean> datas) {
        this.datas = datas;
        viewPager.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void toRequest(int eventTag) {
        // Only the GETBANNER tag starts a request, with no query parameters. Any other tag does
        // nothing.
        if (eventTag == ApiContants.EventTags.GETBANNER) {
            iCommonRequestPresenter.requestGet(eventTag, getContext(), ApiContants.Urls.GETBANNER, new HashMap<String, String>());
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.GETBANNER) {
            try {
                // Expects the reply shaped as {"data":{"banner":...}} and keeps banner in its
                // string form. A missing key throws JSONException, which is only logged, so no
                // event reaches JS.
                String bannerImgs = new JSONObject(result).getJSONObject("data").getString("banner");
                // The value is stored before the event is sent. The cast assumes the view was
                // built with a ReactContext, and getId is the React tag the event is routed by.
                PreferenceHelper.setPrefString(getContext(), "HOMEBANNER", bannerImgs);
                ((ReactContext) getContext()).getJSModule(RCTEventEmitter.class).receiveEvent(getId(), "updateData", null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Failures are dropped and the banner keeps its current pages.
     */
    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
    }

    /**
     * UpdateUI must run after createView, otherwise imageView is still null.
     */
    class ImageHolder implements Holder<BannerBean> {
        ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // Center-crop fills the whole page, trimming whatever doesn't fit.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, BannerBean data) {
            GlideHelper.load(context, imageView, data.getCover());
        }
    }
}
