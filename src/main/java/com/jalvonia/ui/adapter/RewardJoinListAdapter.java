/*
 * Binds reward entries the user has joined to rows showing date, title, price, seller name and
 * image, plus a status line. The status text comes from the auditing state, status and expiry
 * date, and the row background is then chosen from that text. Delete clicks go to the
 * IRcyclerItemDelListener with the row position. The seller name and the call icon both open
 * ChatActivity for a one-to-one chat with the entry's sub user.
 */
package com.jalvonia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvonia.R;
import com.jalvonia.been.RewardDataBean;
import com.jalvonia.listeners.IRcyclerItemDelListener;
import com.jalvonia.ui.activity.ChatActivity;
import com.jalvonia.utils.DateHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.StringHelper;
import com.tencent.TIMConversationType;

import java.util.ArrayList;

public class RewardJoinListAdapter extends BaseAdapter {
    /**
     * Shared with the caller by reference; getItemCount reads its size directly.
     */
    ArrayList<RewardDataBean> notes;
    Context mContext;

    public RewardJoinListAdapter(Context mContext) {
        super(mContext);
    }

    IRcyclerItemDelListener iRcyclerItemDelListene;
    public RewardJoinListAdapter(Context mContext,ArrayList<RewardDataBean> notes,IRcyclerItemDelListener iRcyclerItemDelListener) {
        super(mContext);
        this.notes = notes;
        this.mContext = mContext;
        this.iRcyclerItemDelListene = iRcyclerItemDelListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // Inflated with no parent; RecyclerView attaches the row view itself.
        View view = View.inflate(parent.getContext(), R.layout.adapter_rewardjoindatalist_item, null);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder=(ViewHolder)holder;
        // Final so the click listeners below can capture this entry.
        final RewardDataBean rewardDataBean = notes.get(position);
        viewHolder.rewardDateTv.setText(DateHelper.UTCStringtODefaultString(rewardDataBean.getCreateDate()));

        viewHolder.rewardGoodsNameTv.setText(rewardDataBean.getTitle());
        viewHolder.rewardPirceTv.setText(StringHelper.toPirce(rewardDataBean.getTotalPrices()));
        viewHolder.rewardShoperTv.setText(rewardDataBean.getSubUserName());
        GlideHelper.load(mContext,viewHolder.rewardGoodsImg,rewardDataBean.getImageUrl(), R.drawable.xuqiu160img);
        viewHolder.rewardDelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position as it was at bind time; removing the item is up to the
                // listener.
                iRcyclerItemDelListene.itemDelClick(position);
            }
        });

        viewHolder.rewardCallImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The call icon and the seller name start the same chat: identify carries the sub
                // user id and type is TIMConversationType.C2C.
                Intent intent=new Intent(mContext, ChatActivity.class);
                intent.putExtra("identify",rewardDataBean.getSubUserId());
                intent.putExtra("type",TIMConversationType.C2C);
                mContext.startActivity(intent);
            }
        });
        viewHolder.rewardShoperTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, ChatActivity.class);
                intent.putExtra("identify",rewardDataBean.getSubUserId());
                intent.putExtra("type",TIMConversationType.C2C);
                mContext.startActivity(intent);
            }
        });

        // Set on every bind so a recycled row always shows the delete button.
        viewHolder.rewardDelBtn.setVisibility(View.VISIBLE);



        // An auditing state of "-1" shows invalid (已失效) whatever the status is; equals is called
        // on both getters, so neither may return null.
        if(rewardDataBean.getAuditingState().equals("-1")){
            viewHolder.rewardOverdateTv.setText("已失效");
        }else {
            // Status "1" shows completed (已完成) and "-1" shows invalid; any other status shows the
            // time left until expiry.
            if(rewardDataBean.getStatus().equals("1")){
                viewHolder.rewardOverdateTv.setText("已完成");
            }else if(rewardDataBean.getStatus().equals("-1")){
                viewHolder.rewardOverdateTv.setText("已失效");
            }else {
                // An empty result from toOverString counts as invalid; otherwise that result fills
                // the reward_over_date format. The expiry date is converted twice, once for the
                // check and once for the text.
                viewHolder.rewardOverdateTv.setText(StringHelper.isEmpty(DateHelper.toOverString(rewardDataBean.getExpireDate(),"") ) ? "已失效" : String.format(mContext.getResources().getString(R.string.reward_over_date), DateHelper.toOverString(rewardDataBean.getExpireDate(),"") ));
            }
        }

        // The background follows the text just set: any row showing 已失效 gets color_efefef and all
        // others get white, and both branches run so a recycled row drops an earlier grey.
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
     * ButterKnife.bind fills these fields in the constructor, and the binding class sets them
     * directly, so they must not be private.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;
        @BindView(R.id.reward_call_img)
        ImageView rewardCallImg;
        @BindView(R.id.reward_shoper_tv)
        TextView rewardShoperTv;
        @BindView(R.id.reward_overdate_tv)
        TextView rewardOverdateTv;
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
