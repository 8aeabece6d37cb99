/*
 * Binds one-to-one conversations into list-card rows. Each bind builds a profile from the peer id
 * alone, takes the conversation's newest message for the summary and time, and appends the unread
 * count. Taps are only forwarded as positions to the listener held by BaseAdapter, so the screen
 * decides what to open. The list is kept by reference and read by index on every bind, so the
 * caller must notify the adapter after changing it.
 */
package com.jalvonia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.im.model.FriendProfile;
import com.im.model.Message;
import com.im.model.MessageFactory;
import com.im.model.ProfileSummary;
import com.im.utils.TimeUtil;
import com.jalvonia.R;
import com.tencent.TIMConversation;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;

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
        // The profile gets only the peer id; its two other fields are empty strings, so name and
        // avatar come from what FriendProfile makes of that id.
        ProfileSummary peer = new FriendProfile(new TIMUserProfile(conversation.getPeer(), "", ""));
        viewHolder.img.setImageResource(peer.getAvatarRes());
        viewHolder.nameTv.setText(peer.getName());
        List<TIMMessage> last = conversation.getLastMsgs(1);
        // Reset before the message check because holders are reused: a conversation with no
        // messages would otherwise keep the previous row's summary, and its time stays empty.
        String time = "";
        viewHolder.valueTv.setText("");
        if (last != null && last.size() > 0) {
            TIMMessage message = last.get(0);
            // A message with zero elements is never passed to MessageFactory; it shows the fixed
            // placeholder, as does any message the factory returns null for.
            Message summary = message.getElementCount() > 0 ? MessageFactory.getMessage(message) : null;
            viewHolder.valueTv.setText(summary == null ? "[消息]" : summary.getSummary());
            time = TimeUtil.getTimeStr(message.timestamp());
        }
        long unread = conversation.getUnreadMessageNum();
        // With a time string T and 3 unread, the text is T, two spaces, 3 and the unread suffix;
        // with 0 unread it is just T, which is empty when there is no last message.
        viewHolder.priceTv.setText(unread > 0 ? time + "  " + unread + "条未读" : time);
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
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
