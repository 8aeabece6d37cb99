/*
 * Shows a bottom-sheet dialog where the user picks a province, city and area on three linked
 * wheels, then reports the joined names and the three ids to a listener. initData parses a JSON
 * string kept in preferences. It builds a province list plus maps of child lists keyed by parent
 * id, and it must run before initSelectDialog fills the province wheel. Each wheel's end-of-scroll
 * event posts a message delayed by 100 ms to mHandler. The handler refills the dependent wheels
 * and records the selected ids in shared fields, which the confirm button reads after running any
 * still-pending messages.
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
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvonia.R;
import com.jalvonia.been.CityBean;
import com.jalvonia.listeners.IAddressChooseListener;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.PreferenceHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.view.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DialogChooseAddress extends Dialog {

    //省份集合
    private ArrayList<Map<String, String>> mProvinceDatas = new ArrayList<>();
    /**
     * Full province names shown on the province wheel. Index i here matches index i of
     * mProvinceDatas, so the handler turns a wheel position into a province id through that list.
     */
    private ArrayList<String> mProvinceValues = new ArrayList<>();
    //城市集合
    private Map<String, ArrayList<Map<String, String>>> mCitisDatasMap = new HashMap<>();

    //县、区集合
    private Map<String, ArrayList<Map<String, String>>> mAreaDatasMap = new HashMap<>();

    /**
     * Set only until the first province message is handled. While set, the area wheel is placed on
     * mDefaultAreaValue if the list contains it, otherwise on position 2.
     */
    private boolean isFirst = true;

    //默认值
    private String mDefaultProvinceValue = "";
    /**
     * Overwritten with the wheel texts on confirm; the handler empties them when a city lookup
     * finds nothing.
     */
    private String mDefaultCityValue = "";
    private String mDefaultAreaValue = "";

    //默认ID
    private String mDefaultProvinceIdValue = "0";
    /**
     * These ids start as "0" and are replaced by the handler. The city and area ids become empty
     * when the chosen province has no cities or the city entry is missing, and these are the
     * values passed to the listener.
     */
    private String mDefaultCityIdValue = "0";
    private String mDefaultAreaIdValue = "0";

    Context mContext;

    CityBean cityBean;

    ViewHolder viewHolder;

    IAddressChooseListener iAddressChooseListener;


    /**
     * initData runs first because initSelectDialog fills the province wheel from mProvinceValues.
     */
    public DialogChooseAddress(@NonNull Context context, IAddressChooseListener iAddressChooseListener) {
        super(context, R.style.MaterialDialogSheet);
        mContext = context;
        this.iAddressChooseListener = iAddressChooseListener;
        initData();
        initSelectDialog();
    }

    /**
     * 初始化选择器
     */
    private void initSelectDialog() {
        // The view is inflated with no parent; width, height and gravity are set on the window
        // below instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_chooseaddress, null);
        viewHolder = new ViewHolder(view);
        setContentView(view);
        setCancelable(true);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        viewHolder.selectCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        viewHolder.selectEnterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Texts are read from the wheels at confirm time, but the IDs come from the
                // handler. Pending wheel messages are handled first so the IDs match the texts.
                // The label joins the three texts with no separator.
                for (int what = 0; what <= 2; what++) {
                    if (mHandler.hasMessages(what)) {
                        mHandler.removeMessages(what);
                        WheelView wheel = what == 0 ? viewHolder.selectProvinceEt : what == 1 ? viewHolder.selectCityEt : viewHolder.selectAreaEt;
                        // Running message 0 or 1 here can queue a new message 2. The loop reaches
                        // what == 2 afterwards, removes that message and runs it at once, so the
                        // order 0, 1, 2 matters.
                        mHandler.handleMessage(Message.obtain(mHandler, what, wheel.getSelected(), 0));
                    }
                }
                mDefaultProvinceValue = viewHolder.selectProvinceEt.getSelectedText();
                mDefaultCityValue = viewHolder.selectCityEt.getSelectedText();
                mDefaultAreaValue = viewHolder.selectAreaEt.getSelectedText();
                // Ids still hold "0" only if no handler message has run yet for that level.
                iAddressChooseListener.onAddressValue(mDefaultProvinceValue + mDefaultCityValue + mDefaultAreaValue, mDefaultProvinceIdValue, mDefaultCityIdValue, mDefaultAreaIdValue);

                dismiss();
            }
        });

        viewHolder.selectProvinceEt.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // Dropping the pending message means several scrolls within 100 ms lead to one
                // refill, for the last position reported.
                mHandler.removeMessages(0);
                Message message = new Message();
                message.what = 0;
                message.arg1 = id;
                mHandler.sendMessageDelayed(message, 100);
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
        viewHolder.selectCityEt.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                mHandler.removeMessages(1);
                Message message = new Message();
                message.what = 1;
                message.arg1 = id;
                mHandler.sendMessageDelayed(message, 100);
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
        viewHolder.selectAreaEt.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                mHandler.removeMessages(2);
                Message message = new Message();
                message.what = 2;
                message.arg1 = id;
                mHandler.sendMessageDelayed(message, 100);
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
        // Initial state: the province wheel is placed on position 0 and a province message is
        // posted, so the city and area wheels get filled from the first province.
        viewHolder.selectProvinceEt.setData(mProvinceValues);
        viewHolder.selectProvinceEt.setDefault(0);
        Message message = new Message();
        message.arg1 = 0;
        message.what = 0;
        mHandler.sendMessageDelayed(message, 100);
    }


    private void initData() {
        // The stored JSON is parsed from its "content" field. Each province, city and area becomes
        // a map with "id" and "name" keys.
        String result = PreferenceHelper.getPrefString(mContext, "CITRGETALLJSON", "");
        cityBean = new JsonHelper<>(CityBean.class).getData(result, "content");
        for (CityBean.ChildrenListBeanXX childrenListBeanXX : cityBean.getChildrenList()) {
            //某个省份
            HashMap<String, String> map = new HashMap<>();
            mProvinceValues.add(childrenListBeanXX.getFName());
            // Names longer than three characters keep only their first three; for example, a
            // 5-character name becomes its first 3. The province wheel shows full names from
            // mProvinceValues, but the city and area wheels show these cut names.
            map.put("name", childrenListBeanXX.getFName().length() > 3 ? childrenListBeanXX.getFName().substring(0, 3) : childrenListBeanXX.getFName());
            map.put("id", childrenListBeanXX.getPId());
            mProvinceDatas.add(map);
            ArrayList<Map<String, String>> mCitiesDatas = new ArrayList<>();
            for (CityBean.ChildrenListBeanXX.ChildrenListBeanX childrenListBeanX : childrenListBeanXX.getChildrenList()) {
                //该省份对应的城市
                Map<String, String> cmap = new HashMap<>();
                cmap.put("name", childrenListBeanX.getFName().length() > 3 ? childrenListBeanX.getFName().substring(0, 3) : childrenListBeanX.getFName());
                cmap.put("id", childrenListBeanX.getPId());
                mCitiesDatas.add(cmap);
                ArrayList<Map<String, String>> mAreasDatas = new ArrayList<>();//该城市对应地区数据
                for (CityBean.ChildrenListBeanXX.ChildrenListBeanX.ChildrenListBean childrenListBean : childrenListBeanX.getChildrenList()) {
                    Map<String, String> amap = new HashMap<>();
                    amap.put("id", childrenListBean.getPId());
                    amap.put("name", childrenListBean.getFName().length() > 3 ? childrenListBean.getFName().substring(0, 3) : childrenListBean.getFName());
                    mAreasDatas.add(amap);
                }
                // Area lists are keyed by city id and city lists by province id. A repeated id
                // replaces the list stored earlier under it.
                mAreaDatasMap.put(childrenListBeanX.getPId(), mAreasDatas);
            }
            mCitisDatasMap.put(childrenListBeanXX.getPId(), mCitiesDatas);
        }
    }

    // what: 0 = province changed, 1 = city changed, 2 = area changed
    private Handler mHandler = new Handler() {
        // Runs on the looper of the thread that built the dialog. arg1 is the wheel position the
        // message refers to, and a negative position is ignored for what 0 and 1.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0 && msg.arg1 >= 0) {
                ArrayList<Map<String, String>> data;
                ArrayList<String> list;

                // The province's id is looked up by position and stored. The city wheel is
                // refilled with that province's city names (an empty list if it has none) and
                // moved to position 0.
                if (!StringHelper.isEmpty(viewHolder.selectProvinceEt.getSelectedText()) && mProvinceDatas.size() > msg.arg1) {
                    String areaId = mProvinceDatas.get(msg.arg1).get("id");
                    mDefaultProvinceIdValue = areaId;
                    data = mCitisDatasMap.get(areaId);
                    list = new ArrayList<>();
                    if (data == null || data.size() == 0) {
                        viewHolder.selectCityEt.resetData(list);
                    } else {
                        for (Map<String, String> element : data) {
                            list.add(element.get("name"));
                        }
                        viewHolder.selectCityEt.resetData(list);
                    }
                    viewHolder.selectCityEt.setDefault(0);
                }
                // 赋值2级点击之后的值
                if (!StringHelper.isEmpty(viewHolder.selectCityEt.getSelectedText()) && mProvinceDatas.size() > msg.arg1) {
                    String areaId = mProvinceDatas.get(msg.arg1).get("id");
                    if (!StringHelper.isEmpty(areaId) && mCitisDatasMap.get(areaId) != null && mCitisDatasMap.get(areaId).size() > 0 && mCitisDatasMap.get(areaId).get(viewHolder.selectCityEt.getSelected()) != null && mCitisDatasMap.get(areaId).get(viewHolder.selectCityEt.getSelected()).size() > 0) {
                        areaId = mCitisDatasMap.get(areaId).get(viewHolder.selectCityEt.getSelected()).get("id");
                        mDefaultCityIdValue = areaId;
                        data = mAreaDatasMap.get(areaId);
                        list = new ArrayList<>();
                        if (data == null || data.size() == 0) {
                            viewHolder.selectAreaEt.resetData(list);
                        } else {
                            for (Map<String, String> element : data) {
                                list.add(element.get("name"));
                            }
                            viewHolder.selectAreaEt.resetData(list);
                        }
                        // For example, an area list of four names without a match selects position
                        // 2, while a list of two names selects 0.
                        if (isFirst) {
                            if (list.contains(mDefaultAreaValue)) {
                                viewHolder.selectAreaEt.setDefault(list.indexOf(mDefaultAreaValue));
                            } else {
                                viewHolder.selectAreaEt.setDefault(list.size() > 2 ? 2 : 0);
                            }
                        }
                        // The area id is not set here; a fresh area message carrying the area
                        // wheel's current position resolves it after the delay.
                        mHandler.removeMessages(2);
                        Message message = new Message();
                        message.what = 2;
                        message.arg1 = viewHolder.selectAreaEt.getSelected();
                        mHandler.sendMessageDelayed(message, 100);
                    }
                } else {
                    // With no city text, the area wheel is emptied. The posted area message then
                    // clears the city and area values if the province has no cities.
                    viewHolder.selectAreaEt.resetData(new ArrayList<String>());
                    mHandler.removeMessages(2);
                    Message message = new Message();
                    message.what = 2;
                    message.arg1 = viewHolder.selectAreaEt.getSelected();
                    mHandler.sendMessageDelayed(message, 100);
                }
                // Cleared after the first province message, whether or not its branches ran.
                isFirst = false;
            } else if (msg.what == 1 && msg.arg1 >= 0) {
                // This lookup uses the province id stored by an earlier province message, not the
                // province wheel's current position.
                if (!StringHelper.isEmpty(viewHolder.selectCityEt.getSelectedText()) && viewHolder.selectCityEt.getSelected() >= 0) {
                    Map<String, String> city = mCitisDatasMap.get(mDefaultProvinceIdValue).get(viewHolder.selectCityEt.getSelected());
                    String areaId = city.get("id");
                    mDefaultCityIdValue = areaId;
                    ArrayList<Map<String, String>> data = mAreaDatasMap.get(areaId);
                    ArrayList<String> list = new ArrayList<>();
                    if (data == null || data.size() == 0) {
                        viewHolder.selectAreaEt.resetData(list);
                    } else {
                        for (Map<String, String> element : data) {
                            list.add(element.get("name"));
                        }
                        viewHolder.selectAreaEt.resetData(list);
                    }
                    // Unlike a province change, a city change always moves the area wheel to
                    // position 0.
                    viewHolder.selectAreaEt.setDefault(0);
                    mHandler.removeMessages(2);
                    Message message = new Message();
                    message.what = 2;
                    message.arg1 = viewHolder.selectAreaEt.getSelected();
                    mHandler.sendMessageDelayed(message, 100);
                }
            } else if (msg.what == 2 && (mCitisDatasMap.get(mDefaultProvinceIdValue) == null || mCitisDatasMap.get(mDefaultProvinceIdValue).size() == 0)) {
                mDefaultCityIdValue = "";
                mDefaultCityValue = "";
                mDefaultAreaIdValue = "";
                mDefaultAreaValue = "";
            } else if (msg.what == 2 && msg.arg1 >= 0 && viewHolder.selectCityEt.getSelected() >= 0 && mCitisDatasMap.get(mDefaultProvinceIdValue) != null && mCitisDatasMap.get(mDefaultProvinceIdValue).size() > 0) {
                Map<String, String> cityList = mCitisDatasMap.get(mDefaultProvinceIdValue).get(viewHolder.selectCityEt.getSelected());
                if (cityList != null && cityList.size() > 0) {
                    String areaId = cityList.get("id");
                    mDefaultCityIdValue = areaId;
                    mDefaultAreaIdValue = "";
                    mDefaultAreaValue = "";
                    ArrayList<Map<String, String>> data = mAreaDatasMap.get(areaId);

                    if (data != null && data.size() > 0 && data.size() > msg.arg1 && data.get(msg.arg1) != null && data.get(msg.arg1).size() > 0) {
                        mDefaultAreaIdValue = data.get(msg.arg1).get("id");
                    }
                } else {
                    mDefaultCityIdValue = "";
                    mDefaultCityValue = "";
                    mDefaultAreaIdValue = "";
                    mDefaultAreaValue = "";
                }
            }
        }
    };


    /**
     * The six fields are set by ButterKnife.bind from the dialog_chooseaddress layout. The dialog
     * reads them only after initSelectDialog has created this holder.
     */
    class ViewHolder {
        @BindView(R.id.select_cancel_tv)
        TextView selectCancelTv;
        @BindView(R.id.select_enter_tv)
        TextView selectEnterTv;
        @BindView(R.id.select_title_tv)
        TextView selectTitleTv;
        @BindView(R.id.select_province_et)
        WheelView selectProvinceEt;
        @BindView(R.id.select_city_et)
        WheelView selectCityEt;
        @BindView(R.id.select_area_et)
        WheelView selectAreaEt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
