/*
 * Runs one IM login in a started Android Service and stops itself when the result arrives. start
 * and startNullSend differ only in the "isSendBroad" extra, which decides whether the result is
 * posted as a PostResult event on the default EventBus. The login starts in onCreate, before
 * onStartCommand reads the extra. Because the result is asynchronous, the flag is normally set by
 * the time it arrives.
 */
package com.im;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.jalvonia.EventBean.PostResult;

import org.greenrobot.eventbus.EventBus;

public class IMLoginService extends Service implements IMLoginListener{

    /**
     * Stays true when the system restarts the service with a null intent.
     */
    private boolean isSendBroad = true;

    /**
     * 启动IM登录，不发送登录结果事件
     * */
    public static final void startNullSend(Context mContext){
        Intent intent = new Intent(mContext,IMLoginService.class);
        intent.putExtra("isSendBroad",false);
        mContext.startService(intent);
    }
    /**
     * 启动IM登录，并发送登录结果事件
     * */
    public static final void start(Context mContext){
        Intent intent = new Intent(mContext,IMLoginService.class);
        intent.putExtra("isSendBroad",true);
        mContext.startService(intent);
    }
    public static final void finish(Context mContext){
        Intent intent = new Intent(mContext,IMLoginService.class);
        mContext.stopService(intent);
    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; it is only started and stopped through the static helpers.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Login runs only on creation. A start while the service is still running triggers no new
        // login; it only updates the flag.
        IMLogin();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Set on every start command that carries an intent. The result arrives later, so the flag
        // from the latest start decides whether an event is posted.
        if (intent != null) {
            isSendBroad = intent.getExtras().getBoolean("isSendBroad");
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void IMLogin(){
        new IMLogin(this,this).login();
    }

    @Override
    public void onError(int eventTag, String errorMsg) {

        if(isSendBroad){
            EventBus.getDefault().post(new PostResult("loginIMFail"));
        }
        // Stopping after either outcome means the next start creates the service again and so
        // performs a fresh login.
        stopService(new Intent(IMLoginService.this, IMLoginService.class));
    }

    @Override
    public void onSuccess(int eventTag) {
        if(isSendBroad){
            EventBus.getDefault().post(new PostResult("loginIMsuccess"));
        }
        stopService(new Intent(IMLoginService.this, IMLoginService.class));
    }
}
