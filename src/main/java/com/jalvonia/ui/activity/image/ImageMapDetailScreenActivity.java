/*
 * Lets the user type comma-separated search tags and keeps a history of tags, capped at 20, in a
 * preference string holding a JSON array. The history is loaded into a tag flow layout with the
 * newest tag first, and tapping a tag copies it into the search box and runs the search. Searching
 * saves any new tags, then passes the box text back with request code 1001 through
 * CommonHelper.goResult. A text watcher limits the segment after the last comma to 20 characters.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.jalvonia.R;
import com.jalvonia.been.ImageTagBean;
import com.jalvonia.ui.activity.BaseActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.PreferenceHelper;
import com.jalvonia.utils.StringHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageMapDetailScreenActivity extends BaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.seacr_btn)
    TextView seacrBtn;
    @BindView(R.id.search_ed)
    EditText searchEd;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;

    /**
     * History shown in the flow layout, newest first; saveTagDatas compares the input against it
     * to skip tags already stored.
     */
    List<ImageTagBean> imageTagBeanList = new ArrayList<>();
    LayoutInflater mInflater;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_imagemapdetailscreen;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        mInflater = LayoutInflater.from(mContext);
        setTagDatas();
        // Fills the box from the "data" extra; the watcher is added afterwards, so this text is
        // not trimmed.
        searchEd.setText(getIntent().getExtras().getString("data"));
        searchEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the segment after the last comma, ASCII or full-width, is checked: for
                // "ab,cdefghijklmnopqrstuvwxy" pos is 2, the segment has 23 characters and is cut
                // to 20, giving "ab,cdefghijklmnopqrstuv".
                String resStr = "";
                int pos = searchEd.getText().toString().lastIndexOf(",");
                int pos2 = searchEd.getText().toString().lastIndexOf("，");
                if (pos < 0 && pos2 < 0) {
                    resStr = searchEd.getText().toString();
                } else if (pos > pos2) {
                    resStr = searchEd.getText().toString().substring(pos + 1);
                } else {
                    resStr = searchEd.getText().toString().substring(pos2 + 1);
                }
                if (resStr.length() > 20) {
                    resStr = resStr.substring(0, 20);
                    String newStr = searchEd.getText().toString().substring(0, Math.max(pos, pos2) + 1) + resStr;
                    // setText fires this watcher again, but the segment is now 20 characters long,
                    // so it stops there; the cursor is then moved to the end.
                    searchEd.setText(newStr);
                    searchEd.setSelection(newStr.length());
                }
            }
        });
    }

    @OnClick({R.id.del_icon, R.id.seacr_btn})
    public void click(View view) {
        if (view.getId() == R.id.del_icon) {
            new MaterialDialog.Builder(ImageMapDetailScreenActivity.this)
                    .content("确定删除全部搜索记录吗")
                    .negativeText("取消")
                    .positiveText("确定")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            // Clearing the stored string and reloading empties the shown history.
                            PreferenceHelper.setPrefString(mContext, "IMAGE_MAP_TAG", "");
                            setTagDatas();
                        }
                    })
                    .show();
        } else if (view.getId() == R.id.seacr_btn) {
            // Tags are saved before the result is returned, so they appear the next time the
            // screen opens.
            saveTagDatas();
            Bundle bundle = new Bundle();
            bundle.putString("data", searchEd.getText().toString());
            CommonHelper.goResult(mContext, bundle, 1001);
        }
    }

    public void saveTagDatas() {
        // Splits on ASCII commas and then on full-width commas, and drops empty pieces and those
        // already in the history; for example, "a，b,,c" yields a, b and c.
        if (!StringHelper.isEmpty(searchEd)) {
            List<ImageTagBean> beanList = new ArrayList<>();
            String[] tags = searchEd.getText().toString().split(",");
            ArrayList<String> tagList = new ArrayList<>();
            for (String item : tags) {
                tagList.addAll(Arrays.asList(item.split("，")));
            }
            for (String item : tagList) {
                if (StringHelper.isEmpty(item)) {
                    continue;
                }
                boolean isTag = false;
                for (ImageTagBean tagBean : imageTagBeanList) {
                    if (tagBean.getTag().equals(item)) {
                        isTag = true;
                        break;
                    }
                }
                if (!isTag) {
                    beanList.add(new ImageTagBean(item));
                }
            }
            String tagSave = PreferenceHelper.getPrefString(mContext, "IMAGE_MAP_TAG", "");
            JSONArray jsonArray;
            try {
                if (StringHelper.isEmpty(tagSave)) {
                    jsonArray = new JSONArray();
                } else {
                    jsonArray = new JSONArray(tagSave);
                }
                // Room left for old entries is 20 minus the number of new tags: with 18 stored and
                // 4 new, max is 16, so the two oldest are removed and four are appended, leaving
                // 20.
                int max = 20;
                max = max - beanList.size();
                if (jsonArray.length() > max) {
                    // drop the oldest entries so that at most 20 tags are kept
                    int removeCount = jsonArray.length() - max;
                    for (int i = 0; i < removeCount; i++) {
                        jsonArray.remove(0);
                    }
                }
                // Only the last 20 new tags are appended, each serialized with Gson into a JSON
                // object first.
                for (ImageTagBean bean : beanList.subList(Math.max(0, beanList.size() - 20), beanList.size())) {
                    JSONObject jsonObject = new JSONObject(new Gson().toJson(bean));
                    jsonArray.put(jsonObject);
                }
                PreferenceHelper.setPrefString(mContext, "IMAGE_MAP_TAG", jsonArray.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void setTagDatas() {
        imageTagBeanList.clear();
        JsonHelper<ImageTagBean> helper = new JsonHelper<ImageTagBean>(ImageTagBean.class);
        List<ImageTagBean> datas = helper.getDatas(PreferenceHelper.getPrefString(mContext, "IMAGE_MAP_TAG", ""));
        if (datas != null && datas.size() > 0) {
            // Tags are stored oldest first, so the loop reverses them to show the newest tag
            // first.
            for (int i = datas.size() - 1; i >= 0; i--) {
                imageTagBeanList.add(datas.get(i));
            }
        } else {
            // An empty or missing history gives an empty list.
            imageTagBeanList = new ArrayList<>();
        }
        // The adapter is rebuilt on each call so the layout shows the current list.
        idFlowlayout.setAdapter(new TagAdapter<ImageTagBean>(imageTagBeanList) {
            @Override
            public View getView(FlowLayout parent, int position, ImageTagBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.layout_imageaddtag_item,
                        idFlowlayout, false);
                tv.setText(s.getTag());
                return tv;
            }
        });
        idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Setting the text and then clicking search saves the history and returns this
                // single tag as the search.
                searchEd.setText(imageTagBeanList.get(position).getTag());
                seacrBtn.performClick();
                return false;
            }
        });
    }
}
