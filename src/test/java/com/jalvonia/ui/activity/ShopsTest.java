/*
 * Drives the designer, factory and material screens in Robolectric and checks what they show
 * against records in the backend store that AppTest exposes. Each test opens a screen and clicks
 * through it. It follows the app's navigation by taking the last requested intent with next, which
 * checks the target class before opening it. held and follows read the store back to confirm
 * writes such as follows and collects, so they only mean something after the clicks that make
 * those writes. Tests that touch a user's own records call signIn first.
 */
package com.jalvonia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalvonia.AppTest;
import com.jalvonia.R;
import com.jalvonia.been.DesignerListBean;
import com.jalvonia.been.MarketBean;
import com.jalvonia.been.MaterialDetailActivity;
import com.jalvonia.utils.PreferenceHelper;
import com.jalvonia.view.LableFactoryItemView;
import com.jalvonia.view.LableMaterialItemView;
import com.tencent.TIMConversationType;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Designers, factories and materials: lists, shop pages, works, follow, collect, chat, publish. */
public class ShopsTest extends AppTest {

    /** Opens the screen the app asked for last, checking it is the expected one. */
    private <T extends Activity> T next(Class<T> screen) {
        // The screen is opened with this same intent, so the target receives whatever extras the
        // source screen put into it.
        Intent intent = nextScreen();
        // Comparing the class names fails with a clear message when the app navigated somewhere
        // else, before the wrong screen is built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** Clicks the first row of the list in the view. */
    private void clickFirstRow(View view) {
        // getChildAt(0) gives the first row that is laid out, which is not necessarily adapter
        // position 0. The view must hold a recyclerView with at least one row, or this throws.
        View row = ((RecyclerView) view.findViewById(R.id.recyclerView)).getChildAt(0);
        // Some row layouts wrap their click target in a child with the id item. When that child
        // exists it gets the click; otherwise the whole row does.
        click(row.findViewById(R.id.item) != null ? row.findViewById(R.id.item) : row);
    }

    /** The records of a collection that belong to the user. */
    private List<JsonObject> held(String collection, String userId) {
        // This is a linear scan of the whole collection.
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : backend.store().all(collection)) {
            // Every record must carry userId: Gson's get returns null for a missing field, and
            // getAsString would then throw.
            if (o.get("userId").getAsString().equals(userId)) {
                mine.add(o);
            }
        }
        return mine;
    }

