/*
 * Shows one gallery image with its tags, fetched by the uid of the image bean that the list screen
 * passes in the "data" extra. initViewsAndEvents reads that bean and requests the detail.
 * getRequestData stores the result in imagePublishImageDetailBean, loads the image with Glide and
 * fills the tag flow layout. Clicks on the settings button or the image read that stored detail,
 * so they do nothing until it has arrived. When onSelectProject receives a project and a target,
 * it stores them and sends a second request built from the target, the image uid and the project's
 * galleryImageUid.
 */
package com.jalvonia.ui.activity.image;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.ImageMapProjectBean;
import com.jalvonia.been.ImagePublishImageBean;
import com.jalvonia.been.ImagePublishImageDetailBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.BaseActivity;
import com.jalvonia.ui.dialog.DialogImageProject;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.JsonHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class ImagePublishImageDetailActivity extends BaseActivity implements ICommonViewUi, DialogImageProject.ISelectProject {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.set_btn)
    ImageView setBtn;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;

    ICommonRequestPresenter iCommonRequestPresenter;
    LayoutInflater mInflater;
    ImagePublishImageBean imagePublishImageBean;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_imagepublishimagedetail;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        mInflater = LayoutInflater.from(mContext);
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        // getExtras() is used without a check, so this screen must be opened with a Bundle that
        // holds the "data" extra.
        imagePublishImageBean = (ImagePublishImageBean) getIntent().getExtras().getSerializable("data");
        toRequest(ApiContants.EventTags.SEESHIONIMAGEDETAIL);
    }

    @OnClick({R.id.set_btn,R.id.img})
    public void click(View view){
        // The detail arrives asynchronously, and clicks before it arrives are ignored.
        if(imagePublishImageDetailBean == null) {
            return;
        }
        if(view.getId() == R.id.set_btn) {
            /*增加标签*/
            Bundle bundle = new Bundle();
            // The add-tag screen receives the image uid as the "value" extra.
            bundle.putString("value",imagePublishImageDetailBean.getJalvoniaImageUid());
            CommonHelper.goActivity(mContext, ImagePublishAddTagActivity.class,bundle);
        }else if(view.getId() == R.id.img){
            /*显示大图*/
            Bundle bundle = new Bundle();
            ArrayList<String> urls = new ArrayList<>();
            // The image viewer takes a list of URLs; here the list holds only this image's URL.
            urls.add(imagePublishImageDetailBean.getImageUrl());
            bundle.putStringArrayList("url",urls);
            CommonHelper.goActivity(mContext, BrowserImageActivity.class,bundle);
        }
    }

    @Override
    public void toRequest(int eventTag) {
        if(eventTag == ApiContants.EventTags.SEESHIONIMAGEDETAIL){
            HashMap<String, String> params = new HashMap<>();
            // The uid goes into the path, and params stays empty.
            iCommonRequestPresenter.requestGet(eventTag, mContext, "Gallery/JalvoniaImage/" +imagePublishImageBean.getJalvoniaImageUid(), params);
        }else if(eventTag == ApiContants.EventTags.SEESHIONIMAGEBATCH){
            HashMap<String, String> params = new HashMap<>();
            String url =  "Gallery/JalvoniaImage/add/";
            // For example, target "p1" and uid "u9" give "Gallery/JalvoniaImage/add/p1/u9".
            url += target+"/"+imagePublishImageDetailBean.getJalvoniaImageUid();
            // target and selectImageMapProjectBean are both set by onSelectProject just before it
            // calls this branch.
            params.put("galleryImageUid",selectImageMapProjectBean.getGalleryImageUid());
            iCommonRequestPresenter.requestGet(eventTag, mContext, url, params);
        }
    }

    ImagePublishImageDetailBean imagePublishImageDetailBean;

    @Override
    public void getRequestData(int eventTag, String result) {
        if(eventTag == ApiContants.EventTags.SEESHIONIMAGEDETAIL){
            imagePublishImageDetailBean = new JsonHelper<>(ImagePublishImageDetailBean.class).getData(result,"content");
            // The progress shown by isRequesting is closed here on success and by the two
            // exception callbacks on failure.
            dimissProgressSuccess();
            GlideHelper.load(mContext, img, imagePublishImageDetailBean.getImageUrl());
            // Tags are rendered only after the detail is stored, because the adapter is built from
            // its tag list.
            setTagDatas();
        }else if(eventTag == ApiContants.EventTags.SEESHIONIMAGEBATCH){
            dimissProgressSuccess();
            showToast("归集成功");
        }
    }


    public void setTagDatas() {
        idFlowlayout.setAdapter(new TagAdapter<ImagePublishImageDetailBean.TagsBean>(imagePublishImageDetailBean.getTags()) {
            @Override
            public View getView(FlowLayout parent, int position, ImagePublishImageDetailBean.TagsBean date) {
                // Each tag item is inflated with idFlowlayout as parent for its layout params but
                // not attached, and it is returned to the adapter for placement.
                View tv = mInflater.inflate(R.layout.layout_imagedetailtag_item, idFlowlayout, false);
                TextView textViewItem = (TextView) tv.findViewById(R.id.tv);
                textViewItem.setText(date.getName());
                return tv;
            }
        });
    }


    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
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
        // Only the start of a request is handled here; hiding the progress is left to the result
        // callbacks.
        if (status) {
            showProgress();
        }
    }

    ImageMapProjectBean selectImageMapProjectBean;
    String target = "";
    @Override
    public void onSelectProject(ImageMapProjectBean imageMapProjectBean,String target) {
       selectImageMapProjectBean = imageMapProjectBean;
       this.target = target;
        // The fields are set before the request because toRequest reads them to build the URL and
        // the params.
        toRequest(ApiContants.EventTags.SEESHIONIMAGEBATCH);
    }

}
