/*
 * Feeds the market home grid, a ListView-style adapter, with mixed items. A cell flagged as "more"
 * becomes a fixed load image and label that opens a full market screen. Works and service beans
 * are drawn by the static bind methods of MarketWorksAdapter and MarketWitkeyAdapter, so the grid
 * and the full lists share one look and tap behaviour. Holders are created once per inflated view
 * and kept in its tag.
 */
package com.jalvonia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvonia.R;
import com.jalvonia.been.MarketBean;
import com.jalvonia.been.MarketWitkeyBean;
import com.jalvonia.been.MarketWorksBean;
import com.jalvonia.ui.activity.MarketWitKeyAvtivity;
import com.jalvonia.ui.activity.MarketWorksAvtivity;
import com.jalvonia.utils.CommonHelper;

import java.util.List;

/**
 * Market home grid of creative works (ugc) or services (witKey). The last item is the "more" cell
 * the screen appends, which opens the whole market list.
 */
public class HomeMarketAdapter extends android.widget.BaseAdapter {
    Context mContext;
    /**
     * Wildcard list because the screen mixes result beans of two kinds and the more marker in one
     * list.
     */
    List<?> notes;

    public HomeMarketAdapter(Context mContext, List<?> notes) {
        this.mContext = mContext;
        this.notes = notes;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_card, parent, false);
            // Keeping the holder in the tag lets a recycled convertView skip the findViewById
            // calls.
            convertView.setTag(new CardViewHolder(convertView));
        }
        CardViewHolder viewHolder = (CardViewHolder) convertView.getTag();
        final Object bean = notes.get(position);
        // An item counts as "more" only if it is one of the two result bean types and its isMore
        // flag is set; this runs before the type checks below, so a marker is never drawn as a
        // normal card.
        boolean more = (bean instanceof MarketBean.UgcBean.ResultBean && ((MarketBean.UgcBean.ResultBean) bean).isMore())
                || (bean instanceof MarketBean.WitKeyBean.ResultBeanX && ((MarketBean.WitKeyBean.ResultBeanX) bean).isMore());
        if (more) {
            viewHolder.img.setImageResource(R.drawable.load);
            viewHolder.nameTv.setText("查看更多");
            viewHolder.priceTv.setText("");
            viewHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target is MarketWorksAvtivity when the marker bean is a MarketWorksBean,
                    // otherwise MarketWitKeyAvtivity.
                    CommonHelper.goActivity(mContext, bean instanceof MarketWorksBean ? MarketWorksAvtivity.class : MarketWitKeyAvtivity.class);
                }
            });
        } else if (bean instanceof MarketWorksBean) {
            // bind sets image, name, price and a new click listener, which replaces a more cell's
            // listener when the view is reused.
            MarketWorksAdapter.bind(mContext, viewHolder, (MarketWorksBean) bean);
        } else if (bean instanceof MarketWitkeyBean) {
            MarketWitkeyAdapter.bind(mContext, viewHolder, (MarketWitkeyBean) bean);
        }
        return convertView;
    }
}
