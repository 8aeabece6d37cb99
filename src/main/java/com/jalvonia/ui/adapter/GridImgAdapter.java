/*
 * Feeds a grid of selected images plus an add tile, using the ListView-style BaseAdapter with a
 * tagged view holder so rows are reused. Items with image type 1 load their path through
 * GlideHelper, and any other type shows the add drawable. Each row's delete button reports its
 * current position to the OnDelClickListenser given at construction. The delete button is hidden
 * only on a last item that is not an image.
 */
package com.jalvonia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvonia.R;
import com.jalvonia.been.SelectImageModel;
import com.jalvonia.utils.GlideHelper;

import java.util.List;

/**
 * Fully qualified because this package has its own BaseAdapter.
 */
public class GridImgAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    private List<SelectImageModel> mList;
    private OnDelClickListenser onDelClickListenser;

    public GridImgAdapter(Context context, List<SelectImageModel> list, OnDelClickListenser mOnDelClickListenser) {
        mContext = context;
        mList = list;
        onDelClickListenser = mOnDelClickListenser;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0l;
    }

    @Override
    public View getView(final int position, View rowConvertView, ViewGroup parent) {
        ViewHolder holder;
        if (rowConvertView == null) {
            // Inflated without a parent, so the root's XML layout params are not applied.
            rowConvertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_gridimg, null, false);
            holder = new ViewHolder();
            holder.image = (ImageView) rowConvertView.findViewById(R.id.local_image_iv);
            holder.delBtn = (ImageView) rowConvertView.findViewById(R.id.local_image_del_Btn);
            holder.delBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDelClickListenser != null) {
                        // Set once per row, the listener reads the position the row shows now
                        // from the button's tag, which getView sets on every call.
                        onDelClickListenser.onDelClick((Integer) v.getTag());
                    }
                }
            });
            // The holder is stored on the row so reused rows skip findViewById.
            rowConvertView.setTag(holder);
        } else {
            holder = (ViewHolder) rowConvertView.getTag();
        }
        // Set on every call so the listener attached once per row reports the position this row
        // shows now.
        holder.delBtn.setTag(position);
        // With three images followed by an add tile at index 3 (type not 1), only index 3 hides
        // its delete button; earlier rows always show it.
        if (position == mList.size() - 1) {//最后一个不是图片时不显示删除按钮
            if (mList.get(position).getImageType() == 1) {
                holder.delBtn.setVisibility(View.VISIBLE);
            } else {
                holder.delBtn.setVisibility(View.GONE);
            }
        } else {
            holder.delBtn.setVisibility(View.VISIBLE);
        }

        SelectImageModel selectImageModel = mList.get(position);
        int type = selectImageModel.getImageType();
        if (type == 1) {
            String resource = selectImageModel.getImagePath();
            GlideHelper.load(mContext, holder.image,resource);
        } else {
            // Any type other than 1 shows the add icon instead of loading a path.
            holder.image.setImageResource(R.drawable.xq_ic_pic_add2);
        }


        return rowConvertView;
    }

    /**
     * Receives the adapter index of the row whose delete button was tapped.
     */
    public interface OnDelClickListenser {
        public void onDelClick(int position);
    }

    public class ViewHolder {
        ImageView image;
        ImageView delBtn;
    }
}
