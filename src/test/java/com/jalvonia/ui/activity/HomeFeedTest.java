/*
 * Tests open screens with Bundles or with the intents the app launched. They assert on text
 * gathered by texts(), on launch intents read through opened(), and on backend records such as
 * scores, purchases and collects. signInAll also fetches profile, feature and region data over
 * HTTP with the login's authorization value and writes them to preferences, so screens that read
 * those preferences see the signed-in user's data. The detail field links tool() to the assertions
 * that click the prompt's button.
 */
package com.jalvonia.ui.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalvonia.AppTest;
import com.jalvonia.R;
import com.jalvonia.ui.fragment.HomeFirstFragment;
import com.jalvonia.ui.fragment.HomeFirstZixunFragment;
import com.jalvonia.ui.fragment.RecommendVIPZixunFragment;
import com.jalvonia.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The home feed, recommendations, design works and their purchase, the design tool's
 * version rule, the VIP pages and the articles, against the backend stand-in.
 */
public class HomeFeedTest extends AppTest {

    /**
     * The account whose score and purchases the buying tests check.
     */
    private static final String USER = "13800000001";

    @Test
    public void homeTabListsNewsPatternsAndStylesAndOpensThem() throws Exception {
        signInAll(USER);
        HomeActivity home = open(HomeActivity.class);
        View first = fragment(home, HomeFirstFragment.class).getView();
        assertTrue(texts(first).containsAll(asList("复古碎花图案", "Geometric stripes", "法式方领连衣裙", "Oversize wool coat")));
        // HomeFirstZixunFragment lives in HomeFirstFragment's child fragment manager, so it is
        // looked up in two steps.
        RecyclerView news = fragment(fragment(home, HomeFirstFragment.class), HomeFirstZixunFragment.class).getView().findViewById(R.id.recyclerView);
        assertEquals(3, news.getAdapter().getItemCount());

        // A news row opens a dialog, not a screen.
        click(news.getChildAt(0));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("登录电脑端,浏览更多精彩资讯图片"));
        clickText(first, "复古碎花图案");
        // opened() asserts the launched class, and the "data" extra carries the kit or work id.
        assertEquals("k4001", opened(HomeRecommendTuanDetailActivity.class).getStringExtra("data"));
        clickText(first, "法式方领连衣裙");
        assertEquals("w5001", opened(HomeRecommendSucaiDetailActivity.class).getStringExtra("data"));
        click(first.findViewById(R.id.kuanshi_su_item));
        assertEquals(HomeRecommendActivity.KUANSHI, opened(HomeRecommendActivity.class).getStringExtra("data"));
    }

    @Test
    public void recommendationsListEachModeAndSearchByTheTagHistory() throws Exception {
        assertEquals(3, ((RecyclerView) list("资讯图库", HomeRecommendActivity.ZIXUN).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(texts(list("款式素材", HomeRecommendActivity.KUANSHI)).containsAll(asList("法式方领连衣裙", "高腰阔腿裤", "男士工装夹克")));
        HomeRecommendActivity tuan = list("团花", HomeRecommendActivity.TUAN);
        assertTrue(texts(tuan).containsAll(asList("复古碎花图案", "Geometric stripes", "水墨山水印花")));

        // the drawer's pattern types come from the kits; a choice lists the kits of that type
        clickText(tuan.findViewById(R.id.spec_layout), "几何");
        click(tuan.findViewById(R.id.search_submit_btn));
        assertFalse(texts(tuan).contains("复古碎花图案"));
        assertTrue(texts(tuan).contains("Geometric stripes"));
        // Reset clears the type filter, so the searches below start unfiltered.
        click(tuan.findViewById(R.id.reset_tv));

        // a typed search goes into the tag history; a tag picked from it searches again
        search(tuan, "碎花", false);
        // Only the matching kit and its price remain in the list.
        assertEquals(asList("复古碎花图案", "￥30"), texts(tuan.findViewById(R.id.recyclerView)));
        search(tuan, "碎花", true);
        // The same word, typed and then picked from history, is stored once: history does not keep
        // duplicates.
        assertEquals("[\"碎花\"]", PreferenceHelper.getPrefString(tuan, "RECOMMEND_SEARCH_TAG", ""));

        // signed in, a keyword from the search screen narrows the image library too
        signIn("13800000001");
        HomeRecommendActivity news = list("资讯图库", HomeRecommendActivity.ZIXUN);
        search(news, "针织", false);
        assertEquals(1, ((RecyclerView) news.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aWorkIsBoughtWithPointsAndShowsInPurchases() throws Exception {
        signInAll(USER);
        HomeRecommendSucaiDetailActivity detail = work("w5001");
        // w5001 costs 50. The buy dialog shows the price, 50, and the balance, 60, and after
        // buying the stored score is 60 − 50 = 10.
        assertTrue(texts(detail).containsAll(asList("法式方领连衣裙", "50", "A型", "购买")));
        click(detail.findViewById(R.id.buy_btn));
        Dialog buy = ShadowDialog.getLatestDialog();
        assertEquals(asList("购买", "50", "60"), texts(buy.getWindow().getDecorView()));
        click(buy.findViewById(R.id.buy_btn));

        // The success screen is opened with the intent the app launched.
        BuySuccessActivity success = open(BuySuccessActivity.class, opened(BuySuccessActivity.class));
        assertTrue(texts(success).contains("50"));
        assertEquals("10", backend.store().userByAccount(USER).get("score").getAsString());
        JsonObject bought = backend.store().find("purchases", "productId", "w5001");
        assertEquals("works", bought.get("kind").getAsString());
        assertEquals("u1001", bought.get("userId").getAsString());
        click(success.findViewById(R.id.look_tv));
        assertEquals("SUCAI", opened(MyBuyListActivity.class).getStringExtra("type"));
        // Reopening the work shows it as bought.
        assertTrue(texts(work("w5001")).contains("已购买"));
    }

    @Test
    public void aBuyBeyondTheBalanceIsRefusedAndVipWorksAreFreeToVips() throws Exception {
        signInAll(USER);
        // w5002 costs more than the balance, so the buy is refused, nothing is recorded, and w5001
        // still offers a plain buy.
        HomeRecommendSucaiDetailActivity coat = work("w5002");
        click(coat.findViewById(R.id.buy_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buy_btn));
        assertEquals("购买积分不足,无法支付", lastToast());
        assertNull(backend.store().find("purchases", "productId", "w5002"));
        assertEquals("购买", ((TextView) work("w5001").findViewById(R.id.buy_btn)).getText().toString());

        // After the VIP flag is set, signInAll runs again so the stored profile matches it. The
        // VIP price is then 0, and the score stays at 60.
        backend.setVip(USER, true);
        signInAll(USER);
        HomeRecommendSucaiDetailActivity dress = work("w5001");
        assertEquals("VIP购买", ((TextView) dress.findViewById(R.id.buy_btn)).getText().toString());
        click(dress.findViewById(R.id.buy_btn));
        assertEquals("0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.buy_jifen_tv)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buy_btn));
        assertEquals("0", backend.store().find("purchases", "productId", "w5001").get("buyPrice").getAsString());
        assertEquals("60", backend.store().userByAccount(USER).get("score").getAsString());
    }

    @Test
    public void theDesignToolAnswersByVersionAndTrial() throws Exception {
        signInAll(USER);
        assertEquals("您未开通设计工具个人VIP版\n要开通免费体验吗?", tool());
        click(detail.findViewById(R.id.btn1));
        // The first prompt's button opens the trial sign-up page, with android as the device type.
        assertEquals("http://m.studio.example/kitreg?deviceType=android", opened(WebViewActivity.class).getStringExtra("url_intent_key"));

        backend.setPaid(USER, "design-trial-until:2099-01-01", true);
        assertTrue(tool().matches("设计工具体验版剩余\\d+天\n登录PC端\\(www.studio.example\\)升级个人VIP版享受更多专属权限"));
        // The far-future trial is turned off before the past one is turned on, so only the expired
        // date decides the answer.
        backend.setPaid(USER, "design-trial-until:2099-01-01", false);
        backend.setPaid(USER, "design-trial-until:2019-01-01", true);
        assertTrue(tool().startsWith("设计工具体验版剩余已到期"));
        backend.setPaid(USER, "design-vip", true);
        assertEquals("登录PC端(www.studio.example)\n下载使用素材", tool());

        // Another account gets the real-name verification prompt instead.
        signInAll("13800000003");
        assertEquals("当前账号未认证\n请至【个人中心-个人资料】中进行实名认证", tool());
    }

    @Test
    public void aPatternKitShowsItsDetailAndIsCollected() throws Exception {
        signInAll(USER);
        Bundle data = new Bundle();
        data.putString("data", "k4001");
        HomeRecommendTuanDetailActivity kit = open(HomeRecommendTuanDetailActivity.class, data);
        assertTrue(texts(kit).containsAll(asList("复古碎花图案", "AI", "3.00MB", "碎花", "红色", "30", "购买")));
        // right_btn toggles the collect. The first click adds a toolCollects record of type
        // kit_pic, and the second click removes it.
        click(kit.findViewById(R.id.right_btn));
        assertEquals("收藏成功", lastToast());
        assertEquals("kit_pic", backend.store().find("toolCollects", "linkId", "k4001").get("type").getAsString());
        click(kit.findViewById(R.id.right_btn));
        assertEquals("取消收藏成功", lastToast());
        assertNull(backend.store().find("toolCollects", "linkId", "k4001"));
    }

    @Test
    public void vipPagesListTheUsersVipWorksAndFilterNewsByTags() throws Exception {
        signInAll(USER);
        RecommendVIPActivity vip = open(RecommendVIPActivity.class);
        List<String> shown = texts(vip);
        assertTrue(shown.containsAll(asList("复古碎花图案", "法式方领连衣裙")));
        // Only the user's own VIP works are listed.
        assertFalse(shown.contains("Geometric stripes") || shown.contains("Oversize wool coat"));

        RecommendVIPZixunFragment news = fragment(vip, RecommendVIPZixunFragment.class);
        click(news.getView().findViewById(R.id.sceen_item));
        Intent request = opened(RecommendVIPZixunScreenActivity.class);
        // the screen gets its own copy of the selection, as the system's parcel gives it
        RecommendVIPZixunScreenActivity screen = open(RecommendVIPZixunScreenActivity.class, parcelled(request));
        GridView tags = screen.findViewById(R.id.grid_view);
        assertEquals(asList("场景", "品类"), texts(screen.findViewById(R.id.listview)));
        assertEquals("街拍", tags.getAdapter().getItem(1));
        // Clicking position 1 selects that grid tag. The screen's result, handed back to the VIP
        // page, narrows its news list to one item.
        tags.performItemClick(tags.getChildAt(1), 1, 1);
        click(screen.findViewById(R.id.search_submit_btn));
        shadowOf(vip).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
        assertEquals(1, ((RecyclerView) news.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void articlesOpenInTheWebView() throws Exception {
        Bundle data = new Bundle();
        data.putString(ArticleListActivity.TITLE, "资讯");
        data.putString(ArticleListActivity.URL, "http://api.fashion.example/collect/pubs/v1/information");
        ArticleListActivity list = open(ArticleListActivity.class, data);
        // Titles and dates are expected in alternating pairs, in the server's order.
        assertEquals(asList("资讯", "How to pick a fabric supplier", "2019-04-08", "2019春夏流行色解读", "2019-04-02"), texts(list));
        clickText(list.getWindow().getDecorView(), "2019春夏流行色解读");
        WebViewActivity page = open(WebViewActivity.class, opened(WebViewActivity.class));
        assertTrue(texts(page).contains("2019春夏流行色解读"));
        // The article is loaded as data holding its body text. A plain URL extra, by contrast, is
        // loaded as a URL.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadData().data.contains("珊瑚橘"));

        Bundle link = new Bundle();
        link.putString(WebViewActivity.URL_INTENT_KEY, "http://m.fashion.example/activity/fabric-week");
        WebViewActivity web = open(WebViewActivity.class, link);
        assertEquals("http://m.fashion.example/activity/fabric-week", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    // ---- helpers

    private HomeRecommendActivity list(String title, String mode) {
        Bundle data = new Bundle();
        data.putString("title", title);
        data.putString("data", mode);
        return open(HomeRecommendActivity.class, data);
    }

    /** Types the words in the search screen (or picks them from its history) and hands them back. */
    private void search(HomeRecommendActivity screen, String words, boolean fromHistory) {
        click(screen.findViewById(R.id.search_btn));
        Intent request = opened(HomeRecommendSearchActivity.class);
        HomeRecommendSearchActivity search = open(HomeRecommendSearchActivity.class, request);
        if (fromHistory) {
            clickText(search.findViewById(R.id.id_flowlayout), words);
        } else {
            ((EditText) search.findViewById(R.id.title_tv)).setText(words);
            click(search.findViewById(R.id.right_tv));
        }
        shadowOf(screen).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        settle();
    }

    private HomeRecommendSucaiDetailActivity work(String id) {
        Bundle data = new Bundle();
        data.putString("data", id);
        return open(HomeRecommendSucaiDetailActivity.class, data);
    }

    /**
     * Set by each tool() call and holds the latest design-tool screen, so a test can click its
     * buttons after reading the prompt.
     */
    private HomeRecommendDetailActivity detail;

    /** Opens the design tool's screen and answers its prompt. */
    private String tool() {
        // The screen is opened with a kit image URL in "data", and the prompt text in tit is
        // returned.
        Bundle data = new Bundle();
        data.putString("data", "http://images.fashion.example/Image/business/kit1.png");
        detail = open(HomeRecommendDetailActivity.class, data);
        return ((TextView) detail.findViewById(R.id.tit)).getText().toString();
    }

    static Intent parcelled(Intent intent) {
        // The intent is written to a Parcel, rewound to position 0 and read back as a new Intent,
        // so its extras are unmarshalled copies rather than shared objects.
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(p);
    }

    /** The next screen the app opened, which must be of this class. */
    private Intent opened(Class<? extends Activity> screen) {
        // Fails the assertion when the class differs, and throws NullPointerException when nothing
        // was launched.
        Intent next = nextScreen();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private void signInAll(String account) throws Exception {
        // signIn must come first, because keepProfile reads the login_message it stores.
        signIn(account);
        keepProfile();
    }

    /** What the app keeps after a sign-in (HomeMyFragment, InitDataService): profile, feature keys, regions. */
    static void keepProfile() throws Exception {
        // Only the profile's content object is kept for USER_INFO; the feature tree and region
        // list are stored as raw response bodies.
        PreferenceHelper.setPrefString(RuntimeEnvironment.getApplication(), "USER_INFO",
                JsonParser.parseString(get("user/Personal/BaseInfo")).getAsJsonObject().get("content").toString());
        PreferenceHelper.setPrefString(RuntimeEnvironment.getApplication(), "SYSTEM_TREE", get("System/MyFeature/app"));
        PreferenceHelper.setPrefString(RuntimeEnvironment.getApplication(), "CITRGETALLJSON", get("CommonOptions/Province/GetAllJson"));
    }

    /**
     * Sends content.authorizationValue as the Authorization header unchanged, unlike
     * signInWithFeatures, which prefixes tokenValue with Bearer. A non-2xx answer makes
     * getInputStream throw an IOException.
     */
    private static String get(String path) throws Exception {
        JsonObject login = JsonParser.parseString(PreferenceHelper.getPrefString(RuntimeEnvironment.getApplication(), "login_message", ""))
                .getAsJsonObject().getAsJsonObject("content");
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.service.example/" + path).openConnection();
        c.setRequestProperty("Authorization", login.get("authorizationValue").getAsString());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static <T extends Fragment> T fragment(Object host, Class<T> type) {
        // A Fragment host is searched through its child manager; any other host is cast to
        // FragmentActivity, which throws ClassCastException if it isn't one. The first instance of
        // the type is returned, or null.
        for (Fragment f : host instanceof Fragment ? ((Fragment) host).getChildFragmentManager().getFragments()
                : ((FragmentActivity) host).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private void clickText(View root, String text) {
        click(clickable(root, text));
    }

    /** The view that shows the text, or its nearest clickable parent. */
    static View clickable(View root, String text) {
        // Climbs until a view has click listeners or the parent is not a View. It gives null when
        // the text isn't found or no ancestor is clickable, and clickText then passes that null on
        // to click.
        View v = find(root, text);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // The type check is part of the loop condition, so a view that isn't a group ends the
        // search at once with null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }
}
