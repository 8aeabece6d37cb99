/*
 * Lets the user post a company announcement. A submit click checks the text box, sends its content
 * through the common request presenter, and the presenter's callbacks close the progress indicator
 * and show the outcome. The presenter is built in initViewsAndEvents with this activity as its
 * view callback, so results come back to getRequestData or to one of the two exception handlers,
 * each keyed by event tag. On success a PostResult carrying "NOTICEUPDATE" is posted on the
 * default EventBus so other screens can react, while this activity itself does not register on the
 * bus.
 */
package com.jalvonia.ui.activity.works;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.BaseActivity;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.http.HttpStatusHelper;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * @属性: 发布公告
 */
public class WorksNoticeReleaseActivity extends BaseActivity implements ICommonViewUi  {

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
    @BindView(R.id.value_ed)
    EditText valueEd;
    @BindView(R.id.submit_tv)
    TextView submitTv;

    /**
     * Created in initViewsAndEvents; toRequest uses it, so it must be set before any submit click.
     */
    ICommonRequestPresenter iCommonRequestPresenter;

    @Override
    protected boolean isBindEventBusHere() {
        // The screen only posts events and never receives them, so it stays off the bus.
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_worksnoticerelease;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("发布公告");
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
    }

    @OnClick(R.id.submit_tv)
    public void click() {
        // The empty check runs first; then length() counts UTF-16 chars, so 100 Chinese characters
        // is exactly the limit and 101 is refused.
        if (StringHelper.isEmpty(new EditText[]{valueEd})) {
            showToast("请输入内容");
        } else if (valueEd.getText().toString().length() > 100) {
            showToast("公告内容长度不能超过100个中文");
        } else {
            // The request is handed off before the progress indicator appears; every result and
            // exception callback below dismisses it again.
            toRequest(ApiContants.EventTags.PROCLAMATION);
            showProgress();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the bound views must already be in the window by
        // then.
        ButterKnife.bind(this);
    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.PROCLAMATION) {
            HashMap<String, String> hashMap = new HashMap<>();
            // The raw text is sent unchanged as Content, and isReadingTrace goes as the string
            // "true".
            hashMap.put("Content", valueEd.getText().toString());
            hashMap.put("isReadingTrace", "true");
            iCommonRequestPresenter.request(eventTag, mContext, "Workbench/Company/Proclamation", hashMap);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.PROCLAMATION) {
            // Success is judged by HttpStatusHelper from the raw response string, not from a
            // parsed object.
            if (HttpStatusHelper.isSuccess(result)) {
                dimissProgressSuccess(true);
                showToast("发布成功");
                // Posted only on success, so listeners see "NOTICEUPDATE" once per published
                // notice.
                EventBus.getDefault().post(new PostResult("NOTICEUPDATE"));
            } else {
                dimissProgressFail();
                showToast("发布失败");
            }
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // Both exception callbacks end the same way as a failed result: progress closed and a
        // failure toast.
        dimissProgressFail();
        showToast("发布失败");
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        dimissProgressFail();
        showToast("发布失败");
    }

    @Override
    public void isRequesting(int eventTag, boolean isRequesting) {

    }
}
