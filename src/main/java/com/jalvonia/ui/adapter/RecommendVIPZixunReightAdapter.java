/*
 * Backs a grid of tag strings with a plain widget BaseAdapter, drawing a tag as selected when its
 * position is in the selectPos list. getSelectPos returns the live list, so the screen edits it
 * directly and then notifies the adapter; setSelectPos swaps in a different list.
 */
package com.jalvonia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvonia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tag grid of the chosen category. The positions in getSelectPos are marked; the screen changes
 * that list itself from the grid's item clicks.
 */
public class RecommendVIPZixunReightAdapter extends android.widget.BaseAdapter {
    Context mContext;
    List<String> notes;
    ArrayList<Integer> selectPos = new ArrayList<>();

    public RecommendVIPZixunReightAdapter(Context mContext, List<String> notes) {
        this.mContext = mContext;
        this.notes = notes;
    }

    /**
     * This is the live list, not a copy. Adding or removing entries changes what getView draws
     * after the next notifyDataSetChanged.
     */
    public ArrayList<Integer> getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(ArrayList<Integer> selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    public int getCount() {
        return notes.size();
    }

    @Override
    public Object getItem(int position) {
        return notes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused when supplied. The layout's root must be a TextView, because the
        // view is cast directly.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_text_tag, parent, false);
        }
        TextView nameTv = (TextView) convertView;
        // contains on a List<Integer> boxes the position and compares by value, scanning the list
        // linearly.
        boolean select = selectPos.contains(position);
        nameTv.setText(notes.get(position));
        nameTv.setBackgroundColor(select ? 0xFFF57516 : 0xFFF5F5F5);
        nameTv.setTextColor(select ? 0xFFFFFFFF : 0xFF333333);
        return convertView;
    }
}
