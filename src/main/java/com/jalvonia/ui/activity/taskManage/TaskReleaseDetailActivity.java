/*
 * Shows the detail of one task release, chosen from a list passed in the launching intent and
 * fetched from the server by that item's id. initViewsAndEvents reads the list and index,
 * toRequest builds the GET path, and getRequestData parses the reply into taskReleaseDetailBean.
 * getRequestData then sets the audit panel, the approve and reject buttons, the image banner and
 * two label lists. The bean field is shared with the button listeners, which read it when clicked.
 * An update event re-runs the same request, and every view step clears or overwrites earlier
 * state, so a reload can run any number of times.
 */
package com.jalvonia.ui.activity.taskManage;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.TaskReleaseBean;
import com.jalvonia.been.TaskReleaseDetailBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.BaseActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.MyLayoutManager;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.UserInfoMsgHelper;
import com.jalvonia.view.LableViewTaskRelease;
import com.jalvonia.view.MyScrollView2;

import java.util.HashMap;
import java.util.List;

/**
 * The view-pager listener methods only write log lines; no paging state is kept here.
 */
public class TaskReleaseDetailActivity extends BaseActivity implements ICommonViewUi, MyLayoutManager.OnViewPagerListener {
    @BindView(R.id.item)
    RelativeLayout item;
    @BindView(R.id.myScrollView)
    MyScrollView2 myScrollView;
    @BindView(R.id.auditing_value_tv)
    TextView auditingValueTv;
    @BindView(R.id.auditing_name_tv)
    TextView auditingNameTv;
    @BindView(R.id.auditing_date_tv)
    TextView auditingDateTv;
    @BindView(R.id.auditing_layout)
    LinearLayout auditingLayout;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.no_agree_tv)
    TextView noAgreeTv;
    @BindView(R.id.agree_tv)
    TextView agreeTv;
    @BindView(R.id.theme_layout)
    LinearLayout themeLayout;
    @BindView(R.id.detail_layout)
    LinearLayout detailLayout;
    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * Latest parsed detail; replaced on each successful response and read by the button listeners
     * at click time.
     */
    TaskReleaseDetailBean taskReleaseDetailBean;
    /**
     * List from the intent's "data" extra; only the entry at currentPostion is used, for its id.
     */
    List<TaskReleaseBean> taskReleaseBeans;
    /**
     * Index into taskReleaseBeans from the "postion" extra; it does not change while the screen
     * lives.
     */
    int currentPostion = 0;

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true goes with the onEvent override below, which reloads on an update tag.
        return true;
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        // Every tag gets the base handling called above, and only "TASKWAIT_UPDATE" also triggers
        // a reload.
        if (postResult.getTag().equals("TASKWAIT_UPDATE")) {
            toRequest(ApiContants.EventTags.TASKORDERDETAIL);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.adapter_taskreleasedetail_item;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("订货会资料");
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        // Both extras must be present: a missing bundle fails here, and an index outside the list
        // fails when toRequest calls get.
        taskReleaseBeans = (List<TaskReleaseBean>) getIntent().getExtras().getSerializable("data");
        currentPostion = getIntent().getExtras().getInt("postion");
        // The first load runs right away; later loads come from onEvent.
        toRequest(ApiContants.EventTags.TASKORDERDETAIL);
    }

    @Override
    public void toRequest(int eventTag) {
        // Any other tag is ignored, so nothing is sent for it.
        if (eventTag == ApiContants.EventTags.TASKORDERDETAIL) {
            HashMap<String, String> hashMap = new HashMap<>();
            // GET with an empty parameter map; the path ends with the item id, so an id of 42
            // requests "developService/ControlOrderDataTask/42".
            iCommonRequestPresenter.requestGet(
                    eventTag,
                    mContext,
                    "developService/ControlOrderDataTask/" + taskReleaseBeans.get(currentPostion).getId(),
                    hashMap);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.TASKORDERDETAIL) {
            // The bean is read from the "content" member of the JSON reply.
            taskReleaseDetailBean = new JsonHelper<TaskReleaseDetailBean>(TaskReleaseDetailBean.class).getData(result, "content");
            // An empty status hides the audit panel and both buttons, and "0", "1" and "2" hide
            // only the panel. "3" shows the panel with remark, date and approver name, and any
            // other value leaves the panel as it was. The check below sets button visibility again
            // in every case.
            if (StringHelper.isEmpty(taskReleaseDetailBean.getApprovalStatus())) {
                auditingLayout.setVisibility(View.GONE);
                agreeTv.setVisibility(View.GONE);
                noAgreeTv.setVisibility(View.GONE);
            } else if (taskReleaseDetailBean.getApprovalStatus().equals("0")) {

                auditingLayout.setVisibility(View.GONE);
            } else if (taskReleaseDetailBean.getApprovalStatus().equals("1")) {
                auditingLayout.setVisibility(View.GONE);
            } else if (taskReleaseDetailBean.getApprovalStatus().equals("2")) {
                auditingLayout.setVisibility(View.GONE);
            } else if (taskReleaseDetailBean.getApprovalStatus().equals("3")) {
                auditingLayout.setVisibility(View.VISIBLE);
                auditingValueTv.setText(taskReleaseDetailBean.getApprovalRemark());
                auditingDateTv.setText(taskReleaseDetailBean.getApprovalDate());
                auditingNameTv.setText(taskReleaseDetailBean.getApprovalUser().getUserName());
            }
            // The buttons show only for status "3" when the approver id equals the logged-in
            // user's id; otherwise both are hidden.
            if (taskReleaseDetailBean.getStatus().equals("3")
                    && taskReleaseDetailBean.getApprovalUserId().equals(UserInfoMsgHelper.getResult(mContext).getUserId())) {
                agreeTv.setVisibility(View.VISIBLE);
                noAgreeTv.setVisibility(View.VISIBLE);
            } else {
                agreeTv.setVisibility(View.GONE);
                noAgreeTv.setVisibility(View.GONE);
            }


            // Each banner page inflates view_convenientbanner and is filled by
            // LocalImageHolderView with one sample file; the banner uses a normal and a focused
            // indicator drawable, centred horizontally.
            convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                @Override
                public LocalImageHolderView createHolder(View itemView) {
                    return new LocalImageHolderView(itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.view_convenientbanner;
                }
            }, taskReleaseDetailBean.getSampleFileList())
                    //设置两个点图片作为翻页指示器，不设置则没有指示器
                    .setPageIndicator(
                            new int[]{R.drawable.ic_page_indicator,
                                    R.drawable.ic_page_indicator_focused})
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                        }
                    })
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

            // Clearing first keeps a reload from stacking a second copy of each label row.
            themeLayout.removeAllViews();
            themeLayout.addView(new LableViewTaskRelease(mContext, "主题", taskReleaseDetailBean.getTheme()));
            themeLayout.addView(new LableViewTaskRelease(mContext, "系列", taskReleaseDetailBean.getSeries()));
            themeLayout.addView(new LableViewTaskRelease(mContext, "波段", taskReleaseDetailBean.getBandFillName()));
            detailLayout.removeAllViews();
            detailLayout.addView(new LableViewTaskRelease(mContext, "设计号", taskReleaseDetailBean.getDesignNumber()));
            detailLayout.addView(new LableViewTaskRelease(mContext, "款号", taskReleaseDetailBean.getStyleNumber()));
            detailLayout.addView(new LableViewTaskRelease(mContext, "成本价(￥)", taskReleaseDetailBean.getCostPrice()));
            detailLayout.addView(new LableViewTaskRelease(mContext, "倍率", taskReleaseDetailBean.getRate()));
            // This tag price is derived on the device by StringHelper.mul from cost price and rate
            // and made text by appending an empty string, while the next row shows the tag price
            // sent by the server.
            detailLayout.addView(new LableViewTaskRelease(mContext, "吊牌价(￥)", StringHelper.mul(taskReleaseDetailBean.getCostPrice(), taskReleaseDetailBean.getRate()) + ""));
            detailLayout.addView(new LableViewTaskRelease(mContext, "确认吊牌价(￥)", taskReleaseDetailBean.getTagPrice()));
            detailLayout.addView(new LableViewTaskRelease(mContext, "码数", taskReleaseDetailBean.getAttributeListSizeStr()));
            detailLayout.addView(new LableViewTaskRelease(mContext, "颜色", taskReleaseDetailBean.getAttributeListColorStr()));
            // Listeners are set again on every load; both open TaskReleaseRefuteActivity with the
            // audit approval id under "data" and differ only in the "isAgree" flag, false here and
            // true below.
            noAgreeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", taskReleaseDetailBean.getAuditApprovalId());
                    bundle.putBoolean("isAgree", false);
                    CommonHelper.goActivity(mContext, TaskReleaseRefuteActivity.class, bundle);
                }
            });
            agreeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", taskReleaseDetailBean.getAuditApprovalId());
                    bundle.putBoolean("isAgree", true);
                    CommonHelper.goActivity(mContext, TaskReleaseRefuteActivity.class, bundle);

                }
            });
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // Errors from either callback appear as a toast, and whatever was shown before stays on
        // screen.
        showToast(msg);
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        showToast(msg);
    }

    @Override
    public void isRequesting(int eventTag, boolean isRequesting) {
        // Progress is shown while a request runs and dismissed when it ends.
        if (isRequesting) {
            showProgress();
        } else {
            dimissProgress();
        }
    }

    @Override
    public void onInitComplete(View view) {

    }

    @Override
    public void onPageRelease(boolean isNext, int position, View view) {
        Log.e("Task", "释放位置:" + position + " 下一页:" + isNext);
    }

    @Override
    public void onPageSelected(int position, boolean isBottom, View view) {
        Log.e("Task", "选中位置:" + position + "  是否是滑动到底部:" + isBottom);
    }

    /**
     * Banner page holder; as an inner class it uses the activity's mContext to load images.
     */
    public class LocalImageHolderView extends Holder<TaskReleaseDetailBean.SampleFileListBean> {
        View view;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            // Keeps the page view so updateUI can find its image view.
            view = itemView;
        }

        @Override
        public void updateUI(TaskReleaseDetailBean.SampleFileListBean data) {
            // Looks up the image view on each update and loads the file url appended to a fixed
            // base address, with pic_empty_image as the placeholder.
            GlideHelper.load(mContext, (ImageView) view.findViewById(R.id.img), "http://images.example/Image/business/" + data.getFileUrl(), R.drawable.pic_empty_image);

        }
    }
}
