/*
 * A RelativeLayout showing one unit of a row of steps: a round marker, the views one and two, and
 * a title, styled according to the ing flag. The four-argument constructor stores title, ing and
 * tradingstatus before calling init, because init reads all three while inflating. Nothing here
 * restyles the unit afterwards. Depending on tradingstatus, one or two is made invisible, and the
 * unit's width is set to a fifth of the screen width.
 */
package com.jalvonia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvonia.R;
import com.jalvonia.utils.CommonHelper;

public class TradingStatusUnitView extends RelativeLayout {
    Context mContext;
    ViewHolder viewHolder;
    boolean ing = false;
    String title;
    TRADINGSTATUS tradingstatus;

    /**
     * Only the four-argument constructor inflates the layout and builds viewHolder. This
     * constructor and the next one call just the superclass.
     */
    public TradingStatusUnitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TradingStatusUnitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * statr hides one, over hides two, and ing hides neither.
     */
    public enum TRADINGSTATUS {
        statr, ing,over
    }
    public TradingStatusUnitView(Context context,String title,boolean ing,TRADINGSTATUS tradingstatus) {
        super(context);
        this.title = title;
        this.ing = ing;
        this.tradingstatus = tradingstatus;
        this.init(context);
    }
    private void init(Context context){
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.
                inflate(R.layout.view_tradingststusview, this);

        viewHolder = new ViewHolder(view);
        viewHolder.title.setText(this.title);
        // ing selects between two drawable and color pairs, one applied to the marker and the
        // other to the title.
        if (ing){
            viewHolder.round.setBackgroundResource(R.drawable.round_696);
            viewHolder.title.setTextColor(mContext.getResources().getColor(R.color.color_6963e0));
        }else {
            viewHolder.round.setBackgroundResource(R.drawable.round_ddd);
            viewHolder.title.setTextColor(mContext.getResources().getColor(R.color.color_dddddd));
        }
        // INVISIBLE rather than GONE keeps the hidden view's space, so the marker and title stay
        // in the same place in every unit.
        if (tradingstatus==TRADINGSTATUS.statr){
            viewHolder.one.setVisibility(View.INVISIBLE);
        }else if (tradingstatus==TRADINGSTATUS.over){
            viewHolder.two.setVisibility(View.INVISIBLE);
        }
        // This uses integer division: if CommonHelper.screenWidth returns 1080, each unit is 216
        // wide, and 1082 also gives 216. Because the params are LinearLayout.LayoutParams, they
        // suit a LinearLayout parent.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(CommonHelper.screenWidth(mContext)/5, LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(lp);

    }
    static class ViewHolder {
        @BindView(R.id.one)
        View one;
        @BindView(R.id.round)
        View round;
        @BindView(R.id.two)
        View two;
        @BindView(R.id.unit)
        LinearLayout unit;
        @BindView(R.id.title)
        TextView title;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
