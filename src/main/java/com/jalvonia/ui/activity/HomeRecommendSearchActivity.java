/*
 * Search screen for recommendations: it shows the query passed in by the caller in an editable
 * title, lists past search terms as clickable tags, and returns the query to the caller. The
 * history is stored as a JSON array string under the RECOMMEND_SEARCH_TAG preference, oldest
 * first. setTagDatas reads it into tabs in reverse and rebuilds the tag layout, while saveTagDatas
 * appends the current query. Tapping a tag or the right-hand text saves and then sends the query;
 * the delete button empties the history after confirmation.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.jalvonia.R;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.PreferenceHelper;
import com.jalvonia.utils.StringHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class HomeRecommendSearchActivity extends BaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_tv)
    EditText titleTv;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.del_btn)
    ImageView delBtn;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    LayoutInflater mInflater;
    /**
     * Tags as displayed, newest first. setTagDatas rebuilds this list, and saveTagDatas also uses
     * it to detect a duplicate query.
     */
    List<String> tabs = new ArrayList<>();
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_homerecommend_search;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        mInflater = LayoutInflater.from(mContext);
        // Requires the launching intent to carry extras; the "data" string prefills the search box
        // before the history is loaded.
        titleTv.setText(getIntent().getExtras().getString("data"));
        setTagDatas();
    }


    @OnClick({R.id.right_tv, R.id.del_btn})
    public void click(View view) {
        if (view.getId() == R.id.right_tv) {
            // The query is stored in the history before the result bundle, keyed "data", is handed
            // to CommonHelper.goResult with code 1000.
            saveTagDatas();
            Bundle bundle = new Bundle();
            bundle.putString("data", titleTv.getText().toString());
            CommonHelper.goResult(mContext, bundle, 1000);
        } else if (view.getId() == R.id.del_btn) {
            new MaterialDialog.Builder(this)
                    .content("确定删除全部搜索记录吗")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // setTagDatas reads an empty string back as an empty array, so the
                            // refresh below shows no tags.
                            PreferenceHelper.setPrefString(mContext, "RECOMMEND_SEARCH_TAG", "");
                            setTagDatas();
                        }
                    }).show();
        }
    }

    public void setTagDatas() {
        tabs.clear();
        String tagSave = PreferenceHelper.getPrefString(mContext, "RECOMMEND_SEARCH_TAG", "");
        List<String> saveDatas = new ArrayList<>();
        try {
            JSONArray data;
            // Missing history parses as an empty array. If the stored text is malformed, the terms
            // read before the JSONException stay in saveDatas.
            if (StringHelper.isEmpty(tagSave)) {
                data = new JSONArray();
            } else {
                data = new JSONArray(tagSave);
            }
            for (int m = 0; m < data.length(); m++) {
                saveDatas.add(data.getString(m));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (saveDatas != null) {
            // Reverses the storage order so the latest query comes first, e.g. stored
            // ["a","b","c"] shows as c, b, a.
            for (int n = saveDatas.size() - 1; n >= 0; n--) {
                tabs.add(saveDatas.get(n));
            }
        }
        idFlowlayout.setAdapter(new TagAdapter<String>(tabs) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.layout_imageaddtag_item,
                        idFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        });
        idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                titleTv.setText(tabs.get(position));
                // Reuses the right-hand text's click handler, so the tapped term is saved (not
                // re-added, since it is already in tabs) and sent as the result.
                rightTv.performClick();
                return false;
            }
        });
    }

    public void saveTagDatas() {
        if (StringHelper.isEmpty(titleTv)) return;
        List<String> datas = new ArrayList<>();
        String tag = titleTv.getText().toString();
        // A query already present in tabs is not appended again, so its place in the history does
        // not change.
        boolean is = false;
        for (String bean : tabs) {
            if (bean.equals(tag)) {
                is = true;
                break;
            }
        }
        if (!is) {
            datas.add(tag);
        }
        String tagSave = PreferenceHelper.getPrefString(mContext, "RECOMMEND_SEARCH_TAG", "");
        try {
            JSONArray data;
            if (StringHelper.isEmpty(tagSave)) {
                data = new JSONArray();
            } else {
                data = new JSONArray(tagSave);
            }

            // Trims the oldest entries from the front to make room. With 10 stored and one new
            // query, lengths is 9. Because data.length() drops as entries are removed, the loop
            // removes exactly one entry, and the put below brings the count back to 10.
            int lengths = 10 - datas.size();
            if (data.length() > lengths) {
                for (int m = 0; m < data.length() - lengths; m++) {
                    data.remove(0);
                }
            }

            for (String s : datas) {
                data.put(s);
            }
            PreferenceHelper.setPrefString(mContext, "RECOMMEND_SEARCH_TAG", data.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
