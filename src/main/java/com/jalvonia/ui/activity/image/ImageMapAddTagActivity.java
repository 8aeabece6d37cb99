/*
 * Lets the user type comma-separated tags, then uploads a list of image files one after another to
 * a gallery folder with those tags attached. Pressing the toolbar text either uses a folder id
 * passed in the intent or opens a project picker whose callback sets the folder and starts the
 * upload. upload() works as a loop driven by the request callbacks: each success or failure bumps
 * the counters and calls upload() again until every path has an answer. It then shows a summary,
 * posts list-refresh events and stores the new tags. Stored tags are a JSON array in preferences,
 * capped at 20, shown newest first as clickable chips.
 */
package com.jalvonia.ui.activity.image;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.ImageMapProjectBean;
import com.jalvonia.been.ImageTagBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.BaseActivity;
import com.jalvonia.ui.dialog.DialogImageProject;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.PreferenceHelper;
import com.jalvonia.utils.StringHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageMapAddTagActivity extends BaseActivity implements ICommonViewUi,DialogImageProject.ISelectProject {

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
    @BindView(R.id.tag_ed)
    EditText tagEd;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;

    LayoutInflater mInflater;

    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * Local file paths to upload, replaced by the intent's "data" list; if that extra is missing
     * this becomes null, which upload() treats as nothing to do.
     */
    ArrayList<String> uploadPath=new ArrayList<>();
    /**
     * Index of the next path to send, equal to the number of paths already answered; uploadSuccess
     * plus uploadError always equals it.
     */
    int uploadCount;
    int uploadSuccess;
    int uploadError;
    /**
     * Optional intent "type": "user" and "cod" choose the personal or enterprise upload path, and
     * when it is empty the type picked in the project dialog (targetType) is used instead.
     */
    String mapType; //文件夹类型
    String ParentUid; //上传目标
    String targetType;

    /**
     * Stored tags, newest first; the chip adapter reads this list, and saveTagDatas uses it to
     * skip tags that are already stored.
     */
    List<ImageTagBean> imageTagBeanList=new ArrayList<>();

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_imagemapaddtag;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        mInflater = LayoutInflater.from(mContext);
        setToolbarTitle("添加标签");
        setToolbarRightTv("确定");
        iCommonRequestPresenter=new CommonRequestPresenterImpl(this,this);
        // getExtras() must be non-null here, so the activity has to be started with extras that
        // carry the "data" path list.
        uploadPath=getIntent().getExtras().getStringArrayList("data");
        if(getIntent().getExtras().containsKey("type")){
            mapType=getIntent().getExtras().getString("type");
        }

        setTagDatas();


        tagEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String beforeCammaText;
                // The current tag starts after whichever separator comes last, the ASCII comma or
                // the full-width one; e.g. in "sky，sea,tree" the ASCII comma is later, so the
                // current tag is "tree".
                int beforeCammaIndex = tagEd.getText().toString().lastIndexOf(",");
                int beforeCCammaIndex = tagEd.getText().toString().lastIndexOf("，");
                if(beforeCammaIndex<0&&beforeCCammaIndex<0){
                    beforeCammaText = tagEd.getText().toString();
                }else{
                    if(beforeCammaIndex>beforeCCammaIndex){
                        beforeCammaText = tagEd.getText().toString().substring(beforeCammaIndex + 1);
                    }else{
                        beforeCammaText = tagEd.getText().toString().substring(beforeCCammaIndex + 1);
                    }
                }
                // Limits the current tag to 20 chars. setText keeps the earlier tags and replaces
                // only that segment. It also fires this watcher again, which stops because the
                // current tag is now at most 20 chars.
                if (beforeCammaText.length() > 20) {
                    beforeCammaText = beforeCammaText.substring(0, 20);
                    String prefixText = tagEd.getText().toString().substring(0, Math.max(beforeCammaIndex, beforeCCammaIndex) + 1);
                    tagEd.setText(prefixText + beforeCammaText);
                    tagEd.setSelection(tagEd.getText().length());
                }
            }
        });

    }


    @OnClick(R.id.right_tv)
    public void right(){
        // With a "value" extra the folder is already known and uploading starts at once; otherwise
        // the project dialog opens and onSelectProject continues the flow.
        if(getIntent().getExtras().containsKey("value")){
            ParentUid= getIntent().getExtras().getString("value");
            upload();
        }else{
            new DialogImageProject(mContext,this).show();
        }
    }


    /**
     * 保存预设标签
     */
    public void saveTagDatas(){
        if(!StringHelper.isEmpty(tagEd)) {
            List<ImageTagBean> arrayList=new ArrayList<>();
            // Splits on ASCII commas, then each piece on full-width commas, so both separators
            // work; empty pieces are skipped below.
            String[] tagEdTags = tagEd.getText().toString().split(",");
            ArrayList<String> tags=new ArrayList<>();
            for (String tag1 : tagEdTags) {
                String[] tag2=tag1.split("，");
                tags.addAll(Arrays.asList(tag2));
            }
            for (String tag:tags) {
                if(StringHelper.isEmpty(tag)){
                    continue;
                }
                boolean is=false;
                // A tag that exactly matches a stored one is not added again, but a tag typed
                // twice in the input is added twice.
                for (ImageTagBean tagBean:imageTagBeanList) {
                    if (tagBean.getTag().equals(tag)){
                        is=true;
                        break;
                    }

                }
                if(!is){
                    arrayList.add(new ImageTagBean(tag));
                }
            }

            String tagString = PreferenceHelper.getPrefString(mContext, "IMAGE_MAP_TAG", "");
            JSONArray jsonArray;
            try {
                if (StringHelper.isEmpty(tagString)) {
                    jsonArray = new JSONArray();
                } else {
                    jsonArray = new JSONArray(tagString);
                }
                // Drops the oldest stored tags from the front so old plus new fit in 20; e.g. 18
                // stored and 5 new leave room for 15 old ones, so 3 are removed and the result
                // holds 20.
                int maxTagCount = 20;
                int saveTagCount = maxTagCount - arrayList.size();
                if (jsonArray.length() > saveTagCount) {
                    int removeCount = jsonArray.length() - saveTagCount;
                    for (int m = 0; m < removeCount; m++) {
                        jsonArray.remove(0);
                    }
                }

                // If more than 20 new tags were typed, only the last 20 are appended, so the
                // newest tags always sit at the end of the array.
                for (ImageTagBean tagBean : arrayList.subList(Math.max(0, arrayList.size() - maxTagCount), arrayList.size())) {
                    JSONObject jsonObject = new JSONObject(new Gson().toJson(tagBean));
                    jsonArray.put(jsonObject);
                }
                PreferenceHelper.setPrefString(mContext, "IMAGE_MAP_TAG", jsonArray.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 初始化预设标签
     */
    public void setTagDatas(){
        imageTagBeanList.clear();
        List<ImageTagBean> beanList = new JsonHelper<>(ImageTagBean.class).getDatas(PreferenceHelper.getPrefString(mContext, "IMAGE_MAP_TAG", ""));
        if (beanList != null) {
            // Reverses the stored order, which keeps the newest at the end, so the newest tag is
            // shown first.
            for (int i = beanList.size() - 1; i >= 0; i--) {
                imageTagBeanList.add(beanList.get(i));
            }
        } else {
            imageTagBeanList = new ArrayList<>();
        }

        idFlowlayout.setAdapter(new TagAdapter<ImageTagBean>(imageTagBeanList) {
            @Override
            public View getView(FlowLayout flowLayout, int i, ImageTagBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.layout_imageaddtag_item, idFlowlayout, false);
                tv.setText(s.getTag());
                return tv;
            }
        });

        idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping a chip appends its tag to the input, adding an ASCII comma only when the
                // input already has text; the text watcher then enforces the length limit on it.
                tagEd.setText((StringHelper.isEmpty(tagEd) ? "" : tagEd.getText().toString() + ",") + imageTagBeanList.get(position).getTag());
                tagEd.setSelection(tagEd.getText().length());
                return false;
            }
        });


    }



    void upload(){
        // With no paths it returns without showing progress or a summary, so the screen stays
        // open.
        if(uploadPath==null||uploadPath.size()==0){
            return;
        }
        // Reached once every path has an answer; the summary dialog cannot be cancelled, so the
        // user has to confirm it, which closes the activity.
        if(uploadCount==uploadPath.size()){
            dimissProgressSuccess();
            new MaterialDialog.Builder(this)
                    .content("上传图片"+uploadCount+"张，成功"+uploadSuccess+"张，失败"+uploadError+"张")
                    .positiveText("确定")
                    .cancelable(false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).show();
            // Other screens that listen for these two keys can reload. Tags are saved only after
            // the whole batch ends, whatever the success count.
            EventBus.getDefault().post(new PostResult("IMAGEMAPLISTUPDATE"));
            EventBus.getDefault().post(new PostResult("IMAGEMAPIMAGELISTUPDATE"));
            saveTagDatas();
        }else{
            // Sends only the path at uploadCount; the next one goes out only after a callback for
            // this one, so uploads never overlap.
            toRequest(ApiContants.EventTags.GALLERYADD,uploadPath.get(uploadCount));
        }
    }

    @Override
    public void toRequest(int eventTag) {

    }

    /**
     * Builds the form fields for one file: the target folder id plus each tag as Tags[0], Tags[1]
     * and so on, read again from the input for every file.
     */
    public void toRequest(int eventTag,String path) {
        if(eventTag==ApiContants.EventTags.GALLERYADD){
            HashMap<String, String> arrayList = new HashMap<>();
            arrayList.put("ParentUid", ParentUid);
            String url="Gallery/Gallery/";
            // E.g. type "user" gives "Gallery/Gallery/Personal/Image"; with no type, the picker's
            // targetType fills the middle segment.
            if(!StringHelper.isEmpty(mapType)){
                if(mapType.equals("user")){
                    url+="Personal/Image";
                }else if(mapType.equals("cod")){
                    url+="Enterprise/Image";
                }
            }else{
                url+=targetType+"/Image";
            }
            int i = 0;
            String[] tagEdTags = tagEd.getText().toString().split(",");
            ArrayList<String> tags=new ArrayList<>();
            for (String tag1 : tagEdTags) {
               if(StringHelper.isEmpty(tag1)){
                   continue;
               }
                String[] tag2=tag1.split("，");
                tags.addAll(Arrays.asList(tag2));
            }
            for (String tag:tags) {
                arrayList.put("Tags[" + i + "]", tag);
                i++;
            }
            iCommonRequestPresenter.upload(eventTag,mContext,url,arrayList,path);
        }

    }

    @Override
    public void getRequestData(int eventTag, String result) {
        // Every GALLERYADD response that arrives here counts as a success and moves on to the next
        // path.
        if(eventTag==ApiContants.EventTags.GALLERYADD){
            uploadSuccess++;
            uploadCount++;
            upload();
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String response) {
        // Both failure callbacks count an error and still advance, so one failed file does not
        // stop the rest of the batch.
        uploadError++;
        uploadCount++;
        upload();
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        uploadError++;
        uploadCount++;
        upload();
    }

    @Override
    public void isRequesting(int eventTag, boolean isRequesting) {
        // Only the start of a request is handled; the progress view is closed in upload() once the
        // batch ends.
        if(isRequesting){
            showProgress();
        }
    }

    @Override
    public void onSelectProject(ImageMapProjectBean imageMapProjectBean,String targetType) {
        this.targetType=targetType;
        // The root entry with no image id uploads with an empty ParentUid; any other choice uses
        // its gallery image id.
        if(imageMapProjectBean.getName().equals("根目录")
                && StringHelper.isEmpty(imageMapProjectBean.getGalleryImageUid())){
            ParentUid="";
        }else {
            ParentUid=imageMapProjectBean.getGalleryImageUid();
        }
        upload();
    }
}
