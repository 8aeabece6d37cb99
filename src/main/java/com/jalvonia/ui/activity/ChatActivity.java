/*
 * Runs a one-to-one chat on the Tencent IM SDK. Setup reads the peer from the intent, loads up to
 * 20 stored messages, marks them read and registers with MessageEvent for live messages.
 * mResultList holds messages oldest first; the history callback, the send callback and update each
 * add to it and call refreshListView. Each row shows either the peer's bubble with avatar or the
 * user's own bubble, chosen by isSelf. Without a peer id, conversation stays null and the screen
 * stays empty.
 */
package com.jalvonia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.im.model.FriendProfile;
import com.im.model.Message;
import com.im.model.MessageFactory;
import com.im.model.ProfileSummary;
import com.im.utils.EmoticonUtil;
import com.im.utils.TimeUtil;
import com.jalvonia.R;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.StringHelper;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMFaceElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.MessageEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 聊天: the conversation with the user passed as "identify", of the "type" passed (C2C from every
 * caller), titled with the peer's "name" and showing the "avter" picture when the caller gives
 * them. Shows the stored messages, sends text (emoticon tags as faces), and adds new messages as
 * they arrive.
 */
public class ChatActivity extends BaseActivity implements Observer {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.input_ed)
    EditText inputEd;
    @BindView(R.id.send_btn)
    TextView sendBtn;

    /**
     * If this is null or empty, conversation stays null and send does nothing.
     */
    String identify;
    String avatar;
    /**
     * Built from the intent's id and name. It gives the toolbar title and the avatar resource
     * passed along when loading the peer's picture.
     */
    ProfileSummary peer;
    TIMConversationType type;
    TIMConversation conversation;
    /**
     * Oldest first, so the last index is the newest message.
     */
    List<TIMMessage> mResultList = new ArrayList<>();
    ChatAdapter adapter;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        identify = getIntent().getStringExtra("identify");
        // A missing type falls back to a C2C conversation.
        type = (TIMConversationType) getIntent().getSerializableExtra("type");
        if (type == null) {
            type = TIMConversationType.C2C;
        }
        avatar = getIntent().getStringExtra("avter");
        peer = new FriendProfile(new TIMUserProfile(identify, getIntent().getStringExtra("name"), ""));
        setToolbarTitle(peer.getName());
        adapter = new ChatAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The list and adapter are set up before this check, so a missing peer still shows an
        // empty list.
        if (StringHelper.isEmpty(identify)) {
            showToast("聊天对象不存在");
            return;
        }
        conversation = TIMManager.getInstance().getConversation(type, identify);
        // Registered only when a conversation exists. Observable.deleteObserver in onDestroy does
        // nothing for an observer that was never added.
        MessageEvent.getInstance().addObserver(this);
        // The history comes newest first.
        conversation.getMessage(20, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                showToast(desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                for (TIMMessage timMessage : timMessages) {
                    // Inserting each message at index 0 reverses the batch: [m3, m2, m1] becomes
                    // [m1, m2, m3], oldest first. Live messages that arrived earlier stay after
                    // them.
                    mResultList.add(0, timMessage);
                }
                refreshListView();
                // Marks the conversation read once the history is on screen.
                conversation.setReadMessage();
            }
        });
    }

    @OnClick(R.id.send_btn)
    public void send() {
        // A null conversation means setup stopped on a missing peer.
        if (conversation == null) {
            return;
        }
        final String text = inputEd.getText().toString();
        // Whitespace-only input is refused, but a valid message is sent untrimmed.
        if (StringHelper.isEmpty(text.trim())) {
            showToast("不能发送空消息");
            return;
        }
        conversation.sendMessage(textMessage(text), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                showToast("发送失败:" + desc);
            }

            @Override
            public void onSuccess(TIMMessage message) {
                // The box is cleared and the message added only in the success callback, so on
                // failure the text stays for another try.
                inputEd.setText("");
                mResultList.add(message);
                refreshListView();
            }
        });
    }

    /**
     * The text as a message: each EmoticonUtil tag in it becomes a face, the rest text.
     */
    private TIMMessage textMessage(String text) {
        // Scans left to right. At each index it tries the tags in table order and takes the first
        // that starts there, so an earlier tag wins over a later one that shares its start. For
        // example, if "[x]" were the tag at index 0, "hi[x]yo" would give text "hi", face 0, then
        // text "yo".
        TIMMessage timMessage = new TIMMessage();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            for (int index = 0; index < EmoticonUtil.emoticonData.length; index++) {
                if (text.startsWith(EmoticonUtil.emoticonData[index], i)) {
                    addText(timMessage, text.substring(start, i));
                    TIMFaceElem faceElem = new TIMFaceElem();
                    faceElem.setIndex(index);
                    timMessage.addElement(faceElem);
                    // Jumps past the matched tag, and the loop's i++ adds the last step. For
                    // example, a 4-character tag at i=2 sets i to 5 and start to 6, and the next
                    // check is at 6.
                    i += EmoticonUtil.emoticonData[index].length() - 1;
                    start = i + 1;
                    break;
                }
            }
        }
        // Adds what follows the last tag, or the whole text when no tag matched.
        addText(timMessage, text.substring(start));
        return timMessage;
    }

    private void addText(TIMMessage timMessage, String text) {
        // Empty runs, such as the gap between two adjacent tags, add no element.
        if (text.length() > 0) {
            TIMTextElem textElem = new TIMTextElem();
            textElem.setText(text);
            timMessage.addElement(textElem);
        }
    }

    /**
     * New messages from MessageEvent; only this conversation's are shown.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof TIMMessage) {
            TIMMessage timMessage = (TIMMessage) data;
            // Only the peer's incoming messages for this conversation are added. The user's own
            // messages already arrive through send's callback.
            if (identify.equals(timMessage.getConversation().getPeer()) && !timMessage.isSelf()) {
                mResultList.add(timMessage);
                refreshListView();
                // Marked read at once, since the conversation is open on screen.
                conversation.setReadMessage();
            }
        }
    }

    private void refreshListView() {
        adapter.notifyDataSetChanged();
        // Scrolls only when there are rows, since position -1 isn't valid.
        if (mResultList.size() > 0) {
            recyclerView.scrollToPosition(mResultList.size() - 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed so MessageEvent no longer holds this finished activity or calls into its views.
        MessageEvent.getInstance().deleteObserver(this);
    }

    class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_chat_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            TIMMessage timMessage = mResultList.get(position);
            Message message = MessageFactory.getMessage(timMessage);
            // Message kinds the factory can't map show as an empty bubble.
            String summary = message == null ? "" : message.getSummary();
            holder.timeTv.setText(TimeUtil.getChatTimeStr(timMessage.timestamp()));
            // Both layouts are set on every bind, because a recycled row keeps the previous
            // message's visibility.
            holder.leftLayout.setVisibility(timMessage.isSelf() ? View.GONE : View.VISIBLE);
            holder.rightLayout.setVisibility(timMessage.isSelf() ? View.VISIBLE : View.GONE);
            holder.leftTv.setText(summary);
            // Only peer rows load the avatar; in the user's rows, avatarIv sits inside the hidden
            // left layout.
            if (!timMessage.isSelf()) {
                GlideHelper.load(mContext, holder.avatarIv, avatar, peer.getAvatarRes());
            }
            // Both texts are filled, and only the visible side's text is seen.
            holder.rightTv.setText(summary);
        }

        @Override
        public int getItemCount() {
            return mResultList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView timeTv;
            LinearLayout leftLayout;
            ImageView avatarIv;
            TextView leftTv;
            LinearLayout rightLayout;
            TextView rightTv;

            ViewHolder(View view) {
                super(view);
                timeTv = (TextView) view.findViewById(R.id.time_tv);
                leftLayout = (LinearLayout) view.findViewById(R.id.left_layout);
                avatarIv = (ImageView) view.findViewById(R.id.avatar_iv);
                leftTv = (TextView) view.findViewById(R.id.left_msg_tv);
                rightLayout = (LinearLayout) view.findViewById(R.id.right_layout);
                rightTv = (TextView) view.findViewById(R.id.right_msg_tv);
            }
        }
    }
}
