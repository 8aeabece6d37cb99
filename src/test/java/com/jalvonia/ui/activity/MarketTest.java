/*
 * Drives the market screens in Robolectric. Each test opens an activity through the AppTest
 * helpers, clicks views it finds by text or id, and then checks four things: the texts shown, the
 * extras of the next screen the app asked to start, toasts, and the records in backend.store().
 * The private search() helper runs a MarketSearchActivity round trip by hand and feeds its result
 * back into the works list. opened() takes the next started screen and asserts its class. The
 * expected texts, prices and counts all come from the data the backend serves, so they move with
 * that data.
 */
package com.jalvonia.ui.activity;

import static com.jalvonia.ui.activity.HomeFeedTest.clickable;
import static com.jalvonia.ui.activity.HomeFeedTest.fragment;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.jalvonia.AppTest;
import com.jalvonia.R;
import com.jalvonia.been.MarketBean;
import com.jalvonia.been.MarketWorksBean;
import com.jalvonia.ui.fragment.HomeMarketFragment;
import com.jalvonia.ui.fragment.MarketWitkeyEvaluateDetailFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The market tab, its search, creative works, service goods and shops, against the backend
 * stand-in.
 */
public class MarketTest extends AppTest {

    @Test
    public void theMarketTabShowsTopicsAndItemsAndOpensThem() throws Exception {
        signIn("13800000001");
        View market = fragment(open(HomeActivity.class), HomeMarketFragment.class).getView();
        // containsAll checks only that these texts are present, so the order of the tab's sections
        // does not matter here.
        assertTrue(texts(market).containsAll(asList("人气设计师", "优质服装工厂", "当季面料", "连衣裙款式图", "￥90", "Product photo shoot", "￥1500")));
        click(clickable(market, "连衣裙款式图"));
        // Each click below is followed by exactly one opened() call, which takes the next started
        // intent in turn; a skipped call would make the following assertion read the wrong screen.
        MarketWorksBean work = (MarketWorksBean) opened(MarketWorksDetailActivity.class).getSerializableExtra("data");
        assertEquals("p2303", work.getProductId());
        assertEquals("1", work.getProductType());
        click(clickable(market, "Product photo shoot"));
        assertEquals("wk2402", opened(MarketWitkeyDetailActivity.class).getStringExtra("data"));
        click(clickable(market, "优质服装工厂"));
        // The topic travels as a Serializable nested bean, and a size of 2 shows that its shops
        // were carried along with it.
        MarketBean.AppMarketBean.DressShopTopicBean.WidgetsBeanX topic = (MarketBean.AppMarketBean.DressShopTopicBean.WidgetsBeanX)
                opened(FactoryListActivity.class).getSerializableExtra("data");
        assertEquals(2, topic.getShops().size());
        click(clickable(market, "查看更多"));
        // Only the class of the started screen is checked; its intent is dropped.
        opened(MarketWitKeyAvtivity.class);
    }

