/*
 * Shows one style's task progress as two tabbed pages, inside tasks on page 0 and external tasks
 * on page 1, and keeps a right-hand filter drawer for whichever page is showing. Startup reads the
 * control id, sizes the tab underline, builds the pager and requests the person list, which
 * getRequestData stores in taskNameBeans. Tapping the more icon builds the matching drawer layout
 * once per page switch, and its tag and switch listeners keep the selection sets current. Search
 * and reset post a refresh event with the page index, and getSearch turns the current selections
 * into indexed query keys.
 */
package com.jalvonia.ui.activity.taskManage;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.TaskNameBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.BaseActivity;
import com.jalvonia.ui.adapter.task.TakeNameAdapter;
import com.jalvonia.ui.fragment.taskManage.TaskDetailExternalFragment;
import com.jalvonia.ui.fragment.taskManage.TaskDetailInsideFragment;
import com.jalvonia.view.NoScrollViewpager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.ghyeok.stickyswitch.widget.StickySwitch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own request callback, so results from the presenter come back through
 * getRequestData, the two exception methods and isRequesting.
 */
public class TaskEveryDetailActivity extends BaseActivity implements ICommonViewUi {


    @BindView(R.id.external_tv)
    TextView externalTv;
    @BindView(R.id.reset_tv)
    TextView resetTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.inside_tv)
    TextView insideTv;
    @BindView(R.id.more_icon)
    ImageView moreIcon;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.view_pager)
    NoScrollViewpager viewPager;
    @BindView(R.id.spec_layout)
    LinearLayout specLayout;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;//抽屉菜单容器
    @BindView(R.id.search_btn)
    CardView searchBtn;
    /**
     * Read once from the intent extra "data" and then reused for the person-list request and for
     * both page fragments.
     */
    String controlId;
    /**
     * Built with this activity as both context and callback target, so every reply is routed to
     * the ICommonViewUi methods below.
     */
    ICommonRequestPresenter iCommonRequestPresenter;

    /**
     * Returns false; the activity only posts refresh events through EventBus and does not need to
     * receive them.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Caches each page fragment by position so that getFragment creates each page at most once.
     */
    HashMap<Integer, Fragment> mFragmentMap;
    /**
     * Taken from mContext and used by every tag adapter to inflate its tag TextViews.
     */
    LayoutInflater mInflater;
    /**
     * Labels for the inside type tags; a tag's position in this list is the index stored in
     * typeSet, and position 0 is the catch-all.
     */
    List<String> typeArray = new ArrayList<>();
    /**
     * Labels for the inside status tags; getSearch maps each position to a status, audit or
     * approval value.
     */
    List<String> statusArray = new ArrayList<>();

    /**
     * Person list for the inside filter; index 0 is the catch-all entry that getRequestData adds
     * ahead of the server rows.
     */
    List<TaskNameBean> taskNameBeans = new ArrayList<>();
    //类型选择
    Set<Integer> typeSet = new HashSet<>();
    //状态选择
    Set<Integer> statusSet = new HashSet<>();

    /**
     * External type tag labels; as with the inside lists, position 0 is the catch-all.
     */
    List<String> externalTypeArray = new ArrayList<>();
    /**
     * External status tag labels; positions 1 to 4 become the status values in getSearch.
     */
    List<String> externalStatusArray = new ArrayList<>();
    //外协任务类型选择
    Set<Integer> externalTypeSet = new HashSet<>();
    //外协任务状态选择
    Set<Integer> externalStatusSet = new HashSet<>();


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_taskmaindetail;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("单款任务进度");
        // Must be created before toRequest below, which sends through it.
        this.iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        // Requires the launching intent to carry extras with a "data" string; getExtras() returns
        // null when there are none.
        controlId = getIntent().getExtras().getString("data");
        mFragmentMap = new HashMap<Integer, Fragment>();
        mInflater = LayoutInflater.from(mContext);
        //设置下滑条的宽度为tab标签的宽度
        initTabLineWidth();
        //初始化ViewPager
        initViewPager();
        //获取人名列表
        toRequest(ApiContants.EventTags.TASKCONTROLLIST);
        // Starts locked closed so the drawer cannot be swiped open; it opens only through the more
        // icon via initDrawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Unlocks while open so the user can swipe the drawer shut.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Relocks after closing so an edge swipe cannot reopen it without going through
                // initDrawer.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }


    @OnClick({R.id.inside_tv, R.id.external_tv})
    public void tit(View view) {
        if (view.getId() == R.id.inside_tv) {
            viewPager.setCurrentItem(0);
        } else if (view.getId() == R.id.external_tv) {
            viewPager.setCurrentItem(1);
        }
    }

    @OnClick({R.id.search_btn, R.id.reset_tv, R.id.more_icon})
    public void click(View view) {
        // Search and reset both post the same event tag, with the page index as payload, so the
        // fragments can tell which page should refresh.
        if (view.getId() == R.id.search_btn) {
            //通知页面刷新
            EventBus.getDefault().post(new PostResult("TASKINSIDEUPDATE", viewpagerPostion));
            // Closes the drawer once the refresh request has been posted.
            drawerLayout.closeDrawers();
        } else if (view.getId() == R.id.reset_tv) {
            // Reset only clears the filters of the page that is showing; the other page keeps its
            // selections.
            if (viewpagerPostion == 0) {
                // Clears every person and then reselects index 0, the catch-all entry, so
                // getSearch stops at it and sends no person filter.
                for (TaskNameBean bean : taskNameBeans) {
                    bean.setSelect(false);
                }
                // Guards against an empty list, which happens when the person request has not
                // returned yet.
                if (!taskNameBeans.isEmpty()) {
                    taskNameBeans.get(0).setSelect(true);
                }
                // New sets holding only position 0 match the state a first drawer build produces.
                typeSet = new HashSet<>();
                statusSet = new HashSet<>();
                typeSet.add(0);
                statusSet.add(0);
                // Puts the switch back on the left, so getSearch adds no extra includeStatus entry
                // for it.
                insideViewHolder.msgDetailSwitch.setDirection(StickySwitch.Direction.LEFT);
                insideViewHolder.typeFlowLayout.getAdapter().setSelectedList(typeSet);
                insideViewHolder.statusFlowLayout.getAdapter().setSelectedList(statusSet);
                // Redraws the person list so the cleared selections show on screen.
                insideViewHolder.recyclerView.getAdapter().notifyDataSetChanged();
                //重置后刷新页面
                EventBus.getDefault().post(new PostResult("TASKINSIDEUPDATE", 0));
            } else if (viewpagerPostion == 1) {
                // The external drawer has no person list or switch, so only its two tag sets are
                // reset.
                externalTypeSet = new HashSet<>();
                externalStatusSet = new HashSet<>();
                externalTypeSet.add(0);
                externalStatusSet.add(0);
                externalViewHolder.typeFlowLayout.getAdapter().setSelectedList(externalTypeSet);
                externalViewHolder.statusFlowLayout.getAdapter().setSelectedList(externalStatusSet);
                //重置后刷新页面
                EventBus.getDefault().post(new PostResult("TASKINSIDEUPDATE", 1));
            }
        } else if (view.getId() == R.id.more_icon) {
            //初始化抽屉菜单
            initDrawer();
        }
    }

    /**
     * Index of the page on screen, updated in onPageSelected and read by click, initDrawer and
     * getSearch.
     */
    int viewpagerPostion = 0;
    /**
     * Page whose drawer layout is currently inflated in specLayout; -1 means no drawer has been
     * built yet.
     */
    int viewpagerLastPostion = -1;

    //抽屉内布局内部holder
    static class InsideViewHolder {
        @BindView(R.id.type_flow_layout)
        TagFlowLayout typeFlowLayout;
        @BindView(R.id.status_flow_layout)
        TagFlowLayout statusFlowLayout;
        @BindView(R.id.msg_detail_switch)
        StickySwitch msgDetailSwitch;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        InsideViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stays null until the first inside drawer build, which is why getSearch checks it before
     * reading the switch.
     */
    InsideViewHolder insideViewHolder;

    //抽屉内外协布局holder
    static class ExternalViewHolder {
        @BindView(R.id.type_flow_layout)
        TagFlowLayout typeFlowLayout;
        @BindView(R.id.status_flow_layout)
        TagFlowLayout statusFlowLayout;

        ExternalViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    ExternalViewHolder externalViewHolder;

    /**
     * Inflates and wires the drawer for the current page, then opens it. When the same page's
     * drawer is already built, it only reopens it, so the views and their selections are reused.
     * After a page switch the layout is rebuilt, and each tag layout restores its old selection
     * from the saved sets.
     */
    private void initDrawer() {
        if (viewpagerPostion == 0) {
            // Same page as the last build: the views already in specLayout are still current, so
            // the rebuild is skipped.
            if (viewpagerPostion == viewpagerLastPostion) {
                drawerLayout.openDrawer(Gravity.RIGHT);
                return;
            }
            viewpagerLastPostion = viewpagerPostion;
            // Drops the other page's drawer views before adding this page's views.
            specLayout.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent; addView at the end of this branch attaches it to
            // specLayout.
            View view = inflater.inflate(R.layout.layout_taskevery_drawer_inside, null);
            insideViewHolder = new InsideViewHolder(view);
            //设置数据
            typeArray.clear();
            // The order of this list fixes the position numbers that getSearch reads, so inserting
            // a label shifts every later type id.
            typeArray.add("全部");
            typeArray.add("款式设计");
            typeArray.add("材料采购");
            typeArray.add("纸样设计");
            typeArray.add("样品制作");
            typeArray.add("成本核算");
            insideViewHolder.typeFlowLayout.setAdapter(new TagAdapter<String>(typeArray) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.layout_task_item,
                            insideViewHolder.typeFlowLayout, false);
                    tv.setText(s);
                    return tv;
                }
            });
            insideViewHolder.typeFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // Keeps the catch-all exclusive. Example: the set was {0} and the user taps
                    // position 2, so the listener gets {0,2}; 0 is removed and typeSet becomes
                    // {2}. The other way round, the set was {2,4} and the user taps 全部, so the
                    // listener gets {0,2,4} and it collapses to {0}.
                    if (selectPosSet.size() > 0) {
                        if (typeSet.contains(0) == false && selectPosSet.contains(0) == true) {
                            insideViewHolder.typeFlowLayout.getAdapter().setSelectedList(0);
                            typeSet = new HashSet<>();
                            typeSet.add(0);
                        } else if (typeSet.contains(0) == true && selectPosSet.contains(0) == true) {
                            selectPosSet.remove(0);
                            insideViewHolder.typeFlowLayout.getAdapter().setSelectedList(selectPosSet);
                            typeSet = selectPosSet;
                        } else {
                            typeSet = selectPosSet;
                        }
                    } else {
                        // Deselecting the last tag leaves typeSet empty, which getSearch reads as
                        // no type filter.
                        typeSet = new HashSet<>();
                    }
                }
            });
            // On the first build the set is empty, so the catch-all is selected and recorded. On
            // later builds the saved positions are shown again.
            if (typeSet.size() == 0) {
                insideViewHolder.typeFlowLayout.getAdapter().setSelectedList(0);
                typeSet.add(0);
            } else {
                insideViewHolder.typeFlowLayout.getAdapter().setSelectedList(typeSet);
            }
            statusArray.clear();
            // Status positions map to three query keys in getSearch; position 7 maps to the
            // includeStatus list, not to an approval key.
            statusArray.add("全部");
            statusArray.add("未开始");
            statusArray.add("进行中");
            statusArray.add("待审核");
            statusArray.add("审核驳回");
            statusArray.add("待审批");
            statusArray.add("审批驳回");
            statusArray.add("已完成");
            insideViewHolder.statusFlowLayout.setAdapter(new TagAdapter<String>(statusArray) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.layout_task_item,
                            insideViewHolder.typeFlowLayout, false);
                    tv.setText(s);
                    return tv;
                }
            });
            insideViewHolder.statusFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    if (selectPosSet.size() > 0) {
                        // Same exclusive catch-all rule as the type listener; choosing the
                        // catch-all here also moves the switch to the left, so no extra status is
                        // added by the switch.
                        if (statusSet.contains(0) == false && selectPosSet.contains(0) == true) {
                            insideViewHolder.statusFlowLayout.getAdapter().setSelectedList(0);
                            statusSet = new HashSet<>();
                            statusSet.add(0);
                            insideViewHolder.msgDetailSwitch.setDirection(StickySwitch.Direction.LEFT);
                        } else if (statusSet.contains(0) == true && selectPosSet.contains(0) == true) {
                            selectPosSet.remove(0);
                            insideViewHolder.statusFlowLayout.getAdapter().setSelectedList(selectPosSet);
                            statusSet = selectPosSet;
                        } else {
                            statusSet = selectPosSet;
                        }
                    } else {
                        statusSet = new HashSet<>();
                    }
                }
            });
            if (statusSet.size() == 0) {
                insideViewHolder.statusFlowLayout.getAdapter().setSelectedList(0);
                statusSet.add(0);
            } else {
                insideViewHolder.statusFlowLayout.getAdapter().setSelectedList(statusSet);
            }
            // Keeps the switch and the status tags consistent. Moving right while the catch-all is
            // selected clears the status selection, so only the switch adds a status filter.
            // Moving left with nothing selected restores the catch-all.
            insideViewHolder.msgDetailSwitch.setOnSelectedChangeListener(new StickySwitch.OnSelectedChangeListener() {
                @Override
                public void onSelectedChange(StickySwitch.Direction direction, String s) {
                    if (direction == StickySwitch.Direction.LEFT) {
                        if (statusSet.size() == 0) {
                            statusSet.add(0);
                            insideViewHolder.statusFlowLayout.getAdapter().setSelectedList(0);
                        }
                    } else if (direction == StickySwitch.Direction.RIGHT) {
                        if (statusSet.contains(0) == true) {
                            statusSet = new HashSet<>();
                            // The empty set is passed so that the flow layout shows no tag
                            // selected.
                            insideViewHolder.statusFlowLayout.getAdapter().setSelectedList(statusSet);
                        }
                    }
                }
            });
            // Gets the same taskNameBeans list that getSearch and reset read, so selection flags
            // set on its items reach the query.
            TakeNameAdapter adapter = new TakeNameAdapter(mContext, taskNameBeans);
            insideViewHolder.recyclerView.setAdapter(adapter);
            //给RecyclerView设置布局管理器
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            //设置一个方向
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            insideViewHolder.recyclerView.setLayoutManager(layoutManager);
            specLayout.addView(view);
        } else if (viewpagerPostion == 1) {
            if (viewpagerPostion == viewpagerLastPostion) {
                drawerLayout.openDrawer(Gravity.RIGHT);
                return;
            }
            viewpagerLastPostion = viewpagerPostion;
            // Same rebuild path as the inside branch, using the external layout and sets.
            specLayout.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.layout_taskevery_drawer_external, null);
            externalViewHolder = new ExternalViewHolder(view);
            //设置数据
            externalTypeArray.clear();
            // Positions 1 to 3 are sent as type ids 1 to 3 by getSearch.
            externalTypeArray.add("全部");
            externalTypeArray.add("给料打板");
            externalTypeArray.add("给图打板");
            externalTypeArray.add("给样打板");
            externalViewHolder.typeFlowLayout.setAdapter(new TagAdapter<String>(externalTypeArray) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.layout_task_item,
                            externalViewHolder.typeFlowLayout, false);
                    tv.setText(s);
                    return tv;
                }
            });
            externalViewHolder.typeFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    if (selectPosSet.size() > 0) {
                        // Same exclusive catch-all rule as the inside type listener, applied to
                        // externalTypeSet.
                        if (externalTypeSet.contains(0) == false && selectPosSet.contains(0) == true) {
                            externalViewHolder.typeFlowLayout.getAdapter().setSelectedList(0);
                            externalTypeSet = new HashSet<>();
                            externalTypeSet.add(0);
                        } else if (externalTypeSet.contains(0) == true && selectPosSet.contains(0) == true) {
                            selectPosSet.remove(0);
                            externalViewHolder.typeFlowLayout.getAdapter().setSelectedList(selectPosSet);
                            externalTypeSet = selectPosSet;
                        } else {
                            externalTypeSet = selectPosSet;
                        }
                    } else {
                        externalTypeSet = new HashSet<>();
                    }
                }
            });
            // First build selects the catch-all; a rebuild shows the saved external type positions
            // again.
            if (externalTypeSet.size() == 0) {
                externalViewHolder.typeFlowLayout.getAdapter().setSelectedList(0);
                externalTypeSet.add(0);
            } else {
                externalViewHolder.typeFlowLayout.getAdapter().setSelectedList(externalTypeSet);
            }
            externalStatusArray.clear();
            // Positions 1 to 4 map to status values 0, 2, 3 and 6 in getSearch.
            externalStatusArray.add("全部");
            externalStatusArray.add("未开始");
            externalStatusArray.add("待审批");
            externalStatusArray.add("未提交");
            externalStatusArray.add("已完成");
            externalViewHolder.statusFlowLayout.setAdapter(new TagAdapter<String>(externalStatusArray) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.layout_task_item,
                            externalViewHolder.typeFlowLayout, false);
                    tv.setText(s);
                    return tv;
                }
            });
            externalViewHolder.statusFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    if (selectPosSet.size() > 0) {
                        // Same exclusive catch-all rule, applied to externalStatusSet; this drawer
                        // has no switch to reset.
                        if (externalStatusSet.contains(0) == false && selectPosSet.contains(0) == true) {
                            externalViewHolder.statusFlowLayout.getAdapter().setSelectedList(0);
                            externalStatusSet = new HashSet<>();
                            externalStatusSet.add(0);
                        } else if (externalStatusSet.contains(0) == true && selectPosSet.contains(0) == true) {
                            selectPosSet.remove(0);
                            externalViewHolder.statusFlowLayout.getAdapter().setSelectedList(selectPosSet);
                            externalStatusSet = selectPosSet;
                        } else {
                            externalStatusSet = selectPosSet;
                        }
                    } else {
                        externalStatusSet = new HashSet<>();
                    }
                }
            });
            // First build selects the catch-all; a rebuild shows the saved external status
            // positions again.
            if (externalStatusSet.size() == 0) {
                externalViewHolder.statusFlowLayout.getAdapter().setSelectedList(0);
                externalStatusSet.add(0);
            } else {
                externalViewHolder.statusFlowLayout.getAdapter().setSelectedList(externalStatusSet);
            }
            specLayout.addView(view);
        }
        // Reached only after a fresh build; the reuse paths above open the drawer and return
        // early.
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    /**
     * 设置下滑条的宽度为tab标签的宽度
     */
    private void initTabLineWidth() {
        // The tab's width is only known after layout, so the underline is sized from a layout
        // callback and not directly here.
        ViewTreeObserver vto = insideTv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removes itself first so the width is set only once and not on every later layout
                // pass.
                insideTv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) line.getLayoutParams();
                // The underline is as wide as one tab; onPageSelected uses that width as the step
                // size for its margin.
                lp.width = insideTv.getWidth();
                line.setLayoutParams(lp);
            }
        });
    }

    /**
     * 初始化ViewPager
     */
    public void initViewPager() {
        // Turns off swiping so pages change only through the tab clicks.
        viewPager.setNoScroll(true);
        // A limit of 2 covers both pages, so the pager keeps both fragments alive when switching
        // between them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /*
             * position :当前页面 positionOffset:当前页面偏移的百分比 positionOffsetPixels:当前页面偏移的像素位置
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) line.getLayoutParams();
                lp.leftMargin = (int) (line.getWidth() * position);
                line.setLayoutParams(lp);
                // Recorded here so that the drawer, reset and search act on the page now showing.
                viewpagerPostion = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Builds the query for the page that is showing: page 0 reads the person list, typeSet,
     * statusSet and the switch, while page 1 reads only the external sets. Each indexed key has its
     * own counter, so every list starts at [0] with no gaps within that key.
     */
    public HashMap<String, String> getSearch() {
        // Returns an empty map when no filter is chosen, for example with every catch-all
        // selected, the switch on the left, or a page index other than 0 or 1.
        HashMap<String, String> hashMap = new HashMap<>();
        if (viewpagerPostion == 0) {
            int forPostion = 0;
            //设置负责人的id
            for (TaskNameBean bean : taskNameBeans) {
                if (bean.isSelect() == false) {
                    continue;
                } else {
                    // Meeting the selected catch-all ends the loop, so a selected 全部 means no
                    // person filter.
                    if (bean.getUserName().equals("全部")) {
                        break;
                    } else {
                        hashMap.put("includePersonChargeId[" + forPostion + "]", bean.getUserId());
                        forPostion++;
                    }
                }
            }
            int typeForPostion = 0;
            //获取任务类型
            // Type tag position n is task type id n; the catch-all position 0 adds no type filter.
            for (int type : typeSet) {
                // Meeting the catch-all position ends the loop, so no type keys are added from
                // that point on.
                if (type == 0) {
                    break;
                }
                hashMap.put("includeTaskTypeId[" + typeForPostion + "]", "" + type);
                typeForPostion++;
            }
            int statusForPostion = 0;
            int auditForPostion = 0;
            int approvalForPostion = 0;
            // Each position goes to one of three lists with its own counter. Example: statusSet
            // {2,4,6} gives includeStatus[0]=1, includeAuditStatus[0]=3 and
            // includeApprovalStatus[0]=3.
            for (int status : statusSet) {
                if (status == 0) {
                    break;
                } else if (status == 1) {
                    hashMap.put("includeStatus[" + statusForPostion + "]", "0");
                    statusForPostion++;
                } else if (status == 2) {
                    hashMap.put("includeStatus[" + statusForPostion + "]", "1");
                    statusForPostion++;
                } else if (status == 7) {
                    hashMap.put("includeStatus[" + statusForPostion + "]", "6");
                    statusForPostion++;
                } else if (status == 3) {
                    hashMap.put("includeAuditStatus[" + auditForPostion + "]", "0");
                    auditForPostion++;
                } else if (status == 4) {
                    hashMap.put("includeAuditStatus[" + auditForPostion + "]", "3");
                    auditForPostion++;
                } else if (status == 5) {
                    hashMap.put("includeApprovalStatus[" + approvalForPostion + "]", "0");
                    approvalForPostion++;
                } else if (status == 6) {
                    hashMap.put("includeApprovalStatus[" + approvalForPostion + "]", "3");
                    approvalForPostion++;
                }
            }
            //判断切换按钮的状态
            if (insideViewHolder != null && insideViewHolder.msgDetailSwitch.getDirection() == StickySwitch.Direction.RIGHT) {
                hashMap.put("includeStatus[" + statusForPostion + "]", "3");
                statusForPostion++;
            }
        } else if (viewpagerPostion == 1) {
            int forPostion = 0;
            //获取打板类型
            for (int type : externalTypeSet) {
                if (type == 0) {
                    break;
                } else if (type == 1) {
                    hashMap.put("includeTaskTypeId[" + forPostion + "]", "1");
                } else if (type == 2) {
                    hashMap.put("includeTaskTypeId[" + forPostion + "]", "2");
                } else if (type == 3) {
                    hashMap.put("includeTaskTypeId[" + forPostion + "]", "3");
                }
                forPostion++;
            }
            int statusForPostion = 0;
            //获取任务状态
            for (int item : externalStatusSet) {
                if (item == 0) {
                    break;
                } else if (item == 1) {
                    hashMap.put("status[" + statusForPostion + "]", "0");
                } else if (item == 2) {
                    hashMap.put("status[" + statusForPostion + "]", "2");
                } else if (item == 3) {
                    hashMap.put("status[" + statusForPostion + "]", "3");
                } else if (item == 4) {
                    hashMap.put("status[" + statusForPostion + "]", "6");
                }
                statusForPostion++;
            }
        }
        return hashMap;
    }


    @Override
    public void toRequest(int eventTag) {
        // Only the person-list tag is handled; a GET with controlId is sent through the presenter,
        // and the reply arrives in getRequestData.
        if (eventTag == ApiContants.EventTags.TASKCONTROLLIST) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("controlId", controlId);
            iCommonRequestPresenter.requestGet(eventTag, mContext, "developService/ControlTaskUser/ControlUser/List", hashMap);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        // Appends to taskNameBeans without clearing it; the startup request is the only call made
        // in this activity.
        if (eventTag == ApiContants.EventTags.TASKCONTROLLIST) {
            try {
                // The catch-all is added first and selected, so it sits at index 0 where reset and
                // getSearch expect it.
                TaskNameBean bean = new TaskNameBean();
                bean.setUserName("全部");
                bean.setSelect(true);
                taskNameBeans.add(bean);
                JSONObject jsonObject = new JSONObject(result);
                // One bean per content entry, taking the participant id and name; these beans
                // start unselected.
                for (int i = 0; i < jsonObject.getJSONArray("content").length(); i++) {
                    JSONObject json = jsonObject.getJSONArray("content").getJSONObject(i);
                    TaskNameBean taskNameBean = new TaskNameBean();
                    taskNameBean.setUserId(json.getString("participantId"));
                    taskNameBean.setUserName(json.getString("participantName"));
                    taskNameBeans.add(taskNameBean);
                }
            } catch (JSONException e) {
                // On a parse error the list keeps the catch-all plus any rows added before the
                // failure.
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // Both error callbacks simply show the presenter's message to the user.
        showToast(msg);
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        showToast(msg);
    }

    @Override
    public void isRequesting(int eventTag, boolean isShow) {
        if (isShow == false) {
            dimissProgress();
        } else {
            showProgress();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick methods of this activity to its content view.
        ButterKnife.bind(this);
    }

    /**
     * ViewPager适配器
     */
    class PageAdapter extends FragmentPagerAdapter {
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // 获取展示ViewPager item内容的Fragment
            return getFragment(position);
        }

        @Override
        public int getCount() {
            // Fixed at two pages: 0 is inside tasks and 1 is external tasks.
            return 2;
        }
    }

    /**
     * 得到每个页面
     */
    private Fragment getFragment(int key) {
        // Returns the cached fragment when there is one; otherwise it creates the page for key 0
        // or 1, gives it a bundle holding controlId under "data", and caches it.
        Fragment fragment = mFragmentMap.get(key);
        Bundle bundle = new Bundle();
        bundle.putString("data", controlId);
        if (fragment == null) {
            switch (key) {
                //tab1
                case 0:
                    fragment = TaskDetailInsideFragment.newInstance(controlId);
                    //给Fragment传值
                    fragment.setArguments(bundle);
                    break;
                //tab2
                case 1:
                    fragment = TaskDetailExternalFragment.newInstance(controlId);
                    //给Fragment传值
                    fragment.setArguments(bundle);
                    break;
            }
            // Stored so that a later call for the same page returns this instance and does not
            // build a new one.
            mFragmentMap.put(key, fragment);
        }
        return fragment;
    }
}
