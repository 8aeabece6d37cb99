/*
 * Creating the single instance registers it as an observer of MessageEvent, so notifications start
 * only after getInstance has been called once. update passes on only TIMMessage data, and
 * pushNotify turns each message into a notification and then plays a sound.
 */
package com.im.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.im.model.Message;
import com.im.model.MessageFactory;
import com.jalvonia.R;
import com.jalvonia.SApplication;
import com.jalvonia.ui.activity.SplashActivity;
import com.jalvonia.utils.SoundHelper;
import com.tencent.TIMMessage;
import com.tencent.qcloud.presentation.event.MessageEvent;

import java.util.Observable;
import java.util.Observer;

/**
 * IM 消息通知: once the IM login is done (the callers create it then), each message a peer sends
 * shows as a notification with the sender and the message's summary; tapping it opens the app
 * from SplashActivity, which clears the notifications.
 */
public class PushUtil implements Observer {
    /**
     * All notifications share this id, so a new message replaces the one already shown instead of
     * adding another.
     */
    private static final int pushId = 1;
    /**
     * The channel and the builder share this id; on API 26 and above, a notification whose channel
     * doesn't exist is not shown.
     */
    private static final String channelId = "im_message";
    private static PushUtil instance;

    private PushUtil() {
        MessageEvent.getInstance().addObserver(this);
    }

    public static synchronized PushUtil getInstance() {
        if (instance == null) {
            instance = new PushUtil();
        }
        return instance;
    }

    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof TIMMessage) {
            pushNotify((TIMMessage) data);
        }
    }

    private void pushNotify(TIMMessage msg) {
        // Messages sent by this user, messages with no elements and any message that
        // MessageFactory maps to null produce no notification.
        Message message = msg.isSelf() || msg.getElementCount() == 0 ? null : MessageFactory.getMessage(msg);
        if (message == null) {
            return;
        }
        Context context = SApplication.sApplication;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel that already exists keeps its original settings, so repeating
            // this for every message changes nothing after the first call.
            manager.createNotificationChannel(new NotificationChannel(channelId, "聊天消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 together with FLAG_UPDATE_CURRENT reuses one PendingIntent for every
        // notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(msg.getSender())
                .setContentText(message.getSummary())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(pushId, builder.build());
        SoundHelper.getInstance().playSound();
    }
}
