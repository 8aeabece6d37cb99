/*
 * Shows the pictures of one gallery folder in a two-column staggered grid, 20 per page, from a
 * personal or enterprise endpoint picked by the "type" extra. Pull-to-refresh resets to page 1 and
 * clears the list, while load-more asks for the next page. Both go through toRequest to the shared
 * presenter, which answers in getRequestData or a failure hook, and isRequesting then stops the
 * refresh animations. Album and camera picks pass their paths on to the tag screen.
 */
package com.jalvonia.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dm.libraryrecycler.RefreshListenerAdapter;
import com.dm.libraryrecycler.TwinklingRefreshLayout;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.ImageMapImageBean;
import com.jalvonia.been.ImageMapProjectBean;
import com.jalvonia.listeners.IPermissionListener;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.image.ImageMapAddTagActivity;
import com.jalvonia.ui.activity.image.ImageMapDetailHandleActivity;
import com.jalvonia.ui.activity.image.ImageMapDetailScreenActivity;
import com.jalvonia.ui.activity.image.ImageMapImageDetailActivity;
import com.jalvonia.ui.activity.image.ImageMapTypeActivity;
import com.jalvonia.ui.dialog.DialogImageMapHandleType;
import com.jalvonia.ui.dialog.DialogImageMessage;
import com.jalvonia.ui.load.BottomLoadView;
import com.jalvonia.ui.load.HeaderLoadView;
import com.jalvonia.utils.AndPermissionHelper;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.FileHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.PermissionHelper;
import com.jalvonia.utils.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The pictures of one gallery folder ("value"), paged and filtered by Search. The more button
 * uploads into the folder or opens the batch screen.
 */
