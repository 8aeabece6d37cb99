/*
 * Tests the app's React Native modules and view managers on top of AppTest's backend, sign-in and
 * screen helpers. bridge builds a ReactInstanceManager hosted by an opened MainActivity. Each test
 * then calls native module methods or view manager methods directly and checks the result through
 * the JS calls the context records, the next started activity, the latest toast or saved
 * preferences.
 */
package com.jalvonia.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.jalvonia.AppTest;
import com.jalvonia.module.refresh.SwipeRefreshViewManager;
import com.jalvonia.module.viewpager.YZRNSliderViewManager;
import com.jalvonia.module.viewpager.cus.ConvenientBanner;
import com.jalvonia.ui.activity.DesignerListActivity;
import com.jalvonia.ui.activity.MainActivity;
import com.jalvonia.ui.activity.TradingActivity;
import com.jalvonia.ui.activity.WebViewActivity;
import com.jalvonia.ui.fragment.HomeFirstFragment2;
import com.jalvonia.utils.PreferenceHelper;
import com.jalvonia.utils.RnHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReactNativeTest extends AppTest {

    /**
     * The bridge as JS reaches it: a ReactInstanceManager built as RnHelper builds it, with the
     * app's JalvoniaPackage, hosted by the screen.
     */
    private static ReactApplicationContext bridge(MainActivity host) {
        // Only the application and JalvoniaPackage are given to the builder, so any other packages
        // RnHelper adds are left out here.
        ReactInstanceManager rn = ReactInstanceManager.builder().setApplication(RuntimeEnvironment.getApplication())
                .addPackage(new JalvoniaPackage()).build();
        // Resuming with the host first gives the new context a current activity, which view()
        // passes to each ThemedReactContext it builds.
        rn.onHostResume(host, host);
        rn.createReactContextInBackground();
        // Reads the context right after createReactContextInBackground returns, so this relies on
        // it being ready by then.
        return (ReactApplicationContext) rn.getCurrentReactContext();
    }

    /** A view as the UI manager makes it for the JS component of that name. */
    private static View view(ReactApplicationContext js, String component) {
        // Takes the first view manager whose getName equals the component name; if none matches,
        // the AssertionError carries the name.
        for (ViewManager manager : new JalvoniaPackage().createViewManagers(null)) {
            if (manager.getName().equals(component)) {
                return manager.createView(new ThemedReactContext(js, js.getCurrentActivity()));
            }
        }
        throw new AssertionError(component);
    }

    private static ReactContext.JSCall lastJSCall(ReactContext js) {
        List<ReactContext.JSCall> calls = js.getJSCalls();
        // The most recent call toward JS; with no recorded calls, get(-1) throws
        // IndexOutOfBoundsException.
        return calls.get(calls.size() - 1);
    }

    /**
     * Builds the two keys the navigation payloads carry; title may be null, as in the link payload
     * below.
     */
    private static WritableMap payload(String type, String title) {
        WritableMap map = Arguments.createMap();
        map.putString("type", type);
        map.putString("title", title);
        return map;
    }

    @Test
    public void mainActivityAndHomeFirstFragment2HostTheReactView() {
        // Built here instead of through open() so the test keeps the controller for pause and
        // resume; as a result stopHost does not end this activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ReactRootView root = (ReactRootView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("jalvonia", root.getJSModuleName());
        ReactInstanceManager rn = RnHelper.getRnHelper().getReactInstanceManager();
        assertEquals(LifecycleState.RESUMED, rn.getLifecycleState());
        assertSame(main, rn.getCurrentReactContext().getCurrentActivity());
        // Index 1: JalvoniaPackage is expected second in the package list RnHelper builds.
        assertTrue(rn.getPackages().get(1) instanceof JalvoniaPackage);

        HomeFirstFragment2 page = new HomeFirstFragment2();
        // commitNow makes the fragment's view exist immediately, so getView is not null on the
        // next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals("jalvonia", ((ReactRootView) page.getView()).getJSModuleName());
        // once JS shows the banner, the page tells it to update whenever the user comes back to it
        ReactApplicationContext js = bridge(main);
        view(js, "CusAndroidViewPager");
        controller.pause().resume();
        // Six seconds of main-looper time let the page's posted work run before the last JS call
        // is read. Argument 1 of that call is the command name, as the slider test's (id,
        // "updateData", null) shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("updateData", lastJSCall(js).getArgs()[1]);

        // Back on the main screen finishes the activity rather than going back inside it.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void yzNativeModuleOpensTheScreenItsPayloadNames() {
        YZNativeModule nav = bridge(open(MainActivity.class)).getNativeModule(YZNativeModule.class);
        // This base address is also the prefix of the web page address checked at the end of the
        // test.
        assertEquals("http://api.portal.example/", nav.getConstants().get("baseApi"));
        nav.pushViewController(payload("viewController", "找设计"));
        assertEquals(DesignerListActivity.class.getName(), nextScreen().getComponent().getClassName());
        nav.pushViewController(payload("viewController", "按需求"));
        assertEquals(TradingActivity.class.getName(), nextScreen().getComponent().getClassName());
        nav.pushViewController(payload("viewController", "首页"));
        // A title with no mapped screen starts no activity.
        assertNull(nextScreen());

        WritableMap data = Arguments.createMap();
        data.putDouble("id", 42);
        data.putString("title", "春季面料趋势");
        WritableMap link = payload("link", null);
        link.putMap("data", data);
        nav.pushViewController(link);
        android.content.Intent web = nextScreen();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The page address is baseApi + "collect/pubs/v1/information/" + id. The double 42 has to
        // appear as "42", not "42.0".
        assertEquals("http://api.portal.example/collect/pubs/v1/information/42", web.getStringExtra(WebViewActivity.URL_INTENT_KEY));
        assertEquals("春季面料趋势", web.getStringExtra(WebViewActivity.TITLE_INTENT_KEY));
    }

    @Test
    public void apiModuleSendsItsAddresses() {
        ReactApplicationContext js = bridge(open(MainActivity.class));
        ApiModule api = js.getNativeModule(ApiModule.class);
        assertEquals("JalvoniaApi", api.getName());
        // getApi reports nothing through a return value; it emits an "apiSend" event whose map has
        // opApi (baseApi + "collect/") and baseApi.
        api.getApi();
        ReactContext.JSCall call = lastJSCall(js);
        assertEquals("emit", call.getMethod());
        assertEquals("apiSend", call.getArgs()[0]);
        assertEquals("http://api.portal.example/collect/", ((ReadableMap) call.getArgs()[1]).getString("opApi"));
        assertEquals("http://api.portal.example/", ((ReadableMap) call.getArgs()[1]).getString("baseApi"));
    }

    @Test
    public void toastCallbackModuleShowsTheToastAndCallsBack() {
        ToastCallbackModule toast = bridge(open(MainActivity.class)).getNativeModule(ToastCallbackModule.class);
        final List<Object> answers = new ArrayList<>();
        // The first callback is the error one and the second the success one. The expected answers
        // show that only the success callback ran, with the message + "-->success" and the string
        // "true".
        toast.show("已加入收藏", Toast.LENGTH_SHORT, new Callback() {
            @Override
            public void invoke(Object... args) {
                answers.add("error");
            }
        }, new Callback() {
            @Override
            public void invoke(Object... args) {
                answers.addAll(Arrays.asList(args));
            }
        });
        assertEquals("已加入收藏", lastToast());
        assertEquals(Arrays.<Object>asList("已加入收藏-->success", "true"), answers);
        // Showing the toast also starts MainActivity.
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void sliderViewManagerLoadsTheBannersForJs() throws Exception {
        ReactApplicationContext js = bridge(open(MainActivity.class));
        ConvenientBanner banner = (ConvenientBanner) view(js, "CusAndroidViewPager");
        YZRNSliderViewManager manager = new YZRNSliderViewManager();
        // JS sets the url prop: the banners are fetched, cached and JS is told to update
        manager.getUrl(banner, "home");
        settle();
        ReactContext.JSCall told = lastJSCall(js);
        assertEquals(Arrays.<Object>asList(banner.getId(), "updateData", null), Arrays.asList(told.getArgs()));
        // The banner list is cached as JSON under the HOMEBANNER preference key, and its "widgets"
        // array gives the count.
        int cached = new JSONObject(PreferenceHelper.getPrefString(banner.getContext(), "HOMEBANNER", "")).getJSONArray("widgets").length();
        assertTrue(cached > 0);
        // JS answers with the updateData command: one page per cached banner
        manager.receiveCommand(banner, manager.getCommandsMap().get("updateData"), null);
        // The banner's first child is its ViewPager, and after updateData that pager has one page
        // per cached widget.
        assertEquals(cached, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
    }

    @Test
    public void pullToRefreshIsCompletedFromJs() {
        ReactApplicationContext js = bridge(open(MainActivity.class));
        // one view manager per JS name, as React Native keeps them
        List<String> names = new ArrayList<>();
        // Fails on the first repeated name and reports it, since a second manager under the same
        // name would clash in React Native.
        for (ViewManager manager : new JalvoniaPackage().createViewManagers(null)) {
            assertFalse(manager.getName(), names.contains(manager.getName()));
            names.add(manager.getName());
        }
        SmartRefreshLayout layout = (SmartRefreshLayout) view(js, "AndroidSwipeRefreshLayoutRnCus");
        // it loads the first page at once: JS hears YZPullToRefresh with page 1
        assertTrue(layout.isRefreshing());
        assertEquals(Arrays.<Object>asList("YZPullToRefresh", 1), Arrays.asList(lastJSCall(js).getArgs()));
        YZNativeModule nav = js.getNativeModule(YZNativeModule.class);
        nav.yz_rn_RefreshComplete(code("200"));
        assertFalse(layout.isRefreshing());
        // pageNumber is a static field, so it carries over between tests that run in the same
        // process.
        assertEquals(1, SwipeRefreshViewManager.pageNumber);
        // a failed load stops the spinner too; a failed first page stays page 1
        layout.autoRefresh();
        // A "500" code still stops the spinner, and pageNumber stays 1 after a failed first page.
        nav.yz_rn_RefreshComplete(code("500"));
        assertFalse(layout.isRefreshing());
        assertEquals(1, SwipeRefreshViewManager.pageNumber);
    }

    /**
     * Builds the completion map that yz_rn_RefreshComplete reads; only its "code" string is set.
     */
    private static WritableMap code(String code) {
        WritableMap done = Arguments.createMap();
        done.putString("code", code);
        return done;
    }
}
