/*
 * Shows a row of tabs loaded from the server for one control id, with a pager holding one
 * TaskReleaseFragment per tab, and relays selection-mode, select-all, agree and reject actions to
 * those pages over EventBus. initViewsAndEvents reads the id from the intent and calls toRequest;
 * getRequestData then rebuilds the tab views, the adapter and the starting selection. Tab clicks
 * come back through onTaskReleaseItemListener, which moves the pager. waitSubmit and isAll hold
 * the selection state shared by the toolbar handler, the page listener and each reload, and
 * isUpdate, set by a TASKWAIT_UPDATE event, makes the next reload open on the first tab whose
 * isShowOption is true.
 */
package com.jalvonia.ui.activity.taskManage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.TaskReleaseTabBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.BaseActivity;
import com.jalvonia.ui.fragment.TaskReleaseFragment;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.view.NoScrollViewpager;
import com.jalvonia.view.TaskReleaseTabItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskReleaseActivity extends BaseActivity implements ICommonViewUi, TaskReleaseTabItem.ITaskReleaseItemListener {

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
    @BindView(R.id.array_title_layout)
    LinearLayout arrayTitleLayout;
    @BindView(R.id.layout)
    HorizontalScrollView layout;
    @BindView(R.id.title)
    LinearLayout title;

    @BindView(R.id.all_icon)
    ImageView allIcon;
    @BindView(R.id.all_text)
    TextView allText;
    @BindView(R.id.rebut_tv)
    TextView rebutTv;
    @BindView(R.id.agree_tv)
    TextView agreeTv;
    @BindView(R.id.bottm_layout)
    RelativeLayout bottmLayout;

    @BindView(R.id.viewPager)
    NoScrollViewpager viewPager;
    HashMap<Integer, Fragment> mFragmentMap = new HashMap<>();

    List<TaskReleaseTabItem> taskReleaseTabItems=new ArrayList<>();
    List<TaskReleaseTabBean> taskReleaseTabBeans=new ArrayList<>();

    TaskReleaseTabBean taskReleaseTabBean;

    /**
     * Returning true opts into BaseActivity's EventBus handling; onEvent below is the handler for
     * PostResult events.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        // A TASKWAIT_UPDATE event reloads the tabs and flags the reload, so the response opens on
        // the first option-showing tab rather than tab 0.
        if(postResult.getTag().equals("TASKWAIT_UPDATE")){
            isUpdate=true;
            toRequest(ApiContants.EventTags.TASKORDERTAB);
        }
    }

    /**
     * waitSubmit is true while the toolbar shows 确定 and the bottom action bar is visible; isAll is
     * the current select-all toggle, flipped by all().
     */
    boolean waitSubmit=false;
    boolean isAll=false;

    ICommonRequestPresenter iCommonRequestPresenter;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_taskrelease;
    }

    /**
     * controlId ends the tab request path; getFragment passes the same intent extra to every page.
     */
    String controlId="";
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("订货会资料");
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        // The intent must carry extras, because getExtras() is dereferenced directly here.
        controlId=getIntent().getExtras().getString("data");
        toRequest(ApiContants.EventTags.TASKORDERTAB);
    }

    @OnClick(R.id.right_tv)
    public void right() {
        // The current label picks the direction: from 选择 it enters selection mode, posting false
        // and showing the bottom bar; from any other label it leaves, posting true and hiding it.
        // The label is the toggle state, mirrored in waitSubmit for page switches and reloads.
        if(rightTv.getText().toString().equals("选择")){
            EventBus.getDefault().post(new PostResult("TASKWAITSELECT", false));
            setToolbarRightTv("确定");
            bottmLayout.setVisibility(View.VISIBLE);
            waitSubmit=true;
        }else{
            EventBus.getDefault().post(new PostResult("TASKWAITSELECT", true));
            setToolbarRightTv("选择");
            bottmLayout.setVisibility(View.GONE);
            waitSubmit=false;
        }
    }


    @OnClick({R.id.all_icon,R.id.all_text})
    public void all() {
        // Flips the flag, swaps the icon to match and posts the new value, so starting from false
        // the pages receive true on odd clicks and false on even ones.
        isAll=!isAll;
        allIcon.setImageResource(isAll?R.drawable.tuku_ic_xuanzhaop_p:R.drawable.tuku_ic_xuanzhaop);
        EventBus.getDefault().post(new PostResult("TASKWAITSELECT_ALL", isAll));
    }


    @OnClick({R.id.rebut_tv,R.id.agree_tv})
    public void handle(View view) {
        // Both buttons share this handler; the clicked view's id picks the posted tag, and any
        // other id posts nothing.
        if(view.getId() == R.id.rebut_tv){
            EventBus.getDefault().post(new PostResult("TASKWAIT_REBUT"));
        }else if(view.getId() == R.id.agree_tv){
            EventBus.getDefault().post(new PostResult("TASKWAIT_AGREE"));
        }
    }

    public void initViewPager(){
        // The offscreen limit equals the tab count, so each page's fragment stays attached once
        // created; with 4 tabs all 4 are kept rather than one on each side. Pages change through
        // setCurrentItem from tab clicks.
        viewPager.setNoScroll(true);
        viewPager.setOffscreenPageLimit(taskReleaseTabBeans.size());
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only tabs whose isShowOption is true get the toolbar action, restored from
                // waitSubmit so switching pages keeps the mode the user left; other tabs get a
                // null label.
                if(taskReleaseTabBeans.get(position).isShowOption()){
                    if(waitSubmit){
                        setToolbarRightTv("确定");
                        bottmLayout.setVisibility(View.VISIBLE);
                    }else{
                        setToolbarRightTv("选择");
                        bottmLayout.setVisibility(View.GONE);
                    }
                }else{
                    setToolbarRightTv(null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onTaskReleaseItemListener(TaskReleaseTabBean bean) {
        // Deselects every tab item, then finds the clicked bean's position by reference, not
        // equals, and selects that item and page. The bean must be one of the instances in
        // taskReleaseTabBeans, or pos ends at the list size and get(pos) throws.
        taskReleaseTabBean=bean;
        for(TaskReleaseTabItem taskReleaseTabItem:taskReleaseTabItems){
            taskReleaseTabItem.setSelect(false);
        }
        int pos=0;
        for(TaskReleaseTabBean tabBean:taskReleaseTabBeans){
            if(tabBean == taskReleaseTabBean){
                break;
            }
            pos=pos+1;
        }
        taskReleaseTabItems.get(pos).setSelect(true);

        viewPager.setCurrentItem(pos);
    }

    @Override
    public void toRequest(int eventTag) {
       // Only the tab request is handled; the GET carries no query parameters, and its path ends
       // in controlId.
       if(eventTag == ApiContants.EventTags.TASKORDERTAB){
            HashMap<String, String> hashMap = new HashMap<>();
            iCommonRequestPresenter.requestGet(eventTag, mContext, "developService/ControlOrderDataTask/Tab/"+controlId, hashMap);

        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if(eventTag == ApiContants.EventTags.TASKORDERTAB){
            dimissProgressSuccess();
            try {
                // Clearing both lists and removing the old tab views first makes each response
                // fully replace the tabs instead of appending to them.
                taskReleaseTabBeans.clear();
                taskReleaseTabItems.clear();
                arrayTitleLayout.removeAllViews();
                taskReleaseTabBeans.addAll((List<TaskReleaseTabBean>) new JsonHelper(TaskReleaseTabBean.class).getDatas(result, "content"));
                int clickpostion=0;
                for(TaskReleaseTabBean tabBean:taskReleaseTabBeans){
                    TaskReleaseTabItem taskReleaseTabItem=new TaskReleaseTabItem(mContext,tabBean,this);
                    taskReleaseTabItems.add(taskReleaseTabItem);
                    arrayTitleLayout.addView(taskReleaseTabItem);
                    // With isUpdate set, the first tab whose isShowOption is true becomes the
                    // start tab and the flag is cleared, so later matches are skipped: for tabs
                    // A(false), B(true), C(true), clickpostion becomes 1. If no tab matches,
                    // clickpostion stays 0 and isUpdate stays true for the next response.
                    if(isUpdate && tabBean.isShowOption()){
                        clickpostion=taskReleaseTabBeans.indexOf(tabBean);
                        isUpdate=false;
                    }
                }
                // Empty content leaves the pager untouched and clicks nothing; otherwise a new
                // adapter is attached, the chosen tab item is clicked, and the toolbar is set for
                // that tab the same way onPageSelected does.
                if(taskReleaseTabBeans.size()>0){
                    initViewPager();
                    taskReleaseTabItems.get(clickpostion<0?0:clickpostion).click();


                    if(taskReleaseTabBeans.get(clickpostion<0?0:clickpostion).isShowOption()){
                        if(waitSubmit){
                            setToolbarRightTv("确定");
                            bottmLayout.setVisibility(View.VISIBLE);
                        }else{
                            setToolbarRightTv("选择");
                            bottmLayout.setVisibility(View.GONE);
                        }
                    }else{
                        setToolbarRightTv(null);
                    }
                }
            } catch (Exception e) {
                // A parse or view error is printed and swallowed; the lists may then hold only the
                // tabs added before it, and the adapter is not rebuilt.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // Both error callbacks close the progress indicator in its failed state and show the
        // message that came back.
        dimissProgressFail();
        showToast(msg);
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        dimissProgressFail();
        showToast(msg);
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        // Only the start of a request is handled here; the indicator is dismissed by
        // getRequestData or the error callbacks.
        if (status) {
            showProgress();
        }
    }

    /**
     * 返回该位置的Fragment实例，没有时新建并缓存。
     *
     * @param position 位置
     */
    private Fragment getFragment(int position) {

        // mFragmentMap is never cleared, so after a reload a position keeps the fragment and
        // arguments it was first built with. A new fragment gets the tab id as "value", the
        // intent's "data" extra and the tab's isShowOption; the bundle is used only in that case.
        Fragment fragment = mFragmentMap.get(position);
        Bundle bundle = new Bundle();
        if (fragment == null) {
            fragment = new TaskReleaseFragment();
            bundle.putString("value", taskReleaseTabBeans.get(position).getId());
            bundle.putString("data", getIntent().getExtras().getString("data"));
            bundle.putBoolean("isShowOption", taskReleaseTabBeans.get(position).isShowOption());
            fragment.setArguments(bundle);
            mFragmentMap.put(position, fragment);
        }
        return fragment;
    }


    /**
     * Pages are fragments from getFragment, and the page count is the current tab count, so a
     * reload that changes the tab list needs the new adapter built in initViewPager.
     */
    class PageAdapter extends FragmentPagerAdapter {
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return getFragment(position);

        }

        @Override
        public int getCount() {
            return taskReleaseTabBeans.size();
        }
    }

    /**
     * Set by a TASKWAIT_UPDATE event and cleared once getRequestData picks an option-showing start
     * tab.
     */
    boolean isUpdate=false;
}
