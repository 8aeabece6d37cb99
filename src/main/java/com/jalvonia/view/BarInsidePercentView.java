/*
 * Draws a five-segment progress bar: a thin base line, four vertical dividers, and above the line
 * a band where each segment is filled according to its entry in progressStatusArray. Values come
 * from a bean's status strings via getRatio, from a first-segment step count, or directly from an
 * int array. Each setter stores the values and calls invalidate so that onDraw repaints. A value
 * of 100 fills the segment in its colour, -1 fills it grey, 0 leaves it empty, and any other value
 * fills that percentage in the colour and the rest in a pale colour.
 */
package com.jalvonia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.jalvonia.R;
import com.jalvonia.been.TaskStyleSurveyBean;
import com.jalvonia.utils.StringHelper;

public class BarInsidePercentView extends View {
    public static final float MAX = 100f;

    private TaskStyleSurveyBean taskStyleSurveyBean;

    private Paint mPaint;
    private int mWidth;
    private int mHeight;
    private int progressPercent;
    private RectF rectFBg;
    private RectF rectFProgress;
    /**
     * One value per segment in percent, or -1 for the grey state; its length of five matches
     * progressColorArray and the five equal slices in onDraw.
     */
    private float[] progressStatusArray = new float[5];
    private int[] progressColorArray;//进度条颜色
    private int bgColor;  // 背景颜色
    private int bgColor2;  // 背景颜色


    public BarInsidePercentView(Context context) {
        super(context);
        init();
    }

    public BarInsidePercentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public BarInsidePercentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeW = MeasureSpec.getMode(widthMeasureSpec);
        int sizeW = MeasureSpec.getSize(widthMeasureSpec);
        int modeH = MeasureSpec.getMode(heightMeasureSpec);
        int sizeH = MeasureSpec.getSize(heightMeasureSpec);
        // An UNSPECIFIED width measures as 0, and the height falls back to the dp_52 dimension
        // unless it is exact.
        if (modeW == MeasureSpec.EXACTLY || modeW == MeasureSpec.AT_MOST) {
            mWidth = sizeW;
        } else {
            mWidth = 0;
        }
        if (modeH == MeasureSpec.EXACTLY) {
            mHeight = sizeH;
        } else {
            mHeight =  getContext().getResources().getDimensionPixelSize(R.dimen.dp_52);
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Clearing the shader makes every rectangle below draw in a plain colour.
        mPaint.setShader(null) ;

        // 画bg
        mPaint.setColor(getResources().getColor(R.color.color_eeeeee));

        rectFBg.right = mWidth;
        rectFBg.bottom = mHeight;
        // The base line is a 2 px strip from mHeight/2+3 to mHeight/2+5; the progress band sits
        // above it, with its bottom at mHeight/2+5 and a height of dp_6.
        canvas.drawRect(0,mHeight/2+3,mWidth,mHeight/2+5,mPaint);

        // 画progress
        rectFProgress.bottom = mHeight/2+5;
        rectFProgress.top =mHeight/2+5-getContext().getResources().getDimensionPixelSize(R.dimen.dp_6);

        //画间断

        for (int i=1;i<5;i++){
            // Dividers sit at 1/5 to 4/5 of the width in integer pixels, each 2 px wide and full
            // height, in the same grey as the base line.
            canvas.drawRect(mWidth*i/5,0,mWidth*i/5+2,mHeight,mPaint);

        }


        for (int i = 0; i <progressStatusArray.length ; i++) {
            mPaint.setColor(progressColorArray[i]);
            // Only the exact values 100 and -1 take the first two branches. With mWidth 500,
            // segment 2 spans 200 to 300, and a value of 30 fills 200 to 230 in its colour and 230
            // to 300 in bgColor2.
            if (progressStatusArray[i]==MAX){
                canvas.drawRect(mWidth*i/5,rectFProgress.top, mWidth*(i+1)/5, rectFProgress.bottom, mPaint);
            }else if (progressStatusArray[i]==-1){
                mPaint.setColor(bgColor);
                canvas.drawRect(mWidth*i/5,rectFProgress.top, mWidth*(i+1)/5, rectFProgress.bottom, mPaint);

            }else if (progressStatusArray[i] != 0) {
                canvas.drawRect(mWidth*i/5,rectFProgress.top, mWidth*i/5+progressStatusArray[i]/100f*mWidth/5, rectFProgress.bottom, mPaint);
                mPaint.setColor(bgColor2);
                canvas.drawRect(mWidth*i/5+progressStatusArray[i]/100f*mWidth/5, rectFProgress.top, mWidth*(i+1)/5, rectFProgress.bottom, mPaint);
            }
        }


    }

