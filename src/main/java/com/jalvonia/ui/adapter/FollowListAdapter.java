/*
 * Lists followed users with avatar, name and a follow button whose image reflects the attention
 * type. Tapping the button reports the position to the follow listener, and tapping the row opens
 * ShopUserInfoActivity with the user's id. Binding position 0 also stores that row's follow button
 * and calls the notify-finish listener, after which the owner can fetch the button through
 * getFirstFollowBtn. getSectionForPosition and getPositionForSection map between positions and the
 * first letter of each bean's getLetters value.
 */
package com.jalvonia.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvonia.R;
import com.jalvonia.been.FollowListBean;
import com.jalvonia.listeners.IAdapterNotifuFinishListener;
import com.jalvonia.listeners.IRecyclerViewFollowClickListener;
import com.jalvonia.ui.activity.ShopUserInfoActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.GlideHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FollowListAdapter extends BaseAdapter  {
    Context mContext;
    List<FollowListBean> notes;
    IRecyclerViewFollowClickListener listener;
    IAdapterNotifuFinishListener iAdapterNotifuFinishListener;
    /**
     * Follow button of the holder that last bound position 0; null until that first bind.
     */
    View followBtn;

    public FollowListAdapter(Context mContext, List<FollowListBean> notes,  IRecyclerViewFollowClickListener listener,  IAdapterNotifuFinishListener iAdapterNotifuFinishListener) {
        super(mContext);
        this.mContext = mContext;
        this.notes = notes;
        this.listener = listener;
        // Called without a null check whenever position 0 binds, so this listener must be
        // non-null; the follow listener may be null.
        this.iAdapterNotifuFinishListener = iAdapterNotifuFinishListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(), R.layout.adapter_followlist_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = ((ViewHolder) holder);
        FollowListBean followListBean  = notes.get(i);
        // "1" gives attention3, "2" gives attention2, and any other value gives attention1; a null
        // type throws.
        if(followListBean.getAttentionType().equals("1")){
            viewHolder.followBtn.setImageResource(R.drawable.mine_btn_attention3);
        }else  if(followListBean.getAttentionType().equals("2")){
            viewHolder.followBtn.setImageResource(R.drawable.mine_btn_attention2);
        }else{
            viewHolder.followBtn.setImageResource(R.drawable.mine_btn_attention1);
        }
        GlideHelper.load(mContext,viewHolder.logoImg,followListBean.getImg());
        viewHolder.nameTv.setText(followListBean.getUserName());
        viewHolder.followBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null) {
                    // Reports the position captured when the row was bound.
                    listener.itemFollow(i);
                }
            }
        });
        viewHolder. view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Only the user id is passed, under "uId".
                bundle.putString("uId",followListBean.getUserId());
                CommonHelper.goActivity(mContext, ShopUserInfoActivity.class, bundle);
            }
        });
        // Runs on every bind of position 0, so the listener can fire again, for example after
        // scrolling back to the top.
        if(i==0){
            followBtn = viewHolder.followBtn;
            iAdapterNotifuFinishListener.notifFinish();
        }

    }

    public View getFirstFollowBtn(){
        return followBtn;
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    public int getSectionForPosition(int position) {
        // Returns the first char's code without upper-casing: "abc" gives 97, whereas
        // getPositionForSection upper-cases and matches "abc" against section 65. An empty string
        // throws.
        return notes.get(position).getLetters().charAt(0);
    }

    /**
     * 返回首字母（大写）与 section 相同的第一个位置，没有则返回 -1
     */
    public int getPositionForSection(int section) {
        // Linear scan from the top, so the first matching position wins.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = notes.get(i).getLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        // Reached for an empty list or when no item's first letter matches.
        return -1;
    }


    /**
     * view keeps the row's root so onBindViewHolder can attach the row click to it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.logo_img)
        CircleImageView logoImg;
        @BindView(R.id.follow_btn)
        ImageView followBtn;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.value_tv)
        TextView valueTv;
        View view;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
