/*
 * Shows the user's certificates one per page in a NoScrollViewpager, with a "current/total"
 * counter. When the screen opens, and whenever a "CERTIFICATEADD" PostResult arrives on EventBus,
 * toRequest asks for one page of up to 1000 items. getRequestData parses the reply into
 * mResultList and installs a fresh PAdapter. The adapter builds each page from a CertificateBean,
 * and the page listener computes the counter from the same list.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.CertificateBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.DateHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.view.NoScrollViewpager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *证书列表
 */

public class CertificateListActivity extends BaseActivity implements ICommonViewUi {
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
    @BindView(R.id.view_pager)
    NoScrollViewpager viewPager;
    @BindView(R.id.certificate_count_tv)
    TextView certificateCountTv;
    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * Replaced as a whole on each load rather than changed in place. Both the adapter and the
     * counter read whatever list this field holds.
     */
    List<CertificateBean> mResultList = new ArrayList<>();

    @Override
    protected boolean isBindEventBusHere() {
        // Returns true, unlike CertificateAddActivity, which posts the event this screen handles
        // in onEvent.
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_certificatelist;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("证书");
        setToolbarRightTv("添加");
        // Attaches the page listener before the first request, so the counter logic is in place
        // before any adapter is set.
        init();
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        toRequest(ApiContants.EventTags.CERTIFICATESLIST);
    }

    @OnClick(R.id.right_tv)
    public void click(View view) {
        if (view.getId() == R.id.right_tv) {
            // Opening the add screen changes nothing here directly; the list reloads later through
            // onEvent.
            CommonHelper.goActivity(this, CertificateAddActivity.class);

        }
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        if (postResult.getTag().equals("CERTIFICATEADD")) {
            toRequest(ApiContants.EventTags.CERTIFICATESLIST);
        }
    }

    private void init() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Shows the selected page plus one over the list size, so the second of five
                // certificates reads "2/5". It uses getCurrentItem rather than `position`, so
                // during a drag it shows the page that is still selected.
                certificateCountTv.setText(viewPager.getCurrentItem() + 1 + "/" + mResultList.size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.CERTIFICATESLIST) {
            HashMap<String, String> map = new HashMap<>();
            // Requests page 1 with a size of 1000, so every certificate up to 1000 arrives in a
            // single reply.
            map.put("currentPage", "1");
            map.put("pageSize", "1000");
            iCommonRequestPresenter.request(eventTag, this, "user/Personal/Certificates/list", map);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.CERTIFICATESLIST) {
            // Reads the array found under "content" then "items" in the reply into CertificateBean
            // objects.
            mResultList = new JsonHelper<CertificateBean>(CertificateBean.class).getDatas(result, "content", "items");
            // Keeps pages up to one step away from the current one; pages further away go through
            // destroyItem.
            viewPager.setOffscreenPageLimit(1);
            // A new adapter is set on every load, so the pager rebuilds its pages from the new
            // list.
            viewPager.setAdapter(new PAdapter());
            dimissProgressSuccess();
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        dimissProgressFail();
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        dimissProgressFail();
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        if (status) {
            showProgress();
        }
    }

    /**
     * Pages are built straight from mResultList, so getCount follows whatever list was last
     * loaded.
     */
    class PAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mResultList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            CertificateBean certificateBean = mResultList.get(position);
            View view = View.inflate(mContext, R.layout.fragment_certificate, null);
            ViewHolder viewHolder = new ViewHolder(view);
            GlideHelper.load(mContext, viewHolder.logoImg, certificateBean.getImg());
            viewHolder.certificateNameTv.setText(certificateBean.getName());
            // drawTime arrives as a UTC string and is converted by DateHelper before it is
            // displayed.
            viewHolder.certificateDateTv.setText(DateHelper.UTCStringtODefaultString(certificateBean.getDrawTime()));
            viewHolder.certificateRemakeTv.setText(certificateBean.getIntro());
            viewHolder.certificateTextTv.setText(certificateBean.getIssueUnit());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Created only while a page is being filled and not kept afterwards.
         */
        class ViewHolder {
            @BindView(R.id.logo_img)
            CircleImageView logoImg;
            @BindView(R.id.certificate_name_tv)
            TextView certificateNameTv;
            @BindView(R.id.certificate_text_tv)
            TextView certificateTextTv;
            @BindView(R.id.certificate_date_tv)
            TextView certificateDateTv;
            @BindView(R.id.certificate_remake_tv)
            TextView certificateRemakeTv;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
