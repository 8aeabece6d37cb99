/*
 * Drives RecyclerViewPresenterImpl with a recording IRecyclerViewUi and checks what reaches that
 * screen. A list request's raw refresh data is parsed through JsonHelper along content and items.
 * A version check sent without its version must put the server's message into the failure field.
 * Both requests share one presenter and one screen, so failure is checked to be null after the
 * first request; that is what lets the last assertion show the refusal set it.
 */
package com.jalvonia.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.jalvonia.AppTest;
import com.jalvonia.been.HomeFirstKuanshiBean;
import com.jalvonia.listeners.ui.IRecyclerViewUi;
import com.jalvonia.presenter.impl.RecyclerViewPresenterImpl;
import com.jalvonia.utils.JsonHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;

public class RequestChainTest extends AppTest {

    /** What a list screen is told by the presenter. */
    static class ListScreen implements IRecyclerViewUi {
        String refreshData;
        String failure;

        @Override
        public void toRefreshRequest() {
        }

        @Override
        public void toLoadMoreRequest() {
        }

        @Override
        public void isRequesting(int requestCode, boolean isLoading) {
        }

        @Override
        public void getRefreshData(int requestCode, String data) {
            refreshData = data;
        }

        @Override
        public void getLoadMoreData(int requestCode, String data) {
        }

        @Override
        public void onRequestSuccessException(int typeCode, String data) {
            failure = data;
        }

        @Override
        public void onRequestFailureException(int requestCode, String data) {
            failure = data;
        }
    }

    @Test
    public void listReachesTheScreenParsedAndServerRefusalReachesItsFailureCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListScreen screen = new ListScreen();
        RecyclerViewPresenterImpl presenter = new RecyclerViewPresenterImpl(activity, screen);

        HashMap<String, String> params = new HashMap<>();
        params.put("recommendType", "0");
        params.put("pageSize", "2");
        // The screen ignores request codes when it records data, so the 1 here and the 2 below
        // change nothing the assertions read.
        presenter.loadDataGet(1, 1, activity, "DesignTool/DesignWorksRecommend", params);
        settle();
        // refreshData holds the response as a string, and getDatas walks content, then items, to
        // build the beans. pageSize "2" is why exactly two items are expected.
        List<HomeFirstKuanshiBean> items = new JsonHelper<HomeFirstKuanshiBean>(HomeFirstKuanshiBean.class)
                .getDatas(screen.refreshData, "content", "items");
        assertEquals(2, items.size());
        assertEquals("法式方领连衣裙", items.get(0).getProductName());
        assertNull(screen.failure);

        // the version check without its version: the server's notification reaches the screen
        presenter.loadDataGet(2, 1, activity, "System/appversion/Validation/android/", new HashMap<String, String>());
        settle();
        assertEquals("缺少版本号", screen.failure);
    }
}
