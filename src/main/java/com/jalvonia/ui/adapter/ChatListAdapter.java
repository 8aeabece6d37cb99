package com.jalvonia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.im.utils.TimeUtil;
import com.jalvonia.R;
import com.tencent.TIMConversation;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

import java.util.List;

/**
 * One-to-one conversations: the peer, the last message with its time and the unread count. A tap
 * goes to the item listener.
 */
public class ChatListAdapter extends BaseAdapter {
    Context mContext;
    List<TIMConversation> notes;

    public ChatListAdapter(Context mContext, List<TIMConversation> notes) {
        super(mContext);
        this.mContext = mContext;
        this.notes = notes;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CardViewHolder viewHolder = (CardViewHolder) holder;
        TIMConversation conversation = notes.get(position);
        viewHolder.img.setImageResource(R.drawable.head_other);
        viewHolder.nameTv.setText(conversation.getPeer());
        List<TIMMessage> last = conversation.getLastMsgs(1);
        String time = "";
        viewHolder.valueTv.setText("");
        if (last != null && last.size() > 0) {
            TIMMessage message = last.get(0);
            viewHolder.valueTv.setText(message.getElementCount() > 0 && message.getElement(0) instanceof TIMTextElem
                    ? ((TIMTextElem) message.getElement(0)).getText() : "[消息]");
            time = TimeUtil.getTimeStr(message.timestamp());
        }
        long unread = conversation.getUnreadMessageNum();
        viewHolder.priceTv.setText(unread > 0 ? time + "  " + unread + "条未读" : time);
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iRecyclerItemClickListener != null) {
                    iRecyclerItemClickListener.itemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }
}