    public TaskStyleSurveyBean getTaskStyleSurveyBean() {
        return taskStyleSurveyBean;
    }

    /**
     * Maps five bean fields in order to the five segments through getRatio; this must be called
     * before the int overload of setPercentage, which reads the bean.
     */
    public void setTaskStyleSurveyBean(TaskStyleSurveyBean taskStyleSurveyBean) {
        this.taskStyleSurveyBean = taskStyleSurveyBean;

        // 0 初始状态  1  发起商议  2 商议放弃  3 商议退货  4 商议继续  5 商议确定按钮生成 6 确定开始工作
        progressStatusArray[0]  = getRatio(taskStyleSurveyBean.get款式设计());
        progressStatusArray[1]  = getRatio(taskStyleSurveyBean.get材料采购());
        progressStatusArray[2]  = getRatio(taskStyleSurveyBean.get纸样制作());
        progressStatusArray[3]  = getRatio(taskStyleSurveyBean.get样品制作());
        progressStatusArray[4]  = getRatio(taskStyleSurveyBean.get成本核算());

        invalidate();
    }

    /**
     * Maps a status string to a segment value: empty, "0", "2" and any unknown string give 0
     * (empty), "1" gives 10, "4" gives 20, "5" gives 30, "6" gives 100 (full) and "3" gives -1
     * (grey).
     */
    public float getRatio(String status ){
        // 0 初始状态  1  发起商议  2 商议放弃  3 商议退货  4 商议继续  5 商议确定按钮生成 6 确定开始工作
        if (StringHelper.isEmpty(status)||status.equals("0")){
            return 0f;
        }else  if (status.equals("1")){
            return 10f;
        }else  if (status.equals("2")){
            return 0f;
        }else  if (status.equals("3")){
            return -1;
        }else  if (status.equals("4")){
            return 20f;
        }else  if (status.equals("5")){
            return 30f;
        }else  if (status.equals("6")){
            return 100f;
        }

        return 0f;
    }


    @Keep
    public void setPercentage( final int percentage) {
        // progressPercent is capped at MAX, while the first segment is computed separately as
        // percentage*20 capped at 100, so 3 gives 60 and 5 or more fills it. The other four
        // segments are recomputed from the bean.
        if (percentage > MAX) {
            progressPercent = (int) MAX;
        } else {
            progressPercent = percentage;
        }
        progressStatusArray[0]   = Math.min(percentage * 20, MAX);
        progressStatusArray[1]  = getRatio(taskStyleSurveyBean.get材料采购());
        progressStatusArray[2]  = getRatio(taskStyleSurveyBean.get纸样制作());
        progressStatusArray[3]  = getRatio(taskStyleSurveyBean.get样品制作());
        progressStatusArray[4]  = getRatio(taskStyleSurveyBean.get成本核算());

        invalidate();
    }

    /**
     * Needs at least five entries; the values go straight into the segments, so they should be 0
     * to 100 or -1, as onDraw expects.
     */
    @Keep
    public void setPercentage( int[] percentage ) {
        progressStatusArray[0]  = percentage[0];
        progressStatusArray[1]  = percentage[1];
        progressStatusArray[2]  = percentage[2];
        progressStatusArray[3]  = percentage[3];
        progressStatusArray[4]  = percentage[4];
        invalidate();
    }

    /**
     * mHeight is still 0 here, so both rectangles start empty; onDraw sets their edges from the
     * measured size.
     */
    private void init() {
        rectFBg = new RectF(0, 0, 0, mHeight);
        rectFProgress = new RectF(0, 0, 0, mHeight);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        bgColor = getResources().getColor(R.color.color_bbbbbb);
        bgColor2 = getResources().getColor(R.color.color_e7edfd);
        progressColorArray = new int[5];
        progressColorArray[0] = getResources().getColor(R.color.color_5b57ed);
        progressColorArray[1] = getResources().getColor(R.color.color_ffbd54);
        progressColorArray[2] = getResources().getColor(R.color.color_ff7fbb);
        progressColorArray[3] = getResources().getColor(R.color.color_ff6f37);
        progressColorArray[4] = getResources().getColor(R.color.color_7bda69);
    }

    /**
     * The new height is drawn at once but is replaced by the next onMeasure pass, which assigns
     * mHeight again.
     */
    public void setHeight(int height){
        mHeight=height;
        invalidate();
    }
}
