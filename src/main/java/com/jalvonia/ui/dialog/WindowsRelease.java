/*
 * A focusable popup, shown below an anchor view, that offers two actions. Posting a notice is
 * allowed only for users whose type is "1", and applying opens the works handler screen with
 * status 0. The constructor inflates the layout, binds the two text views and registers this popup
 * as their click listener. show reads the anchor's position on screen and places the popup at its
 * bottom edge, and a tap on either action dismisses the popup.
 */
package com.jalvonia.ui.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvonia.R;
import com.jalvonia.ui.activity.works.WorksHandlerActivity;
import com.jalvonia.ui.activity.works.WorksNoticeReleaseActivity;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.UserInfoMsgHelper;

public class WindowsRelease extends PopupWindow implements View.OnClickListener {

    protected final int LIST_PADDING = 10;
    @BindView(R.id.notice)
    TextView notice;
    @BindView(R.id.apply)
    TextView apply;
    private boolean mIsDirty;
    /**
     * 记录弹出菜单的点的遮罩范围
     */
    private Rect mRect = new Rect();
    private final int[] mLocation = new int[2];
    /**
     * 设备屏幕
     */
    private int mScreenHeight, mScreenWidth;

    private int popupGravity = Gravity.NO_GRAVITY;
    private Context mContext;

    public WindowsRelease(Context context) {
        this(context, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public WindowsRelease(Context context, int width, int height) {
        this.mContext = context;

        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        mScreenWidth = CommonHelper.screenWidth(mContext);
        mScreenHeight = CommonHelper.screenHeight(mContext);
        setWidth(width);
        setHeight(height);

        // A non-null background is set so that touches outside the popup can dismiss it.
        setBackgroundDrawable(new BitmapDrawable());

        View view = LayoutInflater.from(mContext).inflate(R.layout.windows_release, null);
        setContentView(view);
        // Binding must come before initUI, which dereferences the bound views.
        ButterKnife.bind(this, view);

        initUI();

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    private void initUI() {
        notice.setOnClickListener(this);
        apply.setOnClickListener(this);
    }

    /**
     * 显示在anchor底部，靠屏幕右侧
     */
    public void show(View anchor) {
        anchor.getLocationOnScreen(mLocation);
        // mRect holds the anchor's on-screen bounds, but only its bottom is used, as the popup's y
        // position.
        mRect.set(mLocation[0], mLocation[1], mLocation[0] + anchor.getWidth(), mLocation[1] + anchor.getHeight());

        if (mIsDirty) {
            populateActions();
        }

        // With NO_GRAVITY the offsets count from the screen's top-left corner; for a 300 px wide
        // popup on a 1080 px screen, x is 1080 - 10 - 150 = 920.
        showAtLocation(anchor, popupGravity, mScreenWidth - LIST_PADDING - getWidth() / 2, mRect.bottom);
    }

    private void populateActions() {
        mIsDirty = false;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = null;
        switch (v.getId()) {
            case R.id.notice:
                // The stored user type is compared to "1"; any other type gets only a toast, and
                // no screen opens.
                if (UserInfoMsgHelper.getResult(mContext).getUserTypes().equals("1"))
                    CommonHelper.goActivity(mContext, WorksNoticeReleaseActivity.class);
                else
                    Toast.makeText(mContext,"当前用户不属于企业用户", Toast.LENGTH_SHORT).show();
                break;
            case R.id.apply:
                bundle = new Bundle();
                bundle.putInt("status", 0);
                CommonHelper.goActivity(mContext, WorksHandlerActivity.class, bundle);
                break;
        }
        // Runs after every click, so the popup closes whether or not an activity was started.
        dismiss();
    }
}
