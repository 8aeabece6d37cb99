/*
 * Shows a bottom-sheet grid of publish-request types, filtered by SystemTreeHelper permission
 * keys. Tapping a cell opens the matching publish activity with a Bundle that holds the optional
 * PublishTargetBean under "value", then closes the dialog. When a target bean is given, only the
 * fabric and accessory entries can appear, and no_material_layout is hidden. Cells are told apart
 * by their Chinese label text, so the labels written in onCreate and compared in the adapter must
 * match exactly.
 */
package com.jalvonia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonia.R;
import com.jalvonia.been.PublishTargetBean;
import com.jalvonia.ui.activity.PublishDesigerActivity;
import com.jalvonia.ui.activity.PublishFactoryActivity;
import com.jalvonia.ui.activity.PublishFuliaoActivity;
import com.jalvonia.ui.activity.PublishMianliaoActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.SystemTreeHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择发布需求类型
 */

public class DialogChooseFabuType extends Dialog {
    Context mContext;
    /**
     * Each cell click builds a fresh Bundle, so the one filled in onCreate is replaced before any
     * activity is started.
     */
    Bundle bundle;
    PublishTargetBean publishTargetBean;

    /**
     * Without a target bean, every entry the permissions allow is offered.
     */
    public DialogChooseFabuType(Context context) {
        super(context, R.style.MaterialDialogSheet);
        mContext = context;
    }

    public DialogChooseFabuType(Context context, PublishTargetBean publishTargetBean) {
        super(context, R.style.MaterialDialogSheet);
        this.publishTargetBean = publishTargetBean;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mContext, R.layout.dialog_choosefabutype, null);
        setContentView(view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        GridView gridView = (GridView) view.findViewById(R.id.gridView);
        List<HashMap<String, Object>> mList = new ArrayList<HashMap<String, Object>>();
        // One permission key controls both the fabric and the accessory entries.
        if (SystemTreeHelper.isContains(mContext, "app-material-wanted")) {
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("icon", R.drawable.my_ic_xq_mianliao);
            hashMap.put("text", "面料需求");
            mList.add(hashMap);
            HashMap<String, Object> hashMap1 = new HashMap<String, Object>();
            hashMap1.put("icon", R.drawable.my_ic_xq_fuliao);
            hashMap1.put("text", "辅料需求");
            mList.add(hashMap1);
        }

        // The production and design entries are left out whenever a target bean is present.
        if (SystemTreeHelper.isContains(mContext, "app-factory-wanted") && publishTargetBean == null) {
            HashMap<String, Object> hashMap2 = new HashMap<String, Object>();
            hashMap2.put("icon", R.drawable.my_ic_xq_shengc);
            hashMap2.put("text", "生产需求");
            mList.add(hashMap2);
        }


        if (SystemTreeHelper.isContains(mContext, "app-design-wanted") && publishTargetBean == null) {
            HashMap<String, Object> hashMap3 = new HashMap<String, Object>();
            hashMap3.put("icon", R.drawable.my_ic_xq_sheji);
            hashMap3.put("text", "设计需求");
            mList.add(hashMap3);
        }

        gridView.setAdapter(new GridImgAdapter(mContext, mList));
        bundle = new Bundle();
        if (publishTargetBean != null) {
            view.findViewById(R.id.no_material_layout).setVisibility(View.GONE);
            bundle.putSerializable("value", publishTargetBean);
        }

        view.findViewById(R.id.clost_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    class GridImgAdapter extends BaseAdapter {
        /**
         * The adapter uses the list built in onCreate directly; each map stores an Integer
         * drawable id under "icon" and a label under "text".
         */
        private List<HashMap<String, Object>> mList;
        private Context mContext;

        public GridImgAdapter(Context _context, List<HashMap<String, Object>> list) {
            this.mContext = _context;
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every item reports id 0. Clicks go through per-cell listeners, not item ids.
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder vh;
            // Reused cells keep their child views in a ViewHolder tag, so findViewById runs only
            // when a cell is first inflated.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.adapter_dialogchoosefabu_item, null, false);
                vh = new ViewHolder();
                vh.item = (LinearLayout) view.findViewById(R.id.item);
                vh.icon = (ImageView) view.findViewById(R.id.icon);
                vh.text = (TextView) view.findViewById(R.id.text);
                view.setTag(vh);
            } else {
                vh = (ViewHolder) view.getTag();
            }
            // The icon was stored as a boxed Integer resource id, so the cast unboxes it.
            vh.icon.setImageResource((int) mList.get(position).get("icon"));
            vh.text.setText((String) mList.get(position).get("text"));

            // The listener is set again on every bind, so it captures the position the recycled
            // cell now shows.
            vh.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bundle = new Bundle();
                    if (publishTargetBean != null)
                        bundle.putSerializable("value", publishTargetBean);

                    // The label picks the activity. A label matching none of the four checks does
                    // nothing and leaves the dialog open.
                    if (mList.get(position).get("text").equals("面料需求")) {
                        CommonHelper.goActivity(mContext, PublishMianliaoActivity.class, bundle);
                        dismiss();
                    } else if (mList.get(position).get("text").equals("辅料需求")) {
                        CommonHelper.goActivity(mContext, PublishFuliaoActivity.class, bundle);
                        dismiss();
                    }
                    if (mList.get(position).get("text").equals("生产需求")) {
                        CommonHelper.goActivity(mContext, PublishFactoryActivity.class, bundle);

                        dismiss();
                    }
                    if (mList.get(position).get("text").equals("设计需求")) {
                        CommonHelper.goActivity(mContext, PublishDesigerActivity.class, bundle);
                        dismiss();
                    }
                }
            });
            return view;
        }


        /**
         * Caches a cell's container, icon and label views.
         */
        public class ViewHolder {
            LinearLayout item;
            ImageView icon;
            TextView text;
        }

    }


}