    /**
     * Returns true when any follow record of userId has attentionUserId equal to target. For
     * example, follows("u1003", "u1001") turns true once the follow button is clicked.
     */
    private boolean follows(String userId, String target) {
        for (JsonObject follow : held("follows", userId)) {
            if (follow.get("attentionUserId").getAsString().equals(target)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void designerListPagesByKindAndSearches() {
        DesignerListActivity list = open(DesignerListActivity.class);
        // Key 0 of mFragmentMap is the page shown first, so its texts prove that the default kind
        // loaded.
        assertTrue(texts(list.mFragmentMap.get(0).getView()).contains("林氏工作室 Lin Studio"));
        // cailiaoItem shows page 1. Its list holds the other designer and not the first one, so
        // the kinds are filtered apart.
        click(list.cailiaoItem);
        List<String> material = texts(list.mFragmentMap.get(1).getView());
        assertTrue(material.toString(), material.contains("北岸设计"));
        assertFalse(material.contains("林氏工作室 Lin Studio"));

        // rightBtn opens the search panel. The term is applied to both pages: page 0 keeps its
        // match and page 1 shows the empty-result text.
        click(list.rightBtn);
        list.searchActivity.searchEd.setText("林氏");
        click(list.searchActivity.searchBtn);
        assertTrue(texts(list.mFragmentMap.get(0).getView()).contains("林氏工作室 Lin Studio"));
        assertTrue(texts(list.mFragmentMap.get(1).getView()).contains("暂无相关搜索结果"));
    }

    @Test
    public void designerList2SearchesThroughTheSearchScreen() {
        DesignerListActivity2 list = open(DesignerListActivity2.class);
        assertTrue(texts(list.recyclerView).containsAll(Arrays.asList("林氏工作室 Lin Studio", "北岸设计")));
        click(list.searchView);
        // The search view starts MarketSearchActivity. The test plays that screen's part by
        // handing back RESULT_OK with the term under data.
        Intent search = nextScreen();
        assertEquals(MarketSearchActivity.class.getName(), search.getComponent().getClassName());
        shadowOf(list).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("data", "北岸"));
        // settle lets the reload started by the result finish before the list is read.
        settle();
        // The exact list proves that only the matching designer remains, shown as its name, style
        // and tags.
        assertEquals("[北岸设计, 风格:街头, 中性]", texts(list.recyclerView).toString());
    }

    @Test
    public void designerPageShowsWorksOfEachKindAndOpensAWork() {
        clickFirstRow(open(DesignerListActivity.class).mFragmentMap.get(0).getView());
        DesignerDetailActivity shop = next(DesignerDetailActivity.class);
        List<String> shown = texts(shop);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("林小雨", "主营:女装设计、图案设计", "连衣裙款式图")));
        click(shop.infoTv);
        assertTrue(texts(shop.viewPager).contains("广东省 广州市"));

        // After two clicks on handlerItem, the kind dialog's view tagged 2 is picked. The works
        // page then holds only that kind, so the first kind's work disappears.
        click(shop.handlerItem);
        click(shop.handlerItem);
        click(shop.dialogChooseDesignerType.findViewById(R.id.layout).findViewWithTag("2"));
        shown = texts(shop.viewPager);
        assertTrue(shown.toString(), shown.contains("男士休闲衬衫版型"));
        assertFalse(shown.contains("连衣裙款式图"));

        // The first row of the filtered works page opens that work's detail screen, which repeats
        // the shop's address.
        clickFirstRow(shop.mFragmentMap.get(0).getView());
        DesignerWorksDetailActivity work = next(DesignerWorksDetailActivity.class);
        shown = texts(work);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("男士休闲衬衫版型", "广东省 广州市", "点这里联系卖家")));
    }

    @Test
    public void factoryListSearchesAndShowsAMarketTopic() {
        FactoryListActivity list = open(FactoryListActivity.class);
        assertTrue(texts(list.recyclerView).containsAll(Arrays.asList("东莞华美制衣厂", "杭州锦织服饰有限公司")));
        click(list.rightBtn);
        list.searchActivity.searchEd.setText("锦织");
        click(list.searchActivity.searchBtn);
        assertEquals("[杭州锦织服饰有限公司, 浙江省杭州市, 针织]", texts(list.recyclerView).toString());

        // Gson's fromJson accepts single-quoted JSON because it parses leniently. The topic lists
        // f2102 before f2101.
        MarketBean.AppMarketBean.DressShopTopicBean.WidgetsBeanX topic = new Gson().fromJson(
                "{'title':'优质服装工厂','shops':[{'shop_id':'f2102'},{'shop_id':'f2101'}]}",
                MarketBean.AppMarketBean.DressShopTopicBean.WidgetsBeanX.class);
        // Clicking the label view starts a new FactoryListActivity for just the topic's shops,
        // headed by the topic title. The expected list keeps the topic's order, f2102 first, not
        // the order of the main list.
        new LableFactoryItemView(list, topic).performClick();
        List<String> shown = texts(next(FactoryListActivity.class));
        assertEquals("[优质服装工厂, 杭州锦织服饰有限公司, 浙江省杭州市, 针织, 东莞华美制衣厂, 广东省东莞市, 女装, 衬衫]", shown.toString());
    }

    @Test
    public void factoryPageShowsItsWorksAndDetails() {
        // The factory's first work opens from the first tab of its shop page.
        clickFirstRow(open(FactoryListActivity.class).recyclerView);
        FactoryDetailActivity shop = next(FactoryDetailActivity.class);
        assertTrue(texts(shop).containsAll(Arrays.asList("东莞华美制衣厂", "王经理", "真丝衬衫打样")));
        click(shop.infoTv);
        assertTrue(texts(shop.viewPager).containsAll(Arrays.asList("裁剪,缝制,整烫", "3000平方米")));

        clickFirstRow(shop.mFragmentMap.get(0).getView());
        List<String> shown = texts(next(FactoryWorksDetailActivity.class));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("真丝衬衫打样", "通勤", "HM-001")));
    }

    @Test
    public void materialListSearchesAndShowsAMarketTopic() {
        MaterialListActivity list = open(MaterialListActivity.class);
        // Prices are shown as ￥, the price, / and the unit, so 68 per 米 reads ￥68/米.
        assertTrue(texts(list.recyclerView).containsAll(Arrays.asList("真丝双绉", "￥68/米", "Washed linen")));
        click(list.rightBtn);
        list.searchActivity.searchEd.setText("linen");
        click(list.searchActivity.searchBtn);
        // The term linen is matched against the English name, leaving one row of name and price.
        assertEquals("[Washed linen, ￥35/米]", texts(list.recyclerView).toString());

        // The product's price 22 and unit 公斤 are expected to render as ￥22/公斤 under the topic
        // title.
        MarketBean.AppMarketBean.MaterialProductTopicBean.WidgetsBeanXX topic = new Gson().fromJson(
                "{'title':'当季面料','products':[{'product_id':'m2203','product_name':'精梳棉针织','product_price':'22','product_unit':'公斤'}]}",
                MarketBean.AppMarketBean.MaterialProductTopicBean.WidgetsBeanXX.class);
        new LableMaterialItemView(list, topic).performClick();
        assertEquals("[当季面料, 精梳棉针织, ￥22/公斤]", texts(next(MaterialListActivity.class)).toString());
    }

    @Test
    public void materialWorkLeadsToItsShop() {
        clickFirstRow(open(MaterialListActivity.class).recyclerView);
        MaterialWorksDetailActivity work = next(MaterialWorksDetailActivity.class);
        assertTrue(texts(work).containsAll(Arrays.asList("真丝双绉", "桑蚕丝100%", "68g", "浙江省绍兴市柯桥区")));

        // shop_btn leads from the work to the material shop's page, which lists the shop's other
        // products.
        click(work.findViewById(R.id.shop_btn));
        MaterialDetailActivity shop = next(MaterialDetailActivity.class);
        assertTrue(texts(shop).containsAll(Arrays.asList("绍兴柯桥丝绸面料行", "联系人:李小姐", "Washed linen")));
        click(shop.findViewById(R.id.info_tv));
        assertTrue(texts(shop.findViewById(R.id.view_pager)).contains("真丝,棉麻,针织"));
    }

    @Test
    public void followFromAWorkReachesTheShopPageAndTheStandIn() {
        signIn("13800000003");
        clickFirstRow(open(DesignerListActivity.class).mFragmentMap.get(0).getView());
        DesignerDetailActivity shop = next(DesignerDetailActivity.class);
        clickFirstRow(shop.mFragmentMap.get(0).getView());
        DesignerWorksDetailActivity work = next(DesignerWorksDetailActivity.class);

        // Following from the work page also updates followTv on the shop page that is still open
        // beneath it, and writes a follow record from u1003 to u1001.
        click(work.followBtn);
        assertEquals("关注成功", lastToast());
        assertEquals("已关注", work.followTv.getText().toString());
        assertEquals("已关注", shop.followTv.getText().toString());
        assertTrue(follows("u1003", "u1001"));

        // Unfollowing from the shop page clears the label on the work page too and removes the
        // record.
        click(shop.followBtn);
        assertEquals("取消关注成功", lastToast());
        assertEquals("关注", work.followTv.getText().toString());
        assertFalse(follows("u1003", "u1001"));
    }

    @Test
    public void collectIntoANewFolderAndTakeItOut() {
        signIn("13800000001");
        clickFirstRow(open(FactoryListActivity.class).recyclerView);
        clickFirstRow(next(FactoryDetailActivity.class).mFragmentMap.get(0).getView());
        FactoryWorksDetailActivity work = next(FactoryWorksDetailActivity.class);

        click(work.rightBtn);
        Dialog folders = ShadowDialog.getLatestDialog();
        // A user with no collects starts with only the default folder, holding 0 items.
        assertEquals("[默认收藏夹, 0个内容]", texts(folders.findViewById(R.id.recylerView)).toString());
        click(folders.findViewById(R.id.add_collect_item));
        Dialog edit = ShadowDialog.getLatestDialog();
        // Saving with an empty name is refused with a prompt and creates no folder.
        click(edit.findViewById(R.id.right_tv));
        assertEquals("请输入收藏夹名称", lastToast());
        ((EditText) edit.findViewById(R.id.name_ed)).setText("衬衫");
        click(edit.findViewById(R.id.right_tv));
        // The new folder appears in the open folder dialog's list without reopening it.
        assertEquals("[默认收藏夹, 0个内容, 衬衫, 0个内容]", texts(folders.findViewById(R.id.recylerView)).toString());

        // Child 1 is the folder just made, and picking it saves the collect there.
        click(((RecyclerView) folders.findViewById(R.id.recylerView)).getChildAt(1));
        assertEquals("收藏成功", lastToast());
        // get(0) takes the user's first collect, which is the only one expected.
        JsonObject collect = held("collects", "u1001").get(0);
        // Joining the link id, the type and the folder name found by collectFolderId proves the
        // item, its kind and its folder in one assertion.
        assertEquals("fp2601 factory_good 衬衫", collect.get("linkId").getAsString() + " " + collect.get("type").getAsString() + " "
                + backend.store().find("collectFolders", "id", collect.get("collectFolderId").getAsString()).get("name").getAsString());

        // A second rightBtn click on a collected work removes the collect, leaving the user with
        // none.
        click(work.rightBtn);
        assertEquals("取消收藏成功", lastToast());
        assertTrue(held("collects", "u1001").isEmpty());
    }

    @Test
    public void chatAndPublishFromAShopPageNeedALogin() {
        // The shop page is opened directly, with a DesignerListBean under data that holds only the
        // merchant id.
        Bundle extras = new Bundle();
        DesignerListBean designer = new DesignerListBean();
        designer.setMerchantId("d2001");
        extras.putSerializable("data", designer);
        // Without a login, the call button shows a toast and sends the user to LoginActivity.
        click(open(DesignerDetailActivity.class, extras).callBtn);
        assertEquals("请先登录", lastToast());
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());

        signIn("13800000002");
        // SYSTEM_TREE is stored before the page opens. With the app-design-wanted key present, the
        // test expects the publish button to be visible.
        PreferenceHelper.setPrefString(RuntimeEnvironment.getApplication(), "SYSTEM_TREE",
                "{'statusCode':200,'content':[{'frontEndKey':'app-design-wanted'}]}");
        DesignerDetailActivity shop = open(DesignerDetailActivity.class, extras);
        click(shop.callBtn);
        Intent chat = nextScreen();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is a one-to-one conversation with u1001, the user behind merchant d2001.
        assertEquals("u1001", chat.getStringExtra("identify"));
        assertEquals(TIMConversationType.C2C, chat.getSerializableExtra("type"));
        // ChatActivity opened with this intent must not finish at once, so it accepts these
        // extras.
        assertFalse(open(ChatActivity.class, chat).isFinishing());

        assertEquals(View.VISIBLE, shop.fabuBtn.getVisibility());
        click(shop.fabuBtn);
        Intent publish = nextScreen();
        assertEquals(PublishDesigerActivity.class.getName(), publish.getComponent().getClassName());
        // The publish screen receives the same user id under userId.
        assertEquals("u1001", publish.getStringExtra("userId"));
    }
}
