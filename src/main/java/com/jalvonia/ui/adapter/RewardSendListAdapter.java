/*
 * Binds reward entries the user has published to rows showing date, join count, price, title,
 * image and a status line, and the status text also sets the row background. Delete clicks are
 * passed to the IRcyclerItemDelListener with the row position. Unlike the join list, these rows
 * have no chat action.
 */
package com.jalvonia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvonia.R;
import com.jalvonia.been.RewardSendDataBean;
import com.jalvonia.listeners.IRcyclerItemDelListener;
import com.jalvonia.utils.DateHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.StringHelper;

import java.util.ArrayList;

public class RewardSendListAdapter extends BaseAdapter {
    /**
     * Shared with the caller by reference and read directly by getItemCount.
     */
    ArrayList<RewardSendDataBean> notes;
    Context mContext;

    public RewardSendListAdapter(Context mContext) {
        super(mContext);
    }

    IRcyclerItemDelListener iRcyclerItemDelListener;
    public RewardSendListAdapter(Context mContext,ArrayList<RewardSendDataBean> notes,IRcyclerItemDelListener iRcyclerItemDelListener) {
        super(mContext);
        this.notes = notes;
        this.mContext = mContext;
        this.iRcyclerItemDelListener = iRcyclerItemDelListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // Inflated without a parent; RecyclerView attaches the row when it lays it out.
        View view = View.inflate(parent.getContext(), R.layout.adapter_rewardsenddatalist_item, null);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder=(ViewHolder)holder;
        RewardSendDataBean rewardSendDataBean = notes.get(position);
        viewHolder.rewardDateTv.setText(DateHelper.UTCStringtODefaultString(rewardSendDataBean.getCreateDate()));
        // reward_join_number is a format string that is filled with the bid count.
        viewHolder.rewardJoinNumberTv.setText(String.format(mContext.getResources().getString(R.string.reward_join_number),rewardSendDataBean.getBidingCount()));
        viewHolder.rewardPirceTv.setText(StringHelper.toPirce(rewardSendDataBean.getTotalPrices()));
        viewHolder.rewardGoodsNameTv.setText(rewardSendDataBean.getTitle());
        GlideHelper.load(mContext,viewHolder.rewardGoodsImg,rewardSendDataBean.getImageUrl(), R.drawable.xuqiu160img);
        viewHolder.rewardDelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time; what deleting means is left to
                // the listener.
                iRcyclerItemDelListener.itemDelClick(position);
            }
        });
        // Reset on each bind so recycled rows always show the button.
        viewHolder.rewardDelBtn.setVisibility(View.VISIBLE);

        // The auditing state "-1" takes precedence over status and shows 已失效; both getters must be
        // non-null because equals is called on them.
        if(rewardSendDataBean.getAuditingState().equals("-1")){
            viewHolder.rewardOverdateTv.setText("已失效");
        }else {
            // Status "1" shows 已完成 and "-1" shows 已失效; any other value falls through to the expiry
            // text.
            if(rewardSendDataBean.getStatus().equals("1")){
                viewHolder.rewardOverdateTv.setText("已完成");
            }else if(rewardSendDataBean.getStatus().equals("-1")){
                viewHolder.rewardOverdateTv.setText("已失效");
            }else {
                // An empty expiry string counts as 已失效; otherwise it fills reward_over_date.
                viewHolder.rewardOverdateTv.setText(StringHelper.isEmpty(DateHelper.toOverString(rewardSendDataBean.getExpireDate(),"") ) ? "已失效" : String.format(mContext.getResources().getString(R.string.reward_over_date), DateHelper.toOverString(rewardSendDataBean.getExpireDate(),"") ));
            }
        }

        // The background is decided by the displayed text, so every path that sets 已失效 above gets
        // color_efefef; setting white in the other branch clears the color left on recycled rows.
        if(viewHolder.rewardOverdateTv.getText().toString().contains("已失效")){
            viewHolder.itemLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_efefef));
        }else {
            viewHolder.itemLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        }
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }



    /**
     * Fields stay package-visible so the binding class can assign them during ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;
        @BindView(R.id.reward_overdate_tv)
        TextView rewardOverdateTv;
        @BindView(R.id.reward_join_number_tv)
        TextView rewardJoinNumberTv;
        @BindView(R.id.reward_goods_img)
        ImageView rewardGoodsImg;
        @BindView(R.id.reward_pirce_tv)
        TextView rewardPirceTv;
        @BindView(R.id.reward_goods_name_tv)
        TextView rewardGoodsNameTv;
        @BindView(R.id.reward_number_tv)
        TextView rewardNumberTv;
        @BindView(R.id.reward_date_tv)
        TextView rewardDateTv;
        @BindView(R.id.reward_del_btn)
        TextView rewardDelBtn;
        @BindView(R.id.line)
        View line;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
