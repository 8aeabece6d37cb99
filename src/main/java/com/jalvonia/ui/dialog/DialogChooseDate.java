/*
 * Shows a bottom-sheet date picker with year, month and day wheels, keeps a title reading
 * year年month月day日, and hands that title text to the listener when the user confirms. The
 * constructor inflates and binds the views, then fills the wheels with default values. When a
 * wheel stops, its listener posts a delayed Handler message: code 0 for year, 1 for month and 2
 * for day. The Handler rebuilds the day wheel when the year or month changed, and then refreshes
 * the title.
 */
package com.jalvonia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvonia.R;
import com.jalvonia.listeners.IDateChooseListener;
import com.jalvonia.utils.DateHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

public class DialogChooseDate extends Dialog{
    IDateChooseListener iDateChooseListener;
    ArrayList<String> yearList = new ArrayList<>();
    ArrayList<String> monthList = new ArrayList<>();
    ArrayList<String> dayList = new ArrayList<>();
    Context mContext;
    ViewHolder viewHolder;
    /**
     * Read once at construction, this becomes the last and default entry of the year wheel.
     */
    int maxYear = Calendar.getInstance().get(Calendar.YEAR);

    public DialogChooseDate(@NonNull Context context, IDateChooseListener iDateChooseListener) {
        super(context, R.style.MaterialDialogSheet);
        mContext=context;
        this.iDateChooseListener=iDateChooseListener;
        // initSelectDialog must run first, because initData writes into the wheels held by
        // viewHolder.
        initSelectDialog();
        initData();
    }

    private void initData() {
        for (int i=1;i<13;i++){
            monthList.add(i+"");
        }
        // If maxYear is Y, the year wheel holds Y - 1899 entries, starting at "1900".
        for (int i=1900;i<=maxYear;i++){
            yearList.add(i+"");
        }
        viewHolder.selectYearEt.setData(yearList);
        viewHolder.selectMonthEt.setData(monthList);

        // The default year is the last index, which is the current year. Calendar.MONTH is
        // zero-based and monthList starts at "1" at index 0, so in March MONTH is 2, which selects
        // "3".
        viewHolder.selectYearEt.setDefault(yearList.size()-1);
        viewHolder.selectMonthEt.setDefault(Calendar.getInstance().get(Calendar.MONTH));

        dayList.clear();
        // The selected indices are read back so that the first day list matches the default year
        // and month. DateHelper.getMonthLastDay gives its upper bound.
        String year = yearList.get(viewHolder.selectYearEt.getSelected());
        String month = monthList.get(viewHolder.selectMonthEt.getSelected());
        for (int i=1;i<=DateHelper.getMonthLastDay(year,month);i++){
            dayList.add(i+"");
        }
        viewHolder.selectDayEt.setData(dayList);
        // DAY_OF_MONTH starts at 1 and the wheel index starts at 0, so day 15 selects index 14.
        viewHolder.selectDayEt.setDefault(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1);

        // Code 2 takes neither rebuild branch in the Handler, so this only fills the title after
        // 100 ms. Any pending code 2 is dropped first, so only one refresh runs.
        mHandler.removeMessages(2);
        mHandler.sendEmptyMessageDelayed(2,100);

    }

