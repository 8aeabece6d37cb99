package com.jalvonia.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvonia.R;

/**
 * Holder shared by the card rows (item_grid_card, item_list_card, item_text_row, item_text_tag).
 * A view the row's layout does not hold stays null.
 */
public class CardViewHolder extends RecyclerView.ViewHolder {
    public ImageView img;
    public ImageView checkImg;
    public TextView nameTv;
    public TextView valueTv;
    public TextView priceTv;
    public TextView delTv;
    public View view;

    public CardViewHolder(View view) {
        super(view);
        img = (ImageView) view.findViewById(R.id.img);
        checkImg = (ImageView) view.findViewById(R.id.check_img);
        nameTv = (TextView) view.findViewById(R.id.name_tv);
        valueTv = (TextView) view.findViewById(R.id.value_tv);
        priceTv = (TextView) view.findViewById(R.id.price_tv);
        delTv = (TextView) view.findViewById(R.id.del_tv);
        this.view = view;
    }
}
