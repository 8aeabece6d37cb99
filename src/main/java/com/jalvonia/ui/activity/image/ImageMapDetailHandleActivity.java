/*
 * Shows the images of one gallery folder in a two-column grid with pull-to-refresh paging, and
 * lets the user select images to copy, move or delete them. The folder and its type arrive as
 * intent extras, and each refresh resets to page 1 and refills the shared list that the adapter
 * draws. Copy and move first record an operation code in handlerType and open a folder dialog,
 * which then calls onSelectProject to send the request; delete sends its request at once. The
 * presenter callbacks route results by event tag, and each successful batch operation restarts the
 * refresh and posts update events for other screens.
 */
package com.jalvonia.ui.activity.image;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.ImageMapImageBean;
import com.jalvonia.been.ImageMapProjectBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.BaseActivity;
import com.jalvonia.ui.adapter.image.ImageMapDetailHandleAdapter;
import com.jalvonia.ui.dialog.DialogImageProject;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ImageMapDetailHandleActivity extends BaseActivity implements ICommonViewUi, DialogImageProject.ISelectProject {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    /**
     * Shared with the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    ArrayList<ImageMapImageBean> mResultList = new ArrayList<>();
    ImageMapDetailHandleAdapter adapter;
    /**
     * Folder whose contents are shown; its uid is sent as ParentUid when listing.
     */
    ImageMapProjectBean imageMapProjectBean;
    /**
     * Selects the Personal or Enterprise endpoint; set from the "type" extra, where "user" and
     * "cod" are the values checked.
     */
    String mapType = "";
    ICommonRequestPresenter iCommonRequestPresenter;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.more_btn)
    ImageView moreBtn;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.default_icon)
    ImageView defaultIcon;
    @BindView(R.id.default_title)
    TextView defaultTitle;
    @BindView(R.id.default_btn)
    TextView defaultBtn;
    /**
     * Page index sent with the list request; onRefresh sets it to 1 and load-more increments it,
     * so the initial 0 is replaced before the refresh listener sends any list request.
     */
    int mCurrentPage = 0;
    /**
     * Mirrors the busy flag the presenter reports through isRequesting.
     */
    boolean isRequesting = false;
    /**
     * Destination folder uid for copy and move, set in onSelectProject; empty means the root
     * folder.
     */
    String ParentUid = "";
    @BindView(R.id.all_icon)
    ImageView allIcon;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.all_item)
    LinearLayout allItem;
    @BindView(R.id.to_tv)
    TextView toTv;
    @BindView(R.id.cory_tv)
    TextView coryTv;
    @BindView(R.id.del_tv)
    TextView delTv;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_imagemapdetailhandle;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The presenter must exist before the refresh below, since onRefresh calls toRequest,
        // which uses it.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        // Requires the intent to carry extras holding "value" (the folder bean) and "type".
        imageMapProjectBean = (ImageMapProjectBean) getIntent().getExtras().getSerializable("value");
        mapType = getIntent().getExtras().getString("type");
        initHeader();
        // The adapter is created before startRefresh because onRefresh calls
        // adapter.notifyDataSetChanged.
        refreshListView();
        twinklingRefresh.startRefresh();
    }
    /**
     * Target segment chosen in the dialog and inserted into the copy and move URLs.
     */
    String target = "";
    /**
     * Tracks the select-all toggle; onRefresh resets it together with its icon and label.
     */
    boolean isAllSelect = false;
    @OnClick({R.id.all_item,R.id.to_tv,R.id.cory_tv,R.id.del_tv})
    public void click(View view) {
        // Flipping the flag and then copying it into every loaded bean keeps the icon, the label
        // and the items in step.
        if (view.getId() == R.id.all_item) {
            if(isAllSelect){
                isAllSelect = false;
                allIcon.setImageResource(R.drawable.tuku_ic_xuanzhaop);
                allTv.setText("全选");
            }else{
                isAllSelect = true;
                allIcon.setImageResource(R.drawable.tuku_ic_xuanzhaop_p);
                allTv.setText("取消");
            }
            for (ImageMapImageBean bean:mResultList){
                bean.setSelect(isAllSelect);
            }
            adapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.to_tv) {
            // Move needs at least one selected item; handlerType 1 tells onSelectProject to send
            // the move request once a folder is picked.
            boolean isSelect = false;
            for (ImageMapImageBean bean:mResultList){
                if(bean.isSelect()){
                    isSelect = true;
                    break;
                }
            }
            if(isSelect){
                handlerType = 1;
                new DialogImageProject(mContext, "将图片移动至",ImageMapDetailHandleActivity.this).show();
            }else{
                showToast("请选择图片操作");
            }
        } else if (view.getId() == R.id.cory_tv) {
            boolean isSelect = false;
            for (ImageMapImageBean bean:mResultList){
                if(bean.isSelect()){
                    isSelect = true;
                    break;
                }
            }
            if(isSelect){
                // handlerType 0 marks a copy for onSelectProject.
                handlerType = 0;
                new DialogImageProject(mContext, "将图片复制至",ImageMapDetailHandleActivity.this).show();
            }else{
                showToast("请选择图片操作");
            }
        } else if (view.getId() == R.id.del_tv) {
            boolean isSelect = false;
            for (ImageMapImageBean bean:mResultList){
                if(bean.isSelect()){
                    isSelect = true;
                    break;
                }
            }
            if(isSelect){
                // Delete needs no destination, so it skips the dialog and sends the request
                // immediately.
                handlerType = 2;
                toRequest(ApiContants.EventTags.GalleryBatchDEL);
            }else{
                showToast("请选择图片操作");
            }
        }
    }

    /**
     * Configures the refresh layout so that pulling down reloads from page 1 and pulling up
     * appends the next page.
     */
    private void initHeader() {
        HeaderLoadView headerView = new HeaderLoadView(mContext);
        twinklingRefresh.setHeaderView(headerView);
        twinklingRefresh.setBottomView(new BottomLoadView(mContext));
        twinklingRefresh.setOverScrollRefreshShow(false);
        twinklingRefresh.setOverScrollBottomShow(false);
        twinklingRefresh.setEnableLoadmore(true);
        twinklingRefresh.setEnableRefresh(true);
        twinklingRefresh.setDigestMotionEvent(true);
        twinklingRefresh.setDoneCareMotionEvent(true);
        twinklingRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                twinklingRefresh.setEnableLoadmore(true);
                // A refresh empties the list, so the select-all state is reset to match.
                isAllSelect = false;
                allIcon.setImageResource(R.drawable.tuku_ic_xuanzhaop);
                allTv.setText("全选");
                mCurrentPage = 1;
                mResultList.clear();
                adapter.notifyDataSetChanged();
                toRequest(ApiContants.EventTags.GALLERYLIST);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Advances before requesting; for event tag 701 the error callbacks step it back.
                mCurrentPage += 1;
                toRequest(ApiContants.EventTags.GALLERYLIST);
            }
        });
    }

    @Override
    public void toRequest(int eventTag) {
        // Builds and sends one of four requests chosen by event tag; any other tag sends nothing.
        if (eventTag == ApiContants.EventTags.GALLERYLIST) {
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("ParentUid", imageMapProjectBean.getGalleryImageUid());
            String url = "Gallery/Gallery/";
            if(mapType.equals("user")){
                url += "Personal";
            }else if(mapType.equals("cod")){
                url += "Enterprise";
            }
            hashMap.put("PageIndex", mCurrentPage + "");
            // Fixed page size of 20 items.
            hashMap.put("PageSize", "20" + "");
            iCommonRequestPresenter.requestGet(eventTag, mContext, url, hashMap);
        } else if (eventTag == ApiContants.EventTags.GalleryBatch) {
            HashMap<String, String> hashMap = new HashMap<String, String>();
            String url = "Gallery/GalleryBatch/";
            // For example, target "X" gives "Gallery/GalleryBatch/X/Image".
            url += target+"/Image";
            // Selected uids are sent under indexed keys counted only over selected items: if the
            // second and fifth items are selected, they become galleryImageUidLst[0] and
            // galleryImageUidLst[1].
            int pos = 0;
            for (ImageMapImageBean bean:mResultList){
                if(bean.isSelect()){
                    hashMap.put("galleryImageUidLst[" + pos + "]", bean.getGalleryImageUid());
                    pos = pos + 1;
                }
            }
            // An empty ParentUid stands for the root folder chosen in the dialog.
            hashMap.put("targetGalleryImageUid",ParentUid);
            iCommonRequestPresenter.put(eventTag, mContext, url, hashMap);
        } else if (eventTag == ApiContants.EventTags.GalleryBatchCOPY) {
            HashMap<String, String> hashMap = new HashMap<String, String>();
            String url = "Gallery/GalleryBatch/Copy/";
            url += target;
            int pos = 0;
            for (ImageMapImageBean bean:mResultList){
                if(bean.isSelect()){
                    hashMap.put("galleryImageUidLst[" + pos + "]", bean.getGalleryImageUid());
                    pos = pos + 1;
                }
            }
            hashMap.put("targetGalleryImageUid",ParentUid);
            iCommonRequestPresenter.put(eventTag, mContext, url, hashMap);
        } else if (eventTag == ApiContants.EventTags.GalleryBatchDEL) {
            HashMap<String, String> hashMap = new HashMap<String, String>();
            String url = "Gallery/GalleryBatch/";
            if(mapType.equals("user")){
                url += "Personal/Image";
            }else if(mapType.equals("cod")){
                url += "Enterprise/Image";
            }
            int pos = 0;
            for (ImageMapImageBean bean:mResultList){
                if(bean.isSelect()){
                    hashMap.put("galleryImageUidLst[" + pos + "]", bean.getGalleryImageUid());
                    pos = pos + 1;
                }
            }
            // Sent as a fixed flag with every delete request.
            hashMap.put("isCleanAll","true");
            iCommonRequestPresenter.del(eventTag, mContext, url, hashMap);
        }
    }
    /**
     * Pending batch operation code: 0 is copy, 1 is move and 2 is delete; only 0 and 1 are read,
     * in onSelectProject.
     */
    int handlerType = 0;

    @Override
    public void getRequestData(int eventTag, String result) {
        // List pages are appended to mResultList, so a fresh load relies on onRefresh having
        // cleared it first; JsonHelper reads the items using the keys content and list.
        if (eventTag == ApiContants.EventTags.GALLERYLIST) {
            JsonHelper<ImageMapImageBean> mapProjectBeanJsonHelper = new JsonHelper<ImageMapImageBean>(ImageMapImageBean.class);
            mResultList.addAll(mapProjectBeanJsonHelper.getDatas(result,"content","list"));
            adapter.notifyDataSetChanged();
        } else if(eventTag == ApiContants.EventTags.GalleryBatch){
            // After a batch operation, the refresh reloads the list from page 1, which drops the
            // old selection, and the posted event asks other screens to update.
            dimissProgressSuccess();
            showToast("图片转移成功");
            twinklingRefresh.startRefresh();
            EventBus.getDefault().post(new PostResult("IMAGEMAPIMAGELISTUPDATE"));
        }else if(eventTag == ApiContants.EventTags.GalleryBatchCOPY){
            dimissProgressSuccess();
            showToast("图片复制成功");
            twinklingRefresh.startRefresh();
            EventBus.getDefault().post(new PostResult("IMAGEMAPLISTUPDATE"));
        }else if(eventTag == ApiContants.EventTags.GalleryBatchDEL){
            dimissProgressSuccess();
            showToast("删除成功");
            // Delete posts both of the event strings that copy and move each post one of.
            EventBus.getDefault().post(new PostResult("IMAGEMAPLISTUPDATE"));
            EventBus.getDefault().post(new PostResult("IMAGEMAPIMAGELISTUPDATE"));
            twinklingRefresh.startRefresh();
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // For event tag 701 the failure only steps the page back, never below 1, so the next
        // load-more asks for the same page again; any other tag dismisses the progress dialog as
        // failed. In both cases the message is shown.
        if (eventTag != 701) {
            dimissProgressFail();
        } else if (mCurrentPage > 1) {
            mCurrentPage -= 1;
        }
        showToast(msg);
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        // Handled the same way as onRequestSuccessException.
        if (eventTag != 701) {
            dimissProgressFail();
        } else if (mCurrentPage > 1) {
            mCurrentPage -= 1;
        }
        showToast(msg);
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        // When a request ends, the refresh and load-more indicators are closed and any exception
        // from that is swallowed; when a request starts, a progress dialog appears for every tag
        // except 701.
        isRequesting = status;
        if (status == false) {
            try {
                twinklingRefresh.finishAllLoad();
            } catch (Exception e) {

            }
        }
        if (eventTag != 701 && status) {
            showProgress();
        }
    }

    public void refreshListView() {
        // The adapter holds mResultList itself, so later changes to that list only need
        // notifyDataSetChanged.
        adapter = new ImageMapDetailHandleAdapter(mContext, mResultList);
        recyclerView.setAdapter(adapter);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the staggered layout from moving items around to fill gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
    }

    @Override
    public void onSelectProject(ImageMapProjectBean imageMapProjectBean, String target) {
        // The entry named as the root with no uid maps to an empty ParentUid; any other folder
        // uses its own uid.
        if(imageMapProjectBean.getName().equals("根目录")&&StringHelper.isEmpty(imageMapProjectBean.getGalleryImageUid())){
            ParentUid = "";
        }else {
            ParentUid = imageMapProjectBean.getGalleryImageUid();
        }
        this.target = target;
        if(handlerType==0){
            toRequest(ApiContants.EventTags.GalleryBatchCOPY);
        }else if(handlerType == 1){
            toRequest(ApiContants.EventTags.GalleryBatch);
        }
    }
}
