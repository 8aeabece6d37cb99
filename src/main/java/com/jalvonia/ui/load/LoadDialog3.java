/*
 * Shows a progress dialog for an activity. onSuccess or onFail swap the spinner for a colored
 * state text and close the dialog STATE_SHOW_TIME ms later through onDissmiss; onDissmiss can also
 * be called directly. All closing goes through onDissmiss, which also finishes the activity when
 * the finish status is set.
 */
package com.jalvonia.ui.load;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvonia.R;

/**
 * Loading dialog of BaseActivity. onSuccess/onFail show their state for a moment and then close
 * it; onDissmiss closes it at once. When the finish status is set, closing it also finishes the
 * activity.
 */
public class LoadDialog3 extends Dialog {
    /**
     * Milliseconds a success or failure text stays up before the dialog closes.
     */
    private static final int STATE_SHOW_TIME = 800;
    private Activity activity;
    private boolean finishStatus;
    private ProgressBar progressBar;
    private TextView textView;
    /**
     * Made on the constructing thread, so the delayed close runs on that thread's looper.
     */
    private Handler handler = new Handler();

    public LoadDialog3(Activity activity, OnDismissListener onDismissListener) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.load_dialog);
        // The window background is made transparent, so only the load_dialog layout itself is
        // seen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A touch outside does not close the dialog.
        setCanceledOnTouchOutside(false);
        setOnDismissListener(onDismissListener);
        progressBar = findViewById(R.id.load_progress);
        textView = findViewById(R.id.load_text);
    }

    /**
     * Read only in onDissmiss, so it may be set at any time before the dialog closes.
     */
    public void setFinishStatus(boolean finishStatus) {
        this.finishStatus = finishStatus;
    }

    public void onSuccess() {
        showState("加载成功", Color.parseColor("#4CAF50"));
    }

    public void onFail() {
        showState("加载失败", Color.parseColor("#E8423F"));
    }

    public void onDissmiss() {
        // Drops a pending delayed close, so a direct call is not followed by a second close 800 ms
        // later.
        handler.removeCallbacksAndMessages(null);
        // Skips dismiss when the dialog is not showing, so onDissmiss works before or after it is
        // shown.
        if (isShowing()) {
            dismiss();
        }
        // Finishes the activity only if asked to and it is not already finishing, so finish is not
        // called twice.
        if (finishStatus && !activity.isFinishing()) {
            activity.finish();
        }
    }

    private void showState(String text, int color) {
        // The spinner is hidden so only the state text shows.
        progressBar.setVisibility(View.GONE);
        textView.setText(text);
        textView.setTextColor(color);
        // Clears any earlier timer, so onSuccess after onFail shows the new text for a full 800
        // ms.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onDissmiss();
            }
        }, STATE_SHOW_TIME);
    }
}
