/*
 * Robolectric tests that drive the trading screens from the user's side: the demand list and its
 * filter drawer, a demand's detail and bid form, and the signed-in user's orders and their detail
 * pages. Each test calls features before any screen opens. features signs in first because cache
 * reads the stored login record. Views are found by their visible text through text, then climbed
 * to a clickable ancestor with find or to a RecyclerView item with row. Bids are checked both on
 * screen and in backend.store().
 */
package com.jalvonia.ui.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalvonia.AppTest;
import com.jalvonia.R;
import com.jalvonia.utils.PreferenceHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class TradingTest extends AppTest {

    /** Signs in and stores what the app caches at the start (HomeMyFragment, InitDataService). */
    protected void features(String account) throws Exception {
        // signIn has to run first, because cache reads the login_message preference.
        signIn(account);
        cache();
    }

    /**
     * Makes two blocking OkHttp calls on the test thread and stores each raw response body as a
     * preference string, under SYSTEM_TREE and CITRGETALLJSON. Only the first request carries the
     * Authorization header, whose value is content.authorizationValue from the stored login
     * record. Since execute() blocks, both preferences are set before features returns.
     */
    static void cache() throws Exception {
        String auth = new JSONObject(PreferenceHelper.getPrefString(RuntimeEnvironment.getApplication(), "login_message", ""))
                .getJSONObject("content").getString("authorizationValue");
        OkHttpClient http = new OkHttpClient();
        PreferenceHelper.setPrefString(RuntimeEnvironment.getApplication(), "SYSTEM_TREE", http.newCall(new Request.Builder()
                .url("http://api.service.example/System/MyFeature/app").header("Authorization", auth).build()).execute().body().string());
        PreferenceHelper.setPrefString(RuntimeEnvironment.getApplication(), "CITRGETALLJSON", http.newCall(new Request.Builder()
                .url("http://api.service.example/CommonOptions/Province/GetAllJson").build()).execute().body().string());
    }

    /** The clickable view holding the text (a list row, a tab, a button). */
    protected static View find(View root, String text) {
        // Starts at the first visible TextView whose text matches exactly, then walks up the
        // parents until one has a click listener. It returns null when no such text is on screen.
        View v = text(root, text);
        while (v != null && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Depth-first, pre-order search. A view matches only if it is itself VISIBLE, is a TextView
     * (which includes buttons and EditTexts) and its whole text equals the argument. Only the
     * view's own visibility is checked, so a visible child inside a hidden group can still match.
     * The search always descends into ViewGroups.
     */
    protected static View text(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = text(((ViewGroup) view).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static boolean shows(List<String> texts, String part) {
        for (String t : texts) {
            if (t.contains(part)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void browsesAndFiltersTheDemands() throws Exception {
        features("13800000002");
        TradingActivity trading = open(TradingActivity.class);
        // Before any filter, demands from more than one material category are listed. A row's
        // price line joins the price and the bid count with two spaces.
        List<String> shown = texts(trading);
        assertTrue(shown.toString(), shown.contains("求购真丝双绉面料"));
        assertTrue(shown.toString(), shown.contains("Resin buttons 18mm"));
        assertTrue(shown.toString(), shown.contains("￥6800  1人报价"));
        assertEquals(View.VISIBLE, trading.findViewById(R.id.fabu_btn).getVisibility());

        // the filter drawer: the stand-in's facets, one province picked, a price range
        click(trading.findViewById(R.id.screen_tv));
        View drawer = trading.findViewById(R.id.spec_layout);
        assertTrue(texts(drawer).toString(), texts(drawer).containsAll(asList("所在地区", "浙江省", "广东省", "材料类型", "纽扣")));
        // find climbs from the province label to its clickable facet. Searching with only that
        // province picked drops the fabric demand but keeps the buttons demand.
        click(find(drawer, "广东省"));
        click(trading.findViewById(R.id.search_btn));
        shown = texts(trading);
        assertFalse(shown.toString(), shown.contains("求购真丝双绉面料"));
        assertTrue(shown.toString(), shown.contains("Resin buttons 18mm"));

        // The drawer is reopened to enter an inverted range, with a minimum of 1000 above a
        // maximum of 500. The search is refused with a toast instead of being applied.
        click(trading.findViewById(R.id.screen_tv));
        ((EditText) trading.findViewById(R.id.min_ed)).setText("1000");
        ((EditText) trading.findViewById(R.id.max_ed)).setText("500");
        click(trading.findViewById(R.id.search_btn));
        assertEquals("最低价不能高出最高价", lastToast());

        // the design tab lists the design demands
        click(trading.findViewById(R.id.designer_tv));
        assertTrue(texts(trading).toString(), texts(trading).contains("法式印花连衣裙打样"));
    }

    @Test
    public void aRebuiltScreenKeepsEachPagesMarket() throws Exception {
        features("13800000002");
        // Built with setup() instead of open so that the controller can later recreate and tear
        // down this activity. settle is called after each lifecycle change and before the view
        // tree is read.
        ActivityController<TradingActivity> screen = Robolectric.buildActivity(TradingActivity.class).setup();
        settle();
        // the filter asks the showing page for its data; the page still knows its market after
        // the screen is rebuilt from its saved state
        click(screen.get().findViewById(R.id.screen_tv));
        screen.recreate();
        settle();
        assertTrue(texts(screen.get()).toString(), texts(screen.get()).contains("求购真丝双绉面料"));
        // This activity came from the controller, so it is driven through pause, stop and destroy
        // here.
        screen.pause().stop().destroy();
    }

    @Test
    public void showsADemandsDetailAndOffersTheBid() throws Exception {
        features("13800000002");
        TradingActivity trading = open(TradingActivity.class);
        // Clicking a row passes that demand's id as the data extra.
        click(find(trading.getWindow().getDecorView(), "求购真丝双绉面料"));
        Intent intent = nextScreen();
        assertEquals("3001", intent.getStringExtra("data"));
        TradingDetailActivity detail = open(TradingDetailActivity.class, intent);
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.containsAll(asList("求购真丝双绉面料", "￥6800", "定金2040元", "截止日期 : 2030-06-30")));
        // The specification values are checked only after more_layout has been clicked.
        click(detail.findViewById(R.id.more_layout));
        shown = texts(detail);
        assertTrue(shown.toString(), shown.containsAll(asList("梭织面料", "米白500米", "桑蚕丝100%", "丝滑")));

        click(detail.findViewById(R.id.join_btn));
        Intent join = nextScreen();
        assertEquals(TradingJoinActivity.class.getName(), join.getComponent().getClassName());
        // The default passed here is true, so the assertion holds only if isAlter is present and
        // false, which marks a first bid rather than an edit.
        assertFalse(join.getBooleanExtra("isAlter", true));

        // the owner may not bid on their own demand
        features("13800000001");
        // The same intent is reopened under the owner's account. The join click must start no
        // screen, so nextScreen is expected to return null.
        detail = open(TradingDetailActivity.class, intent);
        click(detail.findViewById(R.id.join_btn));
        assertEquals(null, nextScreen());
    }

    @Test
    public void bidsOnEachMarketAndEditsTheBid() throws Exception {
        features("13800000002");
        // Each pair holds a demand id and the type extra sent with it, one demand per market.
        String[][] demands = {{"3001", "MATERIAL"}, {"3003", "FACTORY"}, {"3004", "DESIGNER"}};
        // A small file in the cache dir is used as the attachment returned by the file picker
        // below.
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "offer.pdf");
        java.nio.file.Files.write(file.toPath(), "offer".getBytes());
        for (String[] d : demands) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradingDetailActivity.class).putExtra("data", d[0]).putExtra("type", d[1]);
            click(open(TradingDetailActivity.class, intent).findViewById(R.id.join_btn));
            TradingJoinActivity join = open(TradingJoinActivity.class, nextScreen());
            click(join.findViewById(R.id.join_btn));
            // Validation runs in this order for every market: an empty price first, then a
            // non-numeric one such as 12a, each with its own toast.
            assertEquals("目标价格不能为空", lastToast());
            ((EditText) join.findViewById(R.id.pirce_ed)).setText("12a");
            click(join.findViewById(R.id.join_btn));
            assertEquals("请输入正确的目标价格", lastToast());
            click(join.findViewById(R.id.file_btn));
            // The activity started by file_btn is answered directly with RESULT_OK and the file's
            // Uri, so no picker screen runs.
            org.robolectric.Shadows.shadowOf(join).receiveResult(org.robolectric.Shadows.shadowOf(join).getNextStartedActivityForResult().intent,
                    android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
            ((EditText) join.findViewById(R.id.pirce_ed)).setText("1000");
            ((EditText) join.findViewById(R.id.remake_ed)).setText("交期可提前");
            click(join.findViewById(R.id.join_btn));
            assertEquals("参与竞标成功", lastToast());

            // the bid shows on the demand, and opens again for editing
            TradingDetailActivity detail = open(TradingDetailActivity.class, intent);
            // Once a bid exists, the detail button turns into the edit action. The form then
            // reopens with the price and the attachment name filled in.
            assertEquals("修改竞标", ((TextView) detail.findViewById(R.id.join_btn)).getText().toString());
            click(detail.findViewById(R.id.join_btn));
            join = open(TradingJoinActivity.class, nextScreen());
            assertEquals("1000", ((EditText) join.findViewById(R.id.pirce_ed)).getText().toString());
            assertEquals("offer.pdf", ((TextView) join.findViewById(R.id.file_name)).getText().toString());
            ((EditText) join.findViewById(R.id.pirce_ed)).setText("900");
            click(join.findViewById(R.id.join_btn));
            assertEquals("修改竞标成功", lastToast());
        }
        // Every bid by this user must carry the edited price 900, the earlier remark and the file
        // name. There must be exactly 3 of them, one per market, which shows that an edit updates
        // the bid instead of adding a second one.
        int mine = 0;
        for (JsonObject bid : backend.store().all("bids")) {
            if (bid.get("bidingUser").getAsString().equals("u1002")) {
                mine++;
                assertEquals("900", bid.get("totalPrices").getAsString());
                assertEquals("交期可提前", bid.get("remarks").getAsString());
                assertEquals("offer.pdf", bid.get("attachmentName").getAsString());
            }
        }
        assertEquals(3, mine);
        TradingActivity trading = open(TradingActivity.class);
        // After this user's bid, the material demand's bidder count rises from 1 to 2.
        assertTrue(texts(trading).toString(), texts(trading).contains("￥6800  2人报价"));
    }

    @Test
    public void listsMyOrdersOnBothSides() throws Exception {
        features("13800000001");
        MyTradingActivity my = open(MyTradingActivity.class);
        View root = my.getWindow().getDecorView();
        assertTrue(texts(row(root, "连衣裙来样加工500件")).containsAll(asList("杭州锦织服饰有限公司", "生产中", "￥25000")));
        // The sell side is shown, yet the buy row is still found afterwards. This means both lists
        // stay in the view tree, which lets their RecyclerViews be taken separately below.
        click(my.findViewById(R.id.trading_sell_layout));
        assertTrue(texts(row(root, "印花图案定制")).containsAll(asList("杭州锦织服饰有限公司", "已完成", "实付(改后价)：￥800")));
        android.support.v7.widget.RecyclerView buy = (android.support.v7.widget.RecyclerView) row(root, "连衣裙来样加工500件").getParent();
        android.support.v7.widget.RecyclerView sell = (android.support.v7.widget.RecyclerView) row(root, "法式碎花设计稿").getParent();
        // 1 buy order and 2 sell orders are expected.
        assertEquals(1, buy.getAdapter().getItemCount());
        assertEquals(2, sell.getAdapter().getItemCount());
    }

    /** The list row showing the text. */
    protected static View row(View root, String text) {
        // Climbs from the matching text to the direct child of the nearest RecyclerView, which is
        // the item view. The text must be on screen.
        View v = text(root, text);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void showsEachKindOfOrderWithItsNodes() throws Exception {
        features("13800000001");
        MyTradingActivity my = open(MyTradingActivity.class);
        View root = my.getWindow().getDecorView();
        // look_tv in each row opens that order's detail. A buy order opens
        // TradingOrderDetailActivity.
        click(row(root, "连衣裙来样加工500件").findViewById(R.id.look_tv));
        TradingOrderDetailActivity order = open(TradingOrderDetailActivity.class, nextScreen());
        List<String> shown = texts(order);
        // Each size is followed by a semicolon and four spaces, including the last one.
        assertTrue(shown.toString(), shown.containsAll(asList("杭州锦织服饰有限公司", "连衣裙来样加工500件", "来样加工", "S(200件);    M(300件);    ")));
        ViewGroup nodes = order.findViewById(R.id.ststus_layout);
        // ststus_layout holds one child per progress node, 3 for this order.
        assertEquals(3, nodes.getChildCount());
        assertTrue(texts(nodes).toString(), texts(nodes).containsAll(asList("下单", "付定金", "生产")));

        // The two sell orders are of different kinds, and each opens its own detail activity
        // class.
        click(my.findViewById(R.id.trading_sell_layout));
        click(row(root, "印花图案定制").findViewById(R.id.look_tv));
        shown = texts(open(TradingOrderDetailWitKeyActivity.class, nextScreen()));
        assertTrue(shown.toString(), shown.containsAll(asList("印花图案定制", "杭州锦织服饰有限公司", "两套配色", "完成")));
        click(row(root, "法式碎花设计稿").findViewById(R.id.look_tv));
        shown = texts(open(TradingOrderDetailUgcActivity.class, nextScreen()));
        assertTrue(shown.toString(), shown.containsAll(asList("法式碎花设计稿", "购买者", "杭州锦织服饰有限公司", "￥120")));
    }
}
