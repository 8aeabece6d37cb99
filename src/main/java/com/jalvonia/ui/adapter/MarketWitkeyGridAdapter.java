/*
 * A single-choice label grid for ListView-style widgets, shared by the filter screens through its
 * subclasses. selectPostion holds the marked cell and getView paints every cell against it, so a
 * tap only stores the position and calls notifyDataSetChanged to move the highlight. The label
 * depends on the item's type: region models and MarketWordsScreenBean give their name field,
 * anything else its String.valueOf form.
 */
package com.jalvonia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;

import com.jalvonia.R;
import com.jalvonia.been.MarketWordsScreenBean;
import com.jalvonia.listeners.IRecyclerItemClickListener;

import java.util.List;

/**
 * Single-choice filter grid of labels. A tap marks the cell and reports its position; -1 clears
 * the mark. Items are strings, regions or design types, shown by their name.
 */
public class MarketWitkeyGridAdapter<T> extends android.widget.BaseAdapter {
    Context mContext;
    List<T> notes;
    IRecyclerItemClickListener iRecyclerItemClickListener;
    /**
     * -1 matches no position, so no cell starts marked, and setSelectPostion(-1) clears the mark.
     */
    int selectPostion = -1;

    public MarketWitkeyGridAdapter(Context mContext, List<T> notes) {
        this.mContext = mContext;
        this.notes = notes;
    }

    /**
     * Optional; with none set, taps still move the mark.
     */
    public void setItemClick(IRecyclerItemClickListener iRecyclerItemClickListener) {
        this.iRecyclerItemClickListener = iRecyclerItemClickListener;
    }

    /**
     * Repaints the whole grid at once, since only getView reads the mark.
     */
    public void setSelectPostion(int selectPostion) {
        this.selectPostion = selectPostion;
        notifyDataSetChanged();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_text_tag, parent, false);
        }
        // The root view of item_text_tag must itself be a TextView, because the recycled view is
        // cast directly.
        TextView nameTv = (TextView) convertView;
        T item = notes.get(position);
        if (item instanceof Province) {
            nameTv.setText(((Province) item).name);
        } else if (item instanceof City) {
            nameTv.setText(((City) item).name);
        } else if (item instanceof County) {
            nameTv.setText(((County) item).name);
        } else if (item instanceof MarketWordsScreenBean) {
            nameTv.setText(((MarketWordsScreenBean) item).getGoodsDesignTypeName());
        } else {
            // Plain strings, as HomeRecommendGridAdapter passes, show unchanged.
            nameTv.setText(String.valueOf(item));
        }
        // Both colours are set on every call, so a recycled view drops the highlight of the cell
        // it showed before.
        nameTv.setBackgroundColor(position == selectPostion ? 0xFFF57516 : 0xFFF5F5F5);
        nameTv.setTextColor(position == selectPostion ? 0xFFFFFFFF : 0xFF333333);
        nameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mark is stored and repainted before the listener runs, so a listener reading
                // the adapter sees the new selection and may call setSelectPostion(-1) to undo it.
                selectPostion = position;
                notifyDataSetChanged();
                if (iRecyclerItemClickListener != null) {
                    iRecyclerItemClickListener.itemClick(position);
                }
            }
        });
        return convertView;
    }
}