    @Test
    public void theSearchShowsTheWorksOfTheWordsAndAllForAnEmptySearch() throws Exception {
        MarketWorksAvtivity works = open(MarketWorksAvtivity.class);
        search(works, "floral");
        // texts() yields each work's title and then its price, so a single match gives two
        // strings.
        assertEquals(asList("Floral print set", "￥60"), texts(works.findViewById(R.id.recyclerView)));
        search(works, "");
        // An empty search brings back the whole list: six texts are three works at two texts each,
        // the same three that the price sort lists below.
        assertEquals(6, texts(works.findViewById(R.id.recyclerView)).size());

        // the search dialog of the lists (SearchActivity) hands its words to the screen
        DesignerListActivity designers = open(DesignerListActivity.class);
        // search() is called directly rather than through a view, and settle() lets the dialog it
        // raises appear before it is read.
        designers.search();
        settle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.search_ed)).setText(" 北岸 ");
        click(dialog.findViewById(R.id.search_btn));
        assertEquals("北岸", designers.searchKey);
        assertTrue(texts(designers).contains("北岸设计"));
        assertFalse(texts(designers).contains("林氏工作室 Lin Studio"));
    }

    @Test
    public void creativeWorksFilterSortAndShowTheirDetailWithActions() throws Exception {
        signIn("13800000001");
        MarketWorksAvtivity works = open(MarketWorksAvtivity.class);
        click(works.findViewById(R.id.pirce_item));
        // The price item sorts from high to low, giving 120, 90, 60.
        assertEquals(asList("男士休闲衬衫版型", "￥120", "连衣裙款式图", "￥90", "Floral print set", "￥60"), texts(works.findViewById(R.id.recyclerView)));
        // the drawer, swiped open and shut (the host draws no animation frames)
        DrawerLayout drawer = works.findViewById(R.id.drawerLayout);
        // Passing false skips the drawer animation, so the drawer opens at once and its grids can
        // be clicked.
        drawer.openDrawer(Gravity.RIGHT, false);
        click(clickable(drawer, "服装设计"));
        // A category and then a sub-category narrow the list to one work once the drawer closes
        // and settle() runs.
        click(clickable(works.findViewById(R.id.child_gridView), "连衣裙"));
        drawer.closeDrawer(Gravity.RIGHT, false);
        settle();
        assertEquals(asList("连衣裙款式图", "￥90"), texts(works.findViewById(R.id.recyclerView)));

        click(clickable(works.findViewById(R.id.recyclerView), "连衣裙款式图"));
        // The detail screen is started with the very intent the list sent, so it sees the same
        // "data" extra.
        MarketWorksDetailActivity detail = open(MarketWorksDetailActivity.class, opened(MarketWorksDetailActivity.class));
        assertTrue(texts(detail).containsAll(asList("连衣裙款式图", "￥90")));
        // The description reaches the WebView through loadDataWithBaseURL, which the shadow
        // records, so the HTML data is searched for the text.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("收腰连衣裙款式图"));
        click(detail.findViewById(R.id.collect_btn));
        // The collect button raises a folder dialog, and choosing the folder is what saves the
        // item.
        click(clickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "默认收藏夹"));
        assertEquals("收藏成功", lastToast());
        // The saved collect is found by its linkId, and its type marks it as a design work.
        assertEquals("design_clothing_good", backend.store().find("collects", "linkId", "p2303").get("type").getAsString());
        click(detail.findViewById(R.id.call_btn));
        // The chat screen receives the owner's user id under the "identify" extra.
        assertEquals("u1001", opened(ChatActivity.class).getStringExtra("identify"));
        click(detail.findViewById(R.id.shop_btn));
        opened(DesignerDetailActivity.class);
    }

    @Test
    public void serviceGoodsListByTypeAndRegionAndShowTheirDetailAndComments() throws Exception {
        signIn("13800000001");
        HomeFeedTest.keepProfile();
        MarketWitKeyAvtivity goods = open(MarketWitKeyAvtivity.class);
        // Unfiltered, the service goods are listed as two title and price pairs.
        assertEquals(asList("服装平铺拍摄", "￥300", "Product photo shoot", "￥1500"), texts(goods.findViewById(R.id.recyclerView)));
        click(goods.findViewById(R.id.title_tv));
        // The title opens a PopupWindow, so the type item is looked up in the application's latest
        // popup rather than in the activity.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.meigong));
        assertTrue(texts(goods).contains("美工设计"));
        click(clickable(goods.findViewById(R.id.province_gridView), "广东省"));
        // The province choice takes effect only on submit, which leaves a single good.
        click(goods.findViewById(R.id.submit_btn));
        assertEquals(asList("吊牌与包装设计", "￥600"), texts(goods.findViewById(R.id.recyclerView)));

        Bundle data = new Bundle();
        data.putString("data", "wk2402");
        // The detail is opened directly with the same "data" string extra that the market tab
        // passes.
        MarketWitkeyDetailActivity detail = open(MarketWitkeyDetailActivity.class, data);
        // The region is shown as province, city and district joined with "|".
        assertTrue(texts(detail).containsAll(asList("Product photo shoot", "￥1500", "浙江省|杭州市|余杭区", "8年", "商业棚拍")));
        click(detail.findViewById(R.id.pingjia));
        assertEquals(asList("Chen Mo", "2019-04-12 08:00:00", "Great lighting on the silk.", "林小雨", "2019-04-10 08:00:00", "拍得很专业，出图快。"),
                texts(fragment(detail, MarketWitkeyEvaluateDetailFragment.class).getView().findViewById(R.id.recyclerView)));
        click(detail.findViewById(R.id.shop_btn));
        // The shop button passes the shop id as a string extra.
        assertEquals("st2601", opened(WitkeyShopDetailActivity.class).getStringExtra("data"));
    }

    @Test
    public void aShopShowsItsStoreAndItsGoods() {
        Bundle data = new Bundle();
        data.putString("data", "st2601");
        WitkeyShopDetailActivity shop = open(WitkeyShopDetailActivity.class, data);
        List<String> shown = texts(shop);
        // The store page lists its name, its four goods and the company section together.
        assertTrue(shown.containsAll(asList("光影服装摄影", "服装平铺拍摄", "吊牌与包装设计", "品牌LOGO设计", "Product photo shoot", "公司详情")));
    }

    /**
     * Works through a search as the app does. search_btn starts MarketSearchActivity for a result;
     * the test starts it with that same intent, types the words and taps screen_btn to set a
     * result. It then hands that result back to the works screen.
     */
    private void search(MarketWorksAvtivity works, String words) {
        click(works.findViewById(R.id.search_btn));
        Intent request = opened(MarketSearchActivity.class);
        MarketSearchActivity search = open(MarketSearchActivity.class, request);
        ((EditText) search.findViewById(R.id.ed)).setText(words);
        click(search.findViewById(R.id.screen_btn));
        // receiveResult looks up the pending request by its intent, so it must be the exact intent
        // the works screen started, not a copy.
        shadowOf(works).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // settle() lets the works list reload with the new words before the caller reads it.
        settle();
    }

    /**
     * Fails unless the next started screen is of the given class, and returns its intent so that
     * the caller can check the extras.
     */
    private Intent opened(Class<? extends Activity> screen) {
        Intent next = nextScreen();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
