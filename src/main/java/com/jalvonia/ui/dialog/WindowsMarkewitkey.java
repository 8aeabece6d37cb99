/*
 * Shows a popup with four choices (sheying, mote, wenan, meigong), numbered 1 to 4, and highlights
 * the one given as posType. A tapped choice is reported by number to IRecyclerItemClickListener,
 * and then the popup closes. The constructor sets focus and outside-touch behaviour, reads the
 * screen size, inflates and binds the layout, and highlights the starting choice in initUI. show
 * places the popup below the anchor view, measured from the right edge of the screen, and onClick
 * resets all four rows before highlighting the tapped one.
 */
package com.jalvonia.ui.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvonia.R;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.utils.CommonHelper;

public class WindowsMarkewitkey extends PopupWindow implements View.OnClickListener {


    private boolean mIsDirty;
    /**
     * Gap kept between the popup and the right screen edge when show computes the x position.
     */
    protected final int LIST_PADDING = 10;

    /**
     * Screen width read once in the constructor and used by show to place the popup.
     */
    private int mScreenWidth;

    private int mScreenHeight;

    private Context mContext;

    @BindView(R.id.wenan)
    RelativeLayout wenan;
    @BindView(R.id.sheying)
    RelativeLayout sheying;
    @BindView(R.id.mote)
    RelativeLayout mote;
    @BindView(R.id.meigong)
    RelativeLayout meigong;
    @BindView(R.id.sheying_icon)
    ImageView sheyingIcon;
    @BindView(R.id.sheying_tv)
    TextView sheyingTv;
    @BindView(R.id.meigong_icon)
    ImageView meigongIcon;
    @BindView(R.id.meigong_tv)
    TextView meigongTv;
    @BindView(R.id.mote_icon)
    ImageView moteIcon;
    @BindView(R.id.mote_tv)
    TextView moteTv;
    @BindView(R.id.wenan_icon)
    ImageView wenanIcon;
    @BindView(R.id.wenan_tv)
    TextView wenanTv;

    IRecyclerItemClickListener iRecyclerItemClickListener;
    /**
     * Choice highlighted when the popup opens, using the same 1 to 4 numbers as onClick; any other
     * value leaves every row as the layout defines it.
     */
    int posType;


    /**
     * Anchor bounds on screen, refilled on each show call; mLocation receives the anchor's left
     * and top from getLocationOnScreen.
     */
    private Rect mRect = new Rect();
    private final int[] mLocation = new int[2];

    private int popupGravity = Gravity.NO_GRAVITY;

    public WindowsMarkewitkey(Context context,int posType,IRecyclerItemClickListener iRecyclerItemClickListener) {
        // Defaults to full width and content height.
        this(context, posType,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,iRecyclerItemClickListener);
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public WindowsMarkewitkey(Context context,int posType,int width,int height ,IRecyclerItemClickListener iRecyclerItemClickListener) {
        this.mContext = context;
        this.iRecyclerItemClickListener=iRecyclerItemClickListener;

        // 设置可以获得焦点
        setFocusable(true);
        // 设置弹窗内可点击
        setTouchable(true);
        // 设置弹窗外可点击
        setOutsideTouchable(true);

        mScreenWidth= CommonHelper.screenWidth(mContext);
        mScreenHeight= CommonHelper.screenHeight(mContext);

        setWidth(width);
        setHeight(height);
        setBackgroundDrawable(new BitmapDrawable());

        // 设置弹窗的布局界面
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.windows_marketwitkey, null);
        setContentView(view);
        // Binding must come after setContentView and before initUI, which reads the bound views.
        ButterKnife.bind(this,view);

        this.posType=posType;

        initUI();

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }


    private void initUI() {
        sheying.setOnClickListener(this);
        mote.setOnClickListener(this);
        wenan.setOnClickListener(this);
        meigong.setOnClickListener(this);
        // Uses the same number-to-row mapping as onClick, but does not call the listener.
        switch (posType){
            case 1:
                sheyingTv.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                sheyingIcon.setVisibility(View.VISIBLE);
                break;

            case 2:
                moteTv.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                moteIcon.setVisibility(View.VISIBLE);
                break;

            case 3:
                wenanTv.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                wenanIcon.setVisibility(View.VISIBLE);
                break;

            case 4:
                meigongTv.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                meigongIcon.setVisibility(View.VISIBLE);
                break;
        }

    }


    public void show(View view) {
        view.getLocationOnScreen(mLocation);

        // mRect.bottom is the anchor's bottom edge on screen and becomes the popup's y.
        mRect.set(mLocation[0], mLocation[1], mLocation[0] + view.getWidth(),
                mLocation[1] + view.getHeight());
        if (mIsDirty) {
            populateActions();
        }
        // x is the screen width minus LIST_PADDING minus half the popup width, so a 1080 screen
        // and a 400 width give 1080 - 10 - 200 = 870.
        showAtLocation(view, popupGravity, mScreenWidth - LIST_PADDING
                        - this.getWidth()/2, mRect.bottom);
    }

    private void populateActions() {
        mIsDirty = false;
    }



    @Override
    public void onClick(View v) {
        // All four rows are reset to the normal color and their icons hidden first, so only the
        // tapped row ends up highlighted.
        sheyingTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        moteTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        wenanTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        meigongTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));

        sheyingIcon.setVisibility(View.GONE);
        moteIcon.setVisibility(View.GONE);
        wenanIcon.setVisibility(View.GONE);
        meigongIcon.setVisibility(View.GONE);
        // Each row reports its number to the listener: sheying 1, mote 2, wenan 3, meigong 4, the
        // same numbers initUI uses for posType.
        switch (v.getId()) {
            case R.id.sheying:// 摄影
                sheyingTv.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                sheyingIcon.setVisibility(View.VISIBLE);
                iRecyclerItemClickListener.itemClick(1);
                break;
            case R.id.mote:// 模特
                moteTv.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                moteIcon.setVisibility(View.VISIBLE);
                iRecyclerItemClickListener.itemClick(2);
                break;
            case R.id.wenan: // 文案
                wenanTv.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                wenanIcon.setVisibility(View.VISIBLE);
                iRecyclerItemClickListener.itemClick(3);
                break;
            case R.id.meigong: // 美工
                meigongTv.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                meigongIcon.setVisibility(View.VISIBLE);
                iRecyclerItemClickListener.itemClick(4);
                break;
        }
        // The popup closes after any click on the four rows, once the listener has run.
        dismiss();
    }

}
