/*
 * Collects tags for one image and files the image into a chosen gallery folder. The user types
 * tags separated by ASCII or full-width commas, or taps tags from a history kept as a JSON array
 * in preferences, while a watcher cuts the last typed tag to 20 characters. Confirming opens a
 * folder dialog; onSelectProject stores the folder and scope and sends a PUT with the tags as
 * indexed fields. On success the new tags are merged into the history, which keeps at most 20
 * entries.
 */
package com.jalvonia.ui.activity.image;

import android.os.Bundle;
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

import com.google.gson.Gson;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.ImageMapProjectBean;
import com.jalvonia.been.ImageTagBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.BaseActivity;
import com.jalvonia.ui.dialog.DialogPublishImageProject;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImagePublishAddTagActivity extends BaseActivity implements ICommonViewUi, DialogPublishImageProject.ISelectProject {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    @BindView(R.id.tag_ed)
    EditText tagEd;
    /**
     * Tags from the saved history, shown as choices; replaced in setTagDatas and used by
     * saveTagDatas to skip tags already saved.
     */
    List<ImageTagBean> imageTagBeanList = new ArrayList<>();
    LayoutInflater mInflater;
    /**
     * Image uid from extra "value", and the destination folder uid set in onSelectProject, which
     * is empty for root.
     */
    String jalvoniaImageUid,ParentUid;
    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * Scope string from the dialog, sent as galleryScope.
     */
    String targetType;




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
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        jalvoniaImageUid = getIntent().getExtras().getString("value");
        setTagDatas();
        tagEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Finds the segment after whichever separator, ASCII or full-width comma, occurs
                // last. For "a,bb，ccc" the full-width one is at 4 and the comma at 1, so splitting
                // on the full-width comma gives "ccc".
                String str = "";
                int index = tagEd.getText().toString().lastIndexOf(",");
                int index2 = tagEd.getText().toString().lastIndexOf("，");
                if (index < 0 && index2 < 0) {
                    str = tagEd.getText().toString();
                } else {
                    // text made only of separators splits into no parts
                    if (index > index2) {
                        String[] parts = tagEd.getText().toString().split(",");
                        str = parts.length > 0 ? parts[parts.length - 1] : "";
                    } else {
                        String[] parts = tagEd.getText().toString().split("，");
                        str = parts.length > 0 ? parts[parts.length - 1] : "";
                    }
                }

                // A last segment over 20 characters is cut to its first 20 and the text is
                // rewritten with the cursor at the end. setText re-enters this watcher, but the
                // segment is now 20 long, so it stops there.
                if (str.length() > 20) {
                    String text = tagEd.getText().toString();
                    // Text before the last occurrence of the segment is kept unchanged.
                    str = text.substring(0, text.lastIndexOf(str)) + str.substring(0, 20);
                    tagEd.setText(str);
                    tagEd.setSelection(str.length());
                }

            }
        });
    }

    @OnClick({R.id.right_tv})
    public void right() {
        // Confirming only opens the folder dialog; the upload starts from onSelectProject.
        new DialogPublishImageProject(mContext, "将图片归集到", this).show();
    }


    public void saveTagDatas() {
        // Does nothing for empty input.
        if (!StringHelper.isEmpty(tagEd)) {
            List<ImageTagBean> imageTagBeans = new ArrayList<>();
            // Splits on commas, then each piece on full-width commas, so "a,b，c" gives a, b and c;
            // empty pieces are skipped below.
            String[] strings = tagEd.getText().toString().split(",");
            ArrayList<String> strings2 = new ArrayList<>();
            for (String s : strings) {
                strings2.addAll(Arrays.asList(s.split("，")));
            }
            for (String s : strings2) {
                if (StringHelper.isEmpty(s)) {
                    continue;
                }
                // Only tags already in the loaded history are skipped; a tag typed twice in one
                // input is added twice.
                boolean isHas = false;
                for (ImageTagBean bean : imageTagBeanList) {
                    if (bean.getTag().equals(s)) {
                        isHas = true;
                        break;
                    }
                }
                if (!isHas) {
                    imageTagBeans.add(new ImageTagBean(s));
                }
            }
            JSONArray jsonArray;
            String str = PreferenceHelper.getPrefString(mContext, "IMAGE_MAP_TAG", "");
            // A missing history starts an empty array; an unparsable one abandons the save without
            // writing.
            if (StringHelper.isEmpty(str)) {
                jsonArray = new JSONArray();
            } else {
                try {
                    jsonArray = new JSONArray(str);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }


            // keep at most 20 saved tags, dropping the oldest first
            int num = 20 - imageTagBeans.size();


            // num is the room left for old entries. With 18 saved and 5 new, num is 15 and the 3
            // oldest are dropped, leaving 20 after appending. With 25 new, num is -5 and every old
            // entry is dropped; removals past the end return null and leave the array as it is.
            if (jsonArray.length() > num) {
                int removeCount = jsonArray.length() - num;
                for (int i = 0; i < removeCount; i++) {
                    // Index 0 is the oldest, because new tags are appended at the end.
                    jsonArray.remove(0);
                }
            }
            Gson gson = new Gson();
            // Only the last 20 new tags are appended, so typing more than 20 still leaves 20 in
            // the history.
            for (ImageTagBean bean : imageTagBeans.subList(Math.max(0, imageTagBeans.size() - 20), imageTagBeans.size())) {
                JSONObject jsonObject;
                try {
                    // Each bean goes through Gson and back into a JSONObject so it can join the
                    // JSONArray; a failure abandons the save with nothing written.
                    jsonObject = new JSONObject(gson.toJson(bean));
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

            }
            PreferenceHelper.setPrefString(mContext, "IMAGE_MAP_TAG", jsonArray.toString());

        }
    }


    public void setTagDatas() {
        // The list is rebuilt from the saved JSON each time, and the adapter and click listener
        // read the new list.
        imageTagBeanList.clear();
        imageTagBeanList = new JsonHelper<>(ImageTagBean.class).getDatas(PreferenceHelper.getPrefString(mContext, "IMAGE_MAP_TAG", ""));
        idFlowlayout.setAdapter(new TagAdapter<ImageTagBean>(imageTagBeanList) {
            @Override
            public View getView(FlowLayout parent, int position, ImageTagBean data) {
                TextView tv = (TextView) mInflater.inflate(R.layout.layout_imageaddtag_item,
                        idFlowlayout, false);

                tv.setText(data.getTag());
                return tv;
            }
        });
        idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tapped history tag is appended after an ASCII comma, or stands alone if the
                // field is empty.
                tagEd.setText((StringHelper.isEmpty(tagEd) ? "" : tagEd.getText().toString() + ",") + imageTagBeanList.get(position).getTag());
                tagEd.setSelection(tagEd.getText().length());
                return false;
            }
        });
    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.SEESHIONIMAGEBATCH) {
            HashMap<String, String> hashMap = new HashMap<>();
            String url = "Gallery/JalvoniaImage/add/" + jalvoniaImageUid;

            // ParentUid is empty when the root folder was chosen.
            hashMap.put("galleryImageUid", ParentUid);
            hashMap.put("galleryScope", targetType);
            int i = 0;
            // Empty comma segments are skipped, but an empty piece from the full-width split, such
            // as the first one in "，a", is still sent.
            String[] strings = tagEd.getText().toString().split(",");
            ArrayList<String> strings2 = new ArrayList<>();
            for (String s : strings) {
                if (!StringHelper.isEmpty(s)) {
                    strings2.addAll(Arrays.asList(s.split("，")));
                }
            }
            for (String tag : strings2) {
                // Tags are sent as indexed form fields: "a,b" sends Tags[0]=a and Tags[1]=b.
                hashMap.put("Tags[" + i + "]", tag);
                i++;
            }
            iCommonRequestPresenter.put(eventTag, mContext, url, hashMap);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.SEESHIONIMAGEBATCH) {
            // The history is saved only after the server accepts the tags; the error callbacks
            // leave it unchanged.
            saveTagDatas();
            dimissProgressSuccess(true);
            showToast("归集成功");
        }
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
    public void isRequesting(int eventTag, boolean isRequesting) {
        if (isRequesting) {
            showProgress();
        }
    }

    @Override
    public void onSelectProject(ImageMapProjectBean imageMapProjectBean, String target) {
        targetType = target;
        // A root entry with an empty uid is sent as an empty string rather than the bean's own
        // value.
        if (imageMapProjectBean.getName().equals("根目录") && StringHelper.isEmpty(imageMapProjectBean.getGalleryImageUid())) {
            ParentUid = "";
        } else {
            ParentUid = imageMapProjectBean.getGalleryImageUid();
        }
        // Each folder choice sends the upload right away.
        toRequest(ApiContants.EventTags.SEESHIONIMAGEBATCH);
    }
}
