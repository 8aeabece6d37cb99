/*
 * Shows one gallery image fetched from the server by the uid of the list entry passed in. It draws
 * the image with Glide and its tags in a flow layout, and offers move, copy, set-as-cover and
 * delete. Clicks are ignored until the detail response has been parsed. Move and copy first record
 * the chosen action in handlerType and open a folder dialog; its onSelectProject callback stores
 * the destination and scope, then sends the request. Every request goes through the common
 * presenter, and responses come back to getRequestData by event tag, where EventBus update events
 * are posted for list screens.
 */
package com.jalvonia.ui.activity.image;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.ImageMapImageBean;
import com.jalvonia.been.ImageMapImageDetailBean;
import com.jalvonia.been.ImageMapProjectBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.BaseActivity;
import com.jalvonia.ui.dialog.DialogImageProject;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.SystemTreeHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ImageMapImageDetailActivity extends BaseActivity implements ICommonViewUi, DialogImageProject.ISelectProject {


    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.del_btn)
    ImageView delBtn;
    @BindView(R.id.set_btn)
    ImageView setBtn;
    @BindView(R.id.copy_btn)
    ImageView copyBtn;
    @BindView(R.id.move_btn)
    ImageView moveBtn;
    /**
     * Directory the image came from (extra "value"); its getGalleryImageUid is sent as
     * directoryUid when setting the cover.
     */
    ImageMapProjectBean imageMapProjectBean;
    /**
     * List entry from extra "data"; only its uid is used, to fetch the detail.
     */
    ImageMapImageBean imageMapImageBean;
    /**
     * Null until the detail response is parsed; click() ignores every button while it is null, and
     * all action requests read the image uid from it.
     */
    ImageMapImageDetailBean imageMapImageDetailBean;
    LayoutInflater mInflater;
    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * Gallery type from extra "type", compared with ImageMapTypeActivity.USER and COD to pick URL
     * suffixes and to hide edit buttons.
     */
    String mapType = "";
    /**
     * 0 means copy and 1 means move; set by the button pressed and read in onSelectProject once
     * the dialog returns a folder.
     */
    int handlerType = 0;
    /**
     * Destination folder uid from onSelectProject, sent as targetGalleryImageUid; empty for the
     * root folder.
     */
    String ParentUid = "";
    /**
     * Scope string from the dialog, appended to the move and copy URLs.
     */
    String target="";

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_imagemapimagedetail;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        mInflater = LayoutInflater.from(mContext);
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        // The launching intent must carry a bundle holding "value", "type" and "data".
        imageMapProjectBean = (ImageMapProjectBean) getIntent().getExtras().getSerializable("value");
        mapType = getIntent().getExtras().getString("type");
        imageMapImageBean = (ImageMapImageBean) getIntent().getExtras().getSerializable("data");
        // The detail request starts before the visibility checks below; its result arrives later
        // in getRequestData.
        toRequest(ApiContants.EventTags.GALLERYIMAGEDETAIL);
        if (getIntent().getExtras().containsKey("isRoot") && getIntent().getExtras().getBoolean("isRoot")) {
            // INVISIBLE keeps the cover button's space in the layout, unlike the GONE used below.
            setBtn.setVisibility(View.INVISIBLE);
        }
        // Enterprise galleries hide all four edit actions unless the permission tree contains the
        // edit key; other types keep them.
        if (mapType.equals(ImageMapTypeActivity.COD)&&!SystemTreeHelper.isContains(mContext,"enterprise-gallery-edit")){
            delBtn.setVisibility(View.GONE);
            setBtn.setVisibility(View.GONE);
            copyBtn.setVisibility(View.GONE);
            moveBtn.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.img,R.id.move_btn,R.id.copy_btn,R.id.set_btn,R.id.del_btn})
    public void click(View v) {
        if (imageMapImageDetailBean == null) {
            return;
        }
         if (v.getId() == R.id.move_btn) {
             // handlerType must be set before the dialog is shown, because onSelectProject uses it
             // to choose between move and copy.
             handlerType = 1;
             new DialogImageProject(mContext, "将图片移动至", this).show();
        } else if (v.getId() == R.id.copy_btn) {
             handlerType=0;
            new DialogImageProject(mContext, "将图片复制至", this).show();
        } else if (v.getId() == R.id.img) {
            Bundle bundle = new Bundle();
            ArrayList<String> strings = new ArrayList<>();
            // The viewer gets a one-element list holding the full image URL.
            strings.add(imageMapImageDetailBean.getImageUrl());
            bundle.putStringArrayList("url", strings);
            CommonHelper.goActivity(mContext, BrowserImageActivity.class, bundle);
        } else if (v.getId() == R.id.set_btn) {
            // The cover request is skipped when the screen was opened as root, matching the hidden
            // button.
            if (!getIntent().getExtras().containsKey("isRoot") || !getIntent().getExtras().getBoolean("isRoot")) {
                toRequest(ApiContants.EventTags.GalleryCOVER);
            }
        } else if (v.getId() == R.id.del_btn) {
            toRequest(ApiContants.EventTags.GalleryBatchDEL);
        }

    }


    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.GALLERYIMAGEDETAIL) {
            HashMap<String, String> map = new HashMap<>();
            // GET with no query parameters; the uid comes from the list entry, because the detail
            // bean is still null at this point.
            iCommonRequestPresenter.requestGet(eventTag, mContext, "Gallery/Gallery/GalleryImage/Detail/" + imageMapImageBean.getGalleryImageUid(), map);
        } else if (eventTag == ApiContants.EventTags.GalleryCOVER) {
            HashMap<String, String> map = new HashMap<>();
            String url = "Gallery/Gallery/Cover/";
            // Only USER and COD add a suffix; any other type sends to the bare
            // "Gallery/Gallery/Cover/" path.
            if (mapType.equals(ImageMapTypeActivity.USER)) {
                url += "Personal";
            } else if (mapType.equals(ImageMapTypeActivity.COD)) {
                url += "Enterprise";
            }
            map.put("ImageUid", imageMapImageDetailBean.getGalleryImageUid());
            map.put("directoryUid", imageMapProjectBean.getGalleryImageUid());
            iCommonRequestPresenter.put(eventTag, mContext, url, map);
        }else if (eventTag == ApiContants.EventTags.GalleryBatchDEL) {
            HashMap<String, String> map = new HashMap<>();
            String url = "Gallery/GalleryBatch/";
            if (mapType.equals(ImageMapTypeActivity.USER)) {
                url += "Personal/Image";
            } else if (mapType.equals(ImageMapTypeActivity.COD)) {
                url += "Enterprise/Image";
            }
            // The server takes a list; this sends it as a single indexed entry [0] holding this
            // image.
            map.put("galleryImageUidLst[0]", imageMapImageDetailBean.getGalleryImageUid());
            map.put("isCleanAll", "true");
            iCommonRequestPresenter.del(eventTag, mContext, url, map);
        }
        else if (eventTag == ApiContants.EventTags.GalleryBatch) {
            HashMap<String, String> map = new HashMap<>();
            String url = "Gallery/GalleryBatch/";
            // For a target of "Personal" this builds "Gallery/GalleryBatch/Personal/Image"; move
            // and copy differ only in path and event tag and send the same parameters.
            url+=target+"/Image";
            map.put("galleryImageUidLst[0]",imageMapImageDetailBean.getGalleryImageUid());
            map.put("targetGalleryImageUid", ParentUid);
            iCommonRequestPresenter.put(eventTag, mContext, url, map);
        }
        else if (eventTag == ApiContants.EventTags.GalleryBatchCOPY) {
            HashMap<String, String> map = new HashMap<>();
            String url = "Gallery/GalleryBatch/Copy/";
            url+=target;
            map.put("galleryImageUidLst[0]",imageMapImageDetailBean.getGalleryImageUid());
            map.put("targetGalleryImageUid", ParentUid);
            iCommonRequestPresenter.put(eventTag, mContext, url, map);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.GALLERYIMAGEDETAIL) {
            // The detail is taken from the response's "content" field before the image and tags
            // are drawn from it.
            imageMapImageDetailBean = new JsonHelper<>(ImageMapImageDetailBean.class).getData(result, "content");
            dimissProgressSuccess();
            GlideHelper.load(mContext, img, imageMapImageDetailBean.getImageUrl());
            setTagDatas();
        } else if (eventTag == ApiContants.EventTags.GalleryCOVER) {
            dimissProgressSuccess();
            showToast("设置成功");
            // Cover, copy and delete post IMAGEMAPLISTUPDATE; delete and move post
            // IMAGEMAPIMAGELISTUPDATE, so listeners refresh the folder list, the image list or
            // both.
            EventBus.getDefault().post(new PostResult("IMAGEMAPLISTUPDATE"));
        } else if(eventTag == ApiContants.EventTags.GalleryBatchDEL){
            dimissProgressSuccess(true);
            showToast("图片删除成功");
            EventBus.getDefault().post(new PostResult("IMAGEMAPLISTUPDATE"));
            EventBus.getDefault().post(new PostResult("IMAGEMAPIMAGELISTUPDATE"));

        }else if(eventTag == ApiContants.EventTags.GalleryBatchCOPY){
            dimissProgressSuccess();
            showToast("图片拷贝成功");
            EventBus.getDefault().post(new PostResult("IMAGEMAPLISTUPDATE"));
        }else if(eventTag == ApiContants.EventTags.GalleryBatch){
            dimissProgressSuccess(true);
            showToast("图片转移成功");
            EventBus.getDefault().post(new PostResult("IMAGEMAPIMAGELISTUPDATE"));
        }
    }

    public void setTagDatas() {
        // Tags come from the detail bean; each is inflated from layout_imagedetailtag_item and
        // shows its name.
        idFlowlayout.setAdapter(new TagAdapter<ImageMapImageDetailBean.TagsBean>(imageMapImageDetailBean.getTags()) {
            @Override
            public View getView(FlowLayout parent, int position, ImageMapImageDetailBean.TagsBean data) {
                View view = mInflater.inflate(R.layout.layout_imagedetailtag_item, idFlowlayout, false);
                TextView textView = (TextView) view.findViewById(R.id.tv);

                textView.setText(data.getName());
                return view;
            }
        });
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // Both error callbacks hide the progress and show the message passed in.
        dimissProgressFail();
        showToast(msg);
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        dimissProgressFail();
        showToast(msg);
    }

    @Override
    public void isRequesting(int eventTag, boolean isRequesting) {
        // Progress is only shown here; it is hidden by the success and error handlers.
        if (isRequesting) {
            showProgress();
        }
    }

    @Override
    public void onSelectProject(ImageMapProjectBean imageMapProjectBean, String target) {
        // The root entry with an empty uid is stored as an empty string instead of the bean's own
        // value.
        if (imageMapProjectBean.getName().equals("根目录") && StringHelper.isEmpty(imageMapProjectBean.getGalleryImageUid())) {
            ParentUid = "";
        } else {
            ParentUid = imageMapProjectBean.getGalleryImageUid();
        }

        this.target =target;
        // handlerType was set by the move or copy button before the dialog opened.
        if(handlerType==0){
            toRequest(ApiContants.EventTags.GalleryBatchCOPY);
        }else if (handlerType==1){
            toRequest(ApiContants.EventTags.GalleryBatch);
        }
    }
}