public class ImageMapDetailActivity extends BaseActivity implements ICommonViewUi, IPermissionListener {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.more_btn)
    ImageView moreBtn;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.project_tv)
    TextView projectTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefresh)
    TwinklingRefreshLayout twinklingRefresh;
    @BindView(R.id.default_icon)
    ImageView defaultIcon;
    @BindView(R.id.default_title)
    TextView defaultTitle;
    @BindView(R.id.default_btn)
    TextView defaultBtn;

    /**
     * Created with this as both context and callback, so responses come back to getRequestData and
     * the onRequest*Exception hooks.
     */
    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * Accumulates every page loaded since the last refresh; the adapter reads it directly.
     */
    ArrayList<ImageMapImageBean> mResultList = new ArrayList<>();
    ImageAdapter adapter;
    ImageMapProjectBean imageMapProjectBean;
    String mapType = "";
    /**
     * Current search text, sent as the "Search" query parameter and handed to the search screen so
     * it opens pre-filled; an empty string means no filter.
     */
    String Search = "";
    /**
     * Number of the last requested page; onRefresh sets it to 1 before the first request, so the
     * initial 0 is never sent.
     */
    int mCurrentPage = 0;
    /**
     * Set by FileHelper.pickPictures and handed back to FileHelper.getPickedPaths when the picker
     * returns.
     */
    Uri fileUri;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_imagemapdetail;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        // Requires the launching intent to carry the folder under "value" and the gallery kind
        // under "type".
        imageMapProjectBean = (ImageMapProjectBean) getIntent().getExtras().getSerializable("value");
        mapType = getIntent().getExtras().getString("type");
        projectTv.setText(imageMapProjectBean.getName());
        initHeader();
        // Adapter and refresh listener must exist before startRefresh, because onRefresh notifies
        // the adapter and issues the first request.
        adapter = new ImageAdapter();
        recyclerView.setAdapter(adapter);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps items where they are instead of moving them to fill column gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        // Triggers onRefresh, which loads page 1.
        twinklingRefresh.startRefresh();
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        // Any other posted tag is left to the base class; this one reloads the folder from page 1.
        if (postResult.getTag().equals("IMAGEMAPIMAGELISTUPDATE")) {
            twinklingRefresh.startRefresh();
        }
    }

    private void initHeader() {
        twinklingRefresh.setHeaderView(new HeaderLoadView(mContext));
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
                // Re-enabled here because getRequestData switches load-more off after a short
                // page.
                twinklingRefresh.setEnableLoadmore(true);
                mCurrentPage = 1;
                // Clearing before the request keeps page 1 from being appended to the old results.
                mResultList.clear();
                adapter.notifyDataSetChanged();
                toRequest(ApiContants.EventTags.GALLERYLIST);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: after pages 1 and 2 this asks for page 3; if that request fails, the
                // failure hooks step the counter back to 2.
                mCurrentPage++;
                toRequest(ApiContants.EventTags.GALLERYLIST);
            }
        });
    }

    public void click(View view) {
        // Opens the search screen with request code 123; onActivityResult reads the new text back.
        if (view.getId() == R.id.search_tv) {
            Bundle bundle = new Bundle();
            bundle.putString("data", Search);
            CommonHelper.goActivityForResult(mContext, ImageMapDetailScreenActivity.class, bundle, 123, false);
        } else if (view.getId() == R.id.more_btn) {
            new DialogImageMessage(mContext, mapType, new IRecyclerItemClickListener() {
                @Override
                public void itemClick(int position) {
                    // Item 0 leads to the album-or-camera chooser; any other item opens the
                    // batch-handling screen for this folder.
                    if (position == 0) {
                        new DialogImageMapHandleType(mContext, new IRecyclerItemClickListener() {
                            @Override
                            public void itemClick(int position) {
                                upload(position);
                            }
                        }, true).show();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("value", imageMapProjectBean);
                        bundle.putString("type", mapType);
                        CommonHelper.goActivity(mContext, ImageMapDetailHandleActivity.class, bundle);
                    }
                }
            }).show();
        }
    }

    /**
     * 0 picks from the album, 1 takes a photo.
     */
    private void upload(int position) {
        // position doubles as the permission request code, so onPermissionGranted receives it as
        // pmsCode and passes it on to FileHelper.pickPictures.
        AndPermissionHelper.setAndPermission(mContext, position == 0 ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.CAMERA, position, this);
    }

    @Override
    public void onPermissionGranted(int pmsCode, List<String> permissions) {
        // The returned Uri is kept so onActivityResult can hand it to getPickedPaths.
        fileUri = FileHelper.pickPictures(this, pmsCode, 9, fileUri);
    }

    @Override
    public void onPermissionDenied(int pmsCode, List<String> deniedPermissions) {
        showToast("权限获取失败");
        // Offers the settings screen for the permissions that were refused.
        new PermissionHelper(mContext).showSetting(deniedPermissions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 123 with result 1001 is the search screen's answer; any other result falls
        // through to the picker handling below.
        if (requestCode == 123 && resultCode == 1001) {
            // The search screen returns its text under "data"; a new refresh applies it from page
            // 1.
            Search = data.getExtras().getString("data");
            searchTv.setText(Search);
            twinklingRefresh.startRefresh();
            return;
        }
        // Paths from the album or camera; an empty list means nothing to tag and no screen is
        // opened.
        ArrayList<String> paths = FileHelper.getPickedPaths(requestCode, resultCode, data, fileUri);
        if (paths.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("data", paths);
            bundle.putString("type", mapType);
            // The tag screen receives the folder's uid, not the whole folder bean.
            bundle.putString("value", imageMapProjectBean.getGalleryImageUid());
            CommonHelper.goActivity(mContext, ImageMapAddTagActivity.class, bundle);
        }
    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.GALLERYLIST) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("ParentUid", imageMapProjectBean.getGalleryImageUid());
            hashMap.put("Search", Search);
            // Page numbers sent here start at 1, because onRefresh sets the counter before its
            // first request.
            hashMap.put("PageIndex", mCurrentPage + "");
            hashMap.put("PageSize", "20");
            String url = "Gallery/Gallery/";
            // Any type other than USER or COD leaves the url as the bare "Gallery/Gallery/" path.
            if (mapType.equals(ImageMapTypeActivity.USER)) {
                url += "Personal";
            } else if (mapType.equals(ImageMapTypeActivity.COD)) {
                url += "Enterprise";
            }
            iCommonRequestPresenter.requestGet(eventTag, mContext, url, hashMap);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.GALLERYLIST) {
            // Reads the picture array found under content.list in the response.
            List<ImageMapImageBean> list = new JsonHelper<>(ImageMapImageBean.class).getDatas(result, "content", "list");
            mResultList.addAll(list);
            // A page shorter than 20 is taken as the last one. Example: 45 pictures arrive as 20,
            // 20 and 5, so load-more stops after page 3; with exactly 40, page 3 returns 0 and
            // stops it then.
            if (list.size() < 20) {
                twinklingRefresh.setEnableLoadmore(false);
            }
            adapter.notifyDataSetChanged();
            // The empty placeholder shows only when nothing at all has been loaded since the
            // refresh.
            if (mResultList.size() == 0) {
                showDefault(R.drawable.pic_empty_wutupian, "无相关图片");
            } else {
                dimissDefault();
            }
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // Rolls back the page a failed load-more advanced, so the next load-more retries the same
        // page; page 1 is left alone because refresh always resets it.
        if (eventTag == ApiContants.EventTags.GALLERYLIST && mCurrentPage > 1) {
            mCurrentPage--;
        }
        showToast(msg);
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        // Same rollback as onRequestSuccessException, applied to transport failures.
        if (eventTag == ApiContants.EventTags.GALLERYLIST && mCurrentPage > 1) {
            mCurrentPage--;
        }
        showToast(msg);
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        // false means the request has ended either way, so both the refresh header and the
        // load-more footer are stopped.
        if (!status) {
            try {
                twinklingRefresh.finishAllLoad();
            } catch (Exception e) {
            }
        }
    }

    class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_imagemapdetail_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Loads the picture's url into the cell's image through the Glide helper.
            GlideHelper.load(mContext, holder.img, mResultList.get(position).getImageUrl());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("value", imageMapProjectBean);
                    bundle.putString("type", mapType);
                    // The position is read at click time, so a click after the list has changed
                    // still resolves the item the holder currently shows.
                    bundle.putSerializable("data", mResultList.get(holder.getAdapterPosition()));
                    // isRoot is true when the folder's uid is empty.
                    bundle.putBoolean("isRoot", StringHelper.isEmpty(imageMapProjectBean.getGalleryImageUid()));
                    CommonHelper.goActivity(mContext, ImageMapImageDetailActivity.class, bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Count follows mResultList directly, so every change to that list must be followed by
            // notifyDataSetChanged.
            return mResultList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView img;

            ViewHolder(View view) {
                super(view);
                img = (ImageView) view.findViewById(R.id.img);
            }
        }
    }
}