    private void initSelectDialog() {
        View view= LayoutInflater.from(mContext).inflate(R.layout.dialog_choosedate,null);
        viewHolder=new ViewHolder(view);
        setContentView(view);
        setCancelable(true);//设置点击dialog外是否退出 默认为true
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//宽高可设置具体大小
        getWindow().setGravity(Gravity.BOTTOM);//底部显示
        viewHolder.selectCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        viewHolder.selectEnterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the formatted title string, not separate numbers.
                iDateChooseListener.chooseDate(viewHolder.selectTitleTv.getText().toString());
                dismiss();
            }
        });
    }

    /**
     * Non-static inner class, so the wheel listeners can reach the enclosing dialog's mHandler.
     */
    class ViewHolder{
        @BindView(R.id.select_cancel_tv)
        TextView selectCancelTv;
        @BindView(R.id.select_enter_tv)
        TextView selectEnterTv;
        @BindView(R.id.select_title_tv)
        TextView selectTitleTv;
        @BindView(R.id.select_year_et)
        WheelView selectYearEt;
        @BindView(R.id.select_month_et)
        WheelView selectMonthEt;
        @BindView(R.id.select_day_et)
        WheelView selectDayEt;


        ViewHolder(View view) {
            ButterKnife.bind(this,view);
            selectYearEt.setOnSelectListener(new WheelView.OnSelectListener() {
                @Override
                public void endSelect(int id, String text) {
                    // Removing the pending message before posting collapses quick repeated stops
                    // into one rebuild, which runs 100 ms after the last stop.
                    mHandler.removeMessages(0);
                    mHandler.sendEmptyMessageDelayed(0,100);
                }

                @Override
                public void selecting(int id, String text) {

                }
            });
            selectMonthEt.setOnSelectListener(new WheelView.OnSelectListener() {
                @Override
                public void endSelect(int id, String text) {
                    mHandler.removeMessages(1);
                    mHandler.sendEmptyMessageDelayed(1,100);
                }

                @Override
                public void selecting(int id, String text) {

                }
            });

            selectDayEt.setOnSelectListener(new WheelView.OnSelectListener() {
                @Override
                public void endSelect(int id, String text) {
                    mHandler.removeMessages(2);
                    mHandler.sendEmptyMessageDelayed(2,100);
                }

                @Override
                public void selecting(int id, String text) {

                }
            });

        }

    }

    /**
     * Field initializers run before the constructor body, so mHandler already exists when initData
     * and the listeners use it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The title is set before the guards, so it still reflects the wheels when year or
            // month is empty and the method returns early.
            viewHolder.selectTitleTv.setText(viewHolder.selectYearEt.getSelectedText()
                    + "年" +viewHolder.selectMonthEt.getSelectedText()+ "月" + viewHolder.selectDayEt.getSelectedText() + "日");
            if (StringHelper.isEmpty(viewHolder.selectYearEt.getSelectedText())) {
                return;
            }
            if (StringHelper.isEmpty(viewHolder.selectMonthEt.getSelectedText())) {
                return;
            }
            if (!StringHelper.isEmpty(viewHolder.selectDayEt.getSelectedText())) {

                // For a year or month change, the current day is remembered, the day list is
                // rebuilt for the new month, and the day is restored or clamped to the month's
                // last day. For example, with 31 selected and the month switched to 4, calDays
                // gives 30, so setDefault(29) selects "30".
                if (msg.what == 0) {
                    int chooseday = Integer.parseInt(viewHolder.selectDayEt.getSelectedText());
                    viewHolder.selectDayEt.resetData(setSelectDataDay(viewHolder.selectYearEt.getSelectedText(), viewHolder.selectMonthEt.getSelectedText()));
                    if (chooseday <=  calDays(viewHolder.selectYearEt.getSelectedText(),viewHolder.selectMonthEt.getSelectedText())) {
                        viewHolder.selectDayEt.setDefault(chooseday - 1);
                    }else{
                        viewHolder.selectDayEt.setDefault( calDays(viewHolder.selectYearEt.getSelectedText(),viewHolder.selectMonthEt.getSelectedText())-1);
                    }
                } else if (msg.what == 1) {
                    int chooseday = Integer.parseInt(viewHolder.selectDayEt.getSelectedText());
                    viewHolder.selectDayEt.resetData(setSelectDataDay(viewHolder.selectYearEt.getSelectedText(), viewHolder.selectMonthEt.getSelectedText()));
                    if (chooseday <= calDays(viewHolder.selectYearEt.getSelectedText(),viewHolder.selectMonthEt.getSelectedText())) {
                        Integer.parseInt(viewHolder.selectDayEt.getSelectedText());
                        viewHolder.selectDayEt.setDefault(chooseday - 1);
                    }else{
                        viewHolder.selectDayEt.setDefault(calDays(viewHolder.selectYearEt.getSelectedText(),viewHolder.selectMonthEt.getSelectedText())-1);
                    }
                }
            }
            // The title is set again because the day wheel may have been clamped above.
            viewHolder.selectTitleTv.setText(viewHolder.selectYearEt.getSelectedText()
                    + "年" +viewHolder.selectMonthEt.getSelectedText()+ "月" + viewHolder.selectDayEt.getSelectedText() + "日");
        }
    };

    /*
    * 设置日期列表
    */
    public ArrayList<String> setSelectDataDay(String year,String month){
        // Holds "1" through calDays(year, month) as strings. February in a non-leap year gives 28
        // entries.
        ArrayList<String> array=new ArrayList<>();
        for (int i=1;i<calDays(year,month)+1;i++){
            array.add(i+"");
        }
        return array;
    }


    /**
     * 返回某月的天数，月份无效时返回30
     * @param year 年
     * @param month 月（1-12）
     * @return 天数
     */
    public int calDays(String year,String month){

        // 判断是否是闰年
        boolean leayyear=false;
        // Gregorian leap rule: a year divisible by 4 is a leap year unless it is divisible by 100
        // but not by 400. So a year divisible by 400 gets 29 February days, and one divisible by
        // 100 but not by 400 gets 28. A non-numeric year throws NumberFormatException.
        if((Integer.parseInt(year)%4==0&&Integer.parseInt(year)%100!=0)||Integer.parseInt(year)%400==0){
            leayyear=true;
        }
        // A month outside 1–12 hits default, which increments what until it passes 12 and ends the
        // loop, so 30 is returned. A non-numeric month throws NumberFormatException.
        int what=1,day=30;
        while(what<=12){
            switch(Integer.parseInt(month)){
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    day=31;
                    return day;
                case 2:
                    if(leayyear==true){
                        day=29;
                    }else{
                        day=28;
                    }
                    return day;
                case 4:
                case 6:
                case 9:
                case 11:
                    day=30;
                    return day;
                default:
                    what++;
                    continue;
            }

        }
        return day;

    }
}
