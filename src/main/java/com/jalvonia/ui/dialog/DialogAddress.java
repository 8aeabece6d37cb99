/*
 * Shows a bottom sheet, full width and 256 dp tall, holding a three-level province, city and
 * county picker whose data is parsed from a JSON string cached in preferences. Every constructor
 * runs init, which sets the selector's view as content, sizes the window and builds the in-memory
 * lists before wiring them to the selector through an AddressProvider. The selector asks for each
 * level by the id picked at the level above, so the maps are keyed by parent id. Callers receive
 * selections through a listener set either on the instance or through the static show helpers.
 */
package com.jalvonia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import chihane.jdaddressselector.AddressProvider;
import chihane.jdaddressselector.AddressSelector;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.jalvonia.R;
import com.jalvonia.been.CityBean;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mlxy.utils.Dev;

//公司和个人地址dialog
public class DialogAddress extends Dialog {

    private AddressSelector selector;
    /**
     * Top-level entries in source order, sent whole when the selector asks for provinces.
     */
    List<Province> provinces = new ArrayList<>();
    /**
     * Cities keyed by their province id; a province id with no entry yields null from get.
     */
    HashMap<Integer, List<City>> cityMap = new HashMap<>();
    /**
     * Counties keyed by their city id, filled while walking each city.
     */
    HashMap<Integer, List<County>> countyMap = new HashMap<>();

    public DialogAddress(@NonNull Context context) {
        super(context, R.style.bottom_dialog);
        init(context);
    }

    public DialogAddress(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init(context);
    }


    public DialogAddress(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {

        selector = new AddressSelector(context);
        setContentView(selector.getView());
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;// 宽度设置全屏
        // The height is fixed in density-independent pixels and converted for the current screen,
        // so the picker keeps the same physical size across densities.
        p.height = Dev.dp2px(context, 256);
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.BOTTOM);
        initData();
    }

    private void initData() {
        String result = PreferenceHelper.getPrefString(getContext(), "CITRGETALLJSON", "");
        CityBean cityBean = new JsonHelper<CityBean>(CityBean.class).getData(result,"content");
        // Walks the tree three levels deep and turns each node's string id into an int with
        // Integer.parseInt, so any non-numeric id throws NumberFormatException and stops the
        // dialog from being built. Each child records its parent's id; for example, a city under
        // province 11 gets province_id 11, and its counties go into countyMap under that city's
        // id.
        for (CityBean.ChildrenListBeanXX childrenListBeanX : cityBean.getChildrenList()) {
            Province province = new Province();
            province.id = Integer.parseInt(childrenListBeanX.getPId());
            province.name = childrenListBeanX.getFName();
            provinces.add(province);
            List<City> citys = new ArrayList<>();
            for (CityBean.ChildrenListBeanXX.ChildrenListBeanX childrenListBeanXX : childrenListBeanX.getChildrenList()) {
                City city = new City();
                city.id = Integer.parseInt(childrenListBeanXX.getPId());
                city.name = childrenListBeanXX.getFName();
                city.province_id = Integer.parseInt(childrenListBeanX.getPId());
                citys.add(city);
                List<County> countys = new ArrayList<>();
                for (CityBean.ChildrenListBeanXX.ChildrenListBeanX.ChildrenListBean childrenListBean : childrenListBeanXX.getChildrenList()) {
                    County county = new County();
                    county.id = Integer.parseInt(childrenListBean.getPId());
                    county.name = childrenListBean.getFName();
                    county.city_id = Integer.parseInt(childrenListBeanXX.getPId());
                    countys.add(county);
                }
                countyMap.put(Integer.parseInt(childrenListBeanXX.getPId()), countys);
            }
            cityMap.put(Integer.parseInt(childrenListBeanX.getPId()), citys);
        }
        // The provider is attached only after all lists and maps are complete, so every lookup
        // sees the full data.
        setAdapter();
    }

    public void setAdapter() {

        selector.setAddressProvider(new AddressProvider() {
            @Override
            public void provideProvinces(@NonNull AddressReceiver<Province> addressReceiver) {
                addressReceiver.send(provinces);
            }

            @Override
            public void provideCitiesWith(int provinceId, @NonNull AddressReceiver<City> addressReceiver) {
                addressReceiver.send(cityMap.get(provinceId));
            }

            @Override
            public void provideCountiesWith(int cityId, @NonNull AddressReceiver<County> addressReceiver) {
                addressReceiver.send(countyMap.get(cityId));
            }

            @Override
            public void provideStreetsWith(int countyId, @NonNull AddressReceiver<Street> addressReceiver) {
                addressReceiver.send(null);
            }
        });


    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }

    public static DialogAddress show(Context context) {
        // The cast picks the listener overload; passing null registers no selection callback.
        return show(context, (OnAddressSelectedListener) null);
    }

    public static DialogAddress show(Context context, OnAddressSelectedListener listener) {
        // Uses the themed constructor with the same bottom-sheet style as the single-argument one,
        // then sets the listener before showing.
        DialogAddress dialog = new DialogAddress(context,  R.style.bottom_dialog);
        dialog.selector.setOnAddressSelectedListener(listener);
        dialog.show();
        return dialog;
    }

}
