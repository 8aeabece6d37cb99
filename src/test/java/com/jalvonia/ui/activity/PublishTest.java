/*
 * Robolectric tests for publishing trading demands: choosing the kind, filling the design,
 * production, fabric and accessories forms, keeping drafts and inviting shops. Forms open
 * sub-screens for a result; sub records the intent that started each sub-screen in opened, and
 * back hands that screen's result code and intent to the form against the recorded intent, so back
 * only works for screens opened through sub. Intents and results pass through parcel, so screens
 * receive copies, as between activities on a device. Tests end by reading the demand stored in the
 * backend and, in some, the trading list or detail screen that shows it.
 */
package com.jalvonia.ui.activity;

import static com.jalvonia.ui.activity.TradingTest.find;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.google.gson.JsonObject;
import com.jalvonia.AppTest;
import com.jalvonia.R;
import com.jalvonia.been.AddressBean;
import com.jalvonia.been.DesignerListBean;
import com.jalvonia.multipleimageselect.models.Image;
import com.jalvonia.view.MDatePicker;
import com.jalvonia.view.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishTest extends AppTest {

    private void features(String account) throws Exception {
        signIn(account);
        TradingTest.cache();
    }

    /**
     * Keyed by sub-screen activity; entries stay for the whole test and are read by back.
     */
    private final Map<Activity, Intent> opened = new HashMap<>();

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private void tap(Activity a, String text) {
        click(find(root(a), text));
    }

    private static void type(Activity a, int id, String text) {
        type(root(a), id, text);
    }

    private static void type(View v, int id, String text) {
        ((EditText) v.findViewById(id)).setText(text);
    }

    /**
     * Only the most recent dialog; helpers that tap options rely on the dialog just opened still
     * being the latest.
     */
    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Opens a form row and taps the option of the dialog it shows. */
    private void pick(Activity form, String row, String option) {
        tap(form, row);
        click(find(dialog(), option));
    }

    /** Picks the day the given number of years ahead in a date row. */
    private void date(Activity form, String row, int years) {
        tap(form, row);
        // The first wheel of the date picker is set to 10 plus years and the close button confirms
        // it; with 0 years the form shows today's date, as the production test asserts.
        Dialog d = ShadowDialog.getLatestDialog();
        ((WheelView) ((MDatePicker) d.findViewById(R.id.datePicker)).getChildAt(0)).setDefault(10 + years);
        click(d.findViewById(R.id.clost_btn));
    }

    /** Walks the region picker down the given names. */
    private void region(Activity form, String row, String... names) {
        tap(form, row);
        for (String name : names) {
            // The region list sits at a fixed place, the second child of the first child of the
            // dialog's content view, and is fetched again per name because each pick replaces its
            // entries.
            ListView list = (ListView) ((ViewGroup) ((ViewGroup) dialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // A name not in the list clicks nothing, so the next name is then searched at the
                // same level.
                if (list.getAdapter().getItem(i).equals(name)) {
                    list.performItemClick(null, i, i);
                }
            }
        }
        settle();
    }

    private void click(Object where, int id) {
        // Accepts an Activity or a View; anything else fails the cast.
        click(where instanceof Activity ? ((Activity) where).findViewById(id) : ((View) where).findViewById(id));
    }

    /** Opens the screen a form row starts for a result. */
    private <T extends Activity> T sub(Activity form, String row, Class<T> screen) {
        tap(form, row);
        // Relies on the row's tap having queued the sub-screen as the next screen.
        Intent intent = nextScreen();
        // The screen is built from a parcelled copy, while the original intent is what gets stored
        // for receiveResult in back.
        T opened = open(screen, parcel(intent));
        this.opened.put(opened, intent);
        return opened;
    }

    /** The values of a record, joined by spaces. */
    private static String values(JsonObject o, String... keys) {
        String v = "";
        for (String key : keys) {
            // A primitive gives its plain text and anything else its JSON text, so arrays keep
            // brackets and quotes: a price 2000 and an array holding d2001 give 2000 ["d2001"]. A
            // missing key throws.
            v += (v.isEmpty() ? "" : " ") + (o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : o.get(key).toString());
        }
        return v;
    }

    /** An intent as it crosses between screens: its extras are copies. */
    private static Intent parcel(Intent intent) {
        // Writes the intent into a parcel and reads it back from position 0, so Parcelable and
        // Serializable extras come out as new objects, as between activities; the parcel is
        // recycled after reading.
        android.os.Parcel p = android.os.Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return copy;
    }

    /** Hands what a screen opened for a result gave back to the form that opened it. */
    private void back(Activity form, Activity screen) {
        // The result intent is parcelled too; a screen not opened through sub has no entry, so
        // null is passed as the request.
        shadowOf(form).receiveResult(opened.get(screen), shadowOf(screen).getResultCode(), parcel(shadowOf(screen).getResultIntent()));
        settle();
    }

    /** The receiving address, as AddressActivity hands it back. */
    private void address(Activity form) {
        tap(form, "收货地址");
        // Gson reads the single-quoted JSON leniently into an AddressBean, in place of a pick on
        // the address screen.
        AddressBean a = new com.google.gson.Gson().fromJson("{'name': '林小雨', 'mobile': '13800000001', 'addressInfo': '浙江省杭州市西湖区文三路100号'}", AddressBean.class);
        // Result code 103 with the bean under the data key, delivered against the next queued
        // screen, the one the address row just asked for.
        shadowOf(form).receiveResult(nextScreen(), 103, new Intent().putExtra("data", a));
        settle();
    }

    /** A picture, as the album hands it back to the screen that asked. */
    private void album(Activity screen, String name) throws Exception {
        // Expects the photo-type dialog to be open; choosing the gallery starts the request that
        // is answered below.
        click(find(dialog(), "图库"));
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Only a few bytes are written; the tests check that a file reached the backend, not what
        // it shows.
        java.nio.file.Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(1, name, png.getPath(), true));
        // Answers the next started-for-result intent of this screen, so any earlier unconsumed
        // request would be answered instead.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("images", images));
        settle();
    }

    /** Types into the labelled field of a base-info form. */
    private static void field(Activity screen, String label, String text) {
        // Climbs from the label text to the enclosing LableBaseInfoEdit and types into its value
        // field; with no such ancestor the text is silently dropped.
        for (View p = TradingTest.text(root(screen), label); p != null; p = (View) p.getParent()) {
            if (p instanceof com.jalvonia.view.im.LableBaseInfoEdit) {
                ((com.jalvonia.view.im.LableBaseInfoEdit) p).getValueEd().setText(text);
                return;
            }
        }
    }

    private JsonObject demand(String title) {
        return backend.store().find("demands", "title", title);
    }

    @Test
    public void choosesWhatToPublish() throws Exception {
        features("13800000001");
        TradingActivity trading = open(TradingActivity.class);
        click(trading, R.id.fabu_btn);
        List<String> shown = texts(dialog());
        assertTrue(shown.toString(), shown.containsAll(asList("面料需求", "辅料需求", "生产需求", "设计需求")));
        click(find(dialog(), "生产需求"));
        // Choosing production queues PublishFactoryActivity as the next screen.
        assertEquals(PublishFactoryActivity.class.getName(), nextScreen().getComponent().getClassName());

        // a designer's shop: the kinds of design it offers
        DesignerListBean shop = new DesignerListBean();
        shop.setMerchantId("d2001");
        Bundle extras = new Bundle();
        extras.putSerializable("data", shop);
        DesignerDetailActivity designer = open(DesignerDetailActivity.class, extras);
        click(designer, R.id.handler_item);
        // The dialog's layout lists exactly the two design kinds, in this order.
        assertEquals(asList("服装设计", "图案设计"), texts(dialog().findViewById(R.id.layout)));
        click(find(dialog(), "图案设计"));
        // Picking the second kind sets designerType to "2".
        assertEquals("2", designer.designerType);
    }

    @Test
    public void publishesADesignDemandThatTheTradingListShows() throws Exception {
        features("13800000001");
        PublishDesigerActivity form = open(PublishDesigerActivity.class);
        click(form, R.id.publish_btn);
        assertEquals("请填写标题", lastToast());

        type(form, R.id.title_ed, "夏季衬衫设计图");
        type(form, R.id.pirce_tv, "2000");
        pick(form, "设计类型", "设计图需求");
        date(form, "交货日期", 2);
        date(form, "需求截止日期", 3);
        // A deadline after the delivery date is refused with a toast; the later one-year pick puts
        // it before delivery.
        assertEquals("截止日期只能小于交货日期", lastToast());
        date(form, "需求截止日期", 1);
        click(form, R.id.publish_btn);
        // With title, type and dates filled, the address is the next missing field.
        assertEquals("请选择收货地址", lastToast());
        address(form);
        region(form, "邀请商家所在地", "浙江省", "杭州市", "西湖区");

        // invite a designer's shop
        PublishTargetListActivity targets = sub(form, "邀请对象", PublishTargetListActivity.class);
        tap(targets, "林氏工作室 Lin Studio");
        click(targets, R.id.right_tv);
        // The invited shop ends up in the stored demand as its merchant id in invitingShop.
        back(form, targets);

        // details with a main picture and a reference picture
        PublishDesigerDetailActivity detail = sub(form, "详细参数编辑", PublishDesigerDetailActivity.class);
        click(detail, R.id.main_img);
        // main_img opens the photo-type dialog, answered here with main.png.
        album(detail, "main.png");
        GridView grid = detail.findViewById(R.id.image_gridview);
        // Tapping grid positions 0 and then 1 adds the two reference pictures; the main picture is
        // not part of this grid.
        grid.performItemClick(null, 0, 0);
        album(detail, "ref.png");
        grid.performItemClick(null, 1, 0);
        album(detail, "ref2.png");
        // the delete button of a row the grid reuses for another picture deletes that picture
        click(grid.getAdapter().getView(1, grid.getChildAt(0), grid).findViewById(R.id.local_image_del_Btn));
        assertEquals(1, detail.getPictures().size());
        assertTrue(detail.getPictures().get(0).getImagePath().endsWith("/ref.png"));
        type(detail, R.id.detail_ed, "两款短袖衬衫");
        click(detail, R.id.save_btn);
        back(form, detail);

        click(form, R.id.publish_btn);
        assertEquals("发布需求成功", lastToast());
        JsonObject d = demand("夏季衬衫设计图");
        assertEquals("2000 设计图需求 浙江省 [\"d2001\"]", values(d, "totalPrice", "designTypeName", "shopAddressProvinceStr", "invitingShop"));
        assertEquals(1, d.getAsJsonArray("images").size());
        // The uploaded file is found by the last path segment of imageUrl.
        assertTrue(backend.store().file(d.get("imageUrl").getAsString().replaceAll(".*/", "")) != null);

        TradingActivity trading = open(TradingActivity.class);
        click(trading, R.id.designer_tv);
        assertTrue(texts(trading).toString(), texts(trading).contains("夏季衬衫设计图"));
    }

    @Test
    public void keepsReopensAndDeletesDrafts() throws Exception {
        features("13800000001");
        PublishDesigerActivity form = open(PublishDesigerActivity.class);
        type(form, R.id.title_ed, "未完成的设计需求");
        pick(form, "设计类型", "样品需求");
        click(form, R.id.right_tv);
        // right_tv keeps the form as a draft and closes it.
        assertTrue(form.isFinishing());

        PublishDraftActivity drafts = open(PublishDraftActivity.class);
        assertTrue(texts(drafts).toString(), texts(drafts).containsAll(asList("未完成的设计需求", "设计需求")));
        tap(drafts, "未完成的设计需求");
        // Tapping the draft queues the form again, which comes back with the saved title and
        // design type.
        PublishDesigerActivity reopened = open(PublishDesigerActivity.class, nextScreen());
        assertEquals("未完成的设计需求", ((EditText) reopened.findViewById(R.id.title_ed)).getText().toString());
        assertTrue(texts(reopened).contains("样品需求"));

        click(drafts, R.id.right_tv);
        // right_tv switches the draft list into edit mode, then del_tv removes the draft.
        click(drafts, R.id.del_tv);
        assertTrue(texts(drafts).toString(), !texts(drafts).contains("未完成的设计需求"));
    }

    @Test
    public void publishesAProductionDemandWithSizesAndProcesses() throws Exception {
        features("13800000002");
        PublishFactoryActivity form = open(PublishFactoryActivity.class);
        type(form, R.id.title_ed, "针织开衫包工包料");
        type(form, R.id.pirce_tv, "10000");
        // Entering the price already shows 3000.00; the same value is stored as firstPrice below.
        assertTrue(texts(form).contains("3000.00"));
        tap(form, "订单数量");
        click(find(dialog(), "套"));
        // The quantity dialog takes a unit option and a number, stored together as number "300套".
        type(dialog(), R.id.num_ed, "300");
        click(dialog(), R.id.publish_btn);
        pick(form, "生产款式", "衬衫");
        click(form, R.id.publish_btn);
        // Style alone is not enough: the production type is required.
        assertEquals("请选择生产需求类型", lastToast());
        pick(form, "生产需求类型", "包工包料");
        date(form, "交货日期", 2);
        date(form, "需求截止日期", 0);
        // A deadline zero years ahead shows today's date; the next pick moves it one year ahead,
        // before delivery.
        assertTrue(texts(form).contains(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        date(form, "需求截止日期", 1);
        address(form);

        PublishFactoryDetailActivity detail = sub(form, "详细参数编辑", PublishFactoryDetailActivity.class);
        // Opened from the detail screen, so its result goes back to detail, not to the form.
        PublishFactorySizeActivity sizes = sub(detail, "尺码标准", PublishFactorySizeActivity.class);
        click(sizes, R.id.item);
        click(find(dialog(), "国际码"));
        // One tap on M's plus button sets that size's order number to 1; in the stored costumeSize
        // it sits at index 1.
        click(TradingTest.row(root(sizes), "M").findViewById(R.id.add_one));
        click(sizes, R.id.right_tv);
        back(detail, sizes);
        tap(detail, "工艺");
        MaterialDialog process = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Indices 0 and 2 of the process list become the two stored process names.
        process.setSelectedIndices(new Integer[]{0, 2});
        click(process.getActionButton(DialogAction.POSITIVE));
        click(detail, R.id.save_btn);
        back(form, detail);

        click(form, R.id.publish_btn);
        assertEquals("发布需求成功", lastToast());
        JsonObject d = demand("针织开衫包工包料");
        assertEquals("300套 3000.00 衬衫 包工包料 [\"裁剪\",\"整烫\"]", values(d, "number", "firstPrice", "productClassName", "rewardTypeName", "processName"));
        assertEquals("{\"sizeKey\":\"M\",\"orderNumber\":\"1\"}", d.getAsJsonArray("costumeSize").get(1).toString());
    }

    @Test
    public void publishesAFabricDemandWithItsBaseInfoAndComposition() throws Exception {
        features("13800000001");
        PublishMianliaoActivity form = open(PublishMianliaoActivity.class);
        type(form, R.id.title_ed, "求购棉麻混纺面料");
        type(form, R.id.pirce_tv, "5000");
        PublishOrderNumAndColorActivity colors = sub(form, "订单数量/颜色", PublishOrderNumAndColorActivity.class);
        click(colors, R.id.add_btn);
        click(find(dialog(), "米"));
        type(dialog(), R.id.color_ed, "藏青");
        click(dialog(), R.id.publish_btn);
        // Empty and non-numeric quantities get the same refusal; 800 passes.
        assertEquals("订单数量不能为空或0", lastToast());
        type(dialog(), R.id.num_ed, "八百");
        click(dialog(), R.id.publish_btn);
        assertEquals("订单数量不能为空或0", lastToast());
        type(dialog(), R.id.num_ed, "800");
        click(dialog(), R.id.publish_btn);
        click(colors, R.id.right_tv);
        back(form, colors);
        pick(form, "材料类型", "梭织面料");
        pick(form, "品质等级", "一等品");
        date(form, "交货日期", 2);
        date(form, "需求截止日期", 1);
        address(form);
        click(form, R.id.publish_btn);
        // The base info, starting with shrinkage, is required before publishing.
        assertEquals("请填写缩水率", lastToast());

        PublishMianliaoBaseInfoActivity base = sub(form, "基本信息编辑", PublishMianliaoBaseInfoActivity.class);
        field(base, "缩水率(必填)", "3");
        field(base, "幅宽(必填)", "145");
        field(base, "克重(必填)", "120");
        pick(base, "织法", "斜纹");
        tap(base, "质感");
        click(find(dialog(), "挺括"));
        // Texture is a multi-choice dialog closed by clost_btn, so it is stored as an array.
        click(dialog(), R.id.clost_btn);
        pick(base, "适用品类", "衬衫");
        click(base, R.id.save_btn);
        back(form, base);

        PublishMianliaoDetailInfoActivity detail = sub(form, "详细参数编辑", PublishMianliaoDetailInfoActivity.class);
        tap(detail, "工艺");
        MaterialDialog process = (MaterialDialog) ShadowDialog.getLatestDialog();
        process.setSelectedIndex(1);
        click(process.getActionButton(DialogAction.POSITIVE));
        PublishCompangActivity compang = sub(detail, "成分", PublishCompangActivity.class);
        click(compang, R.id.add_btn);
        click(find(dialog(), "棉"));
        type(dialog(), R.id.ratio_ed, "120");
        click(dialog(), R.id.publish_btn);
        // One component over 100% is refused; exactly 100 is accepted.
        assertEquals("成分总和超过100% ，请修改", lastToast());
        type(dialog(), R.id.ratio_ed, "100");
        click(dialog(), R.id.publish_btn);
        click(compang, R.id.right_tv);
        // Results nest: composition goes back to detail, then detail back to the form.
        back(detail, compang);
        click(detail, R.id.save_btn);
        back(form, detail);

        click(form, R.id.publish_btn);
        assertEquals("发布需求成功", lastToast());
        JsonObject r = demand("求购棉麻混纺面料").getAsJsonObject("rewardDetail");
        // Process and texture are arrays, so they appear as JSON; width stays as typed.
        assertEquals("梭织面料 一等品 斜纹 衬衫 [\"挺括\"] [\"印花\"] 145", values(r, "category", "rank", "weave", "apply", "texture", "process", "width"));

        // The detail screen is opened with the stored rewardId and the MATERIAL type; more_layout
        // then shows quantity, composition, width and shrinkage with their units.
        Intent show = new Intent(RuntimeEnvironment.getApplication(), TradingDetailActivity.class)
                .putExtra("data", demand("求购棉麻混纺面料").get("rewardId").getAsString()).putExtra("type", "MATERIAL");
        TradingDetailActivity shown = open(TradingDetailActivity.class, show);
        click(shown, R.id.more_layout);
        assertTrue(texts(shown).toString(), texts(shown).containsAll(asList("藏青800米", "棉100%", "145cm", "3%")));
    }

    @Test
    public void publishesAnAccessoriesDemandWithSpecsAndColours() throws Exception {
        features("13800000001");
        PublishFuliaoActivity form = open(PublishFuliaoActivity.class);
        type(form, R.id.title_ed, "求购金属拉链");
        type(form, R.id.pirce_tv, "1200");
        tap(form, "订单数量/颜色");
        // Colours need at least one spec first.
        assertEquals("请先添加规格", lastToast());

        PublishFuliaoSpecAddActivity specs = sub(form, "规格", PublishFuliaoSpecAddActivity.class);
        click(specs, R.id.add_btn);
        click(find(dialog(), "条"));
        type(dialog(), R.id.spec_ed, "20cm");
        click(dialog(), R.id.publish_btn);
        click(specs, R.id.right_tv);
        back(form, specs);

        PublishFuliaoColorNumActivity colors = sub(form, "订单数量/颜色", PublishFuliaoColorNumActivity.class);
        click(colors, R.id.add_btn);
        type(dialog(), R.id.color_ed, "黑");
        type(dialog(), R.id.num_ed, "1000");
        click(dialog(), R.id.publish_btn);
        click(colors, R.id.right_tv);
        back(form, colors);
        // The form shows the colour line built from the spec and colour entries, ended by a
        // semicolon.
        assertTrue(texts(form).toString(), texts(form).contains("[长度]黑1000;"));

        pick(form, "材料类型", "金属拉链");
        pick(form, "品质等级", "合格品");
        date(form, "交货日期", 2);
        date(form, "需求截止日期", 1);
        address(form);
        PublishMianliaoBaseInfoActivity base = sub(form, "基本信息编辑", PublishMianliaoBaseInfoActivity.class);
        field(base, "缩水率(必填)", "0");
        click(base, R.id.save_btn);
        // Shrinkage must lie above 0 and at most 100; 0 is refused and 1 passes.
        assertEquals("缩水率不能少于等于0或大于100", lastToast());
        field(base, "缩水率(必填)", "1");
        click(base, R.id.save_btn);
        back(form, base);

        click(form, R.id.publish_btn);
        assertEquals("发布需求成功", lastToast());
        JsonObject r = demand("求购金属拉链").getAsJsonObject("rewardDetail");
        assertEquals("金属拉链 合格品", values(r, "category", "rank"));
        // The first rewardProperty entry merges the colour row with the spec's unit and standard.
        assertEquals("黑 1000 条 20cm", values(r.getAsJsonArray("rewardProperty").get(0).getAsJsonObject(), "color", "number", "unit", "standard"));
    }

    @Test
    public void invitesAtMostFiveShopsSortedByLetter() throws Exception {
        features("13800000001");
        PublishMianliaoActivity form = open(PublishMianliaoActivity.class);
        PublishTargetListActivity targets = sub(form, "邀请对象", PublishTargetListActivity.class);
        RecyclerView list = targets.findViewById(R.id.recyclerView);
        // The adapter holds six shops but texts finds five names, so the sixth is only tapped
        // after scrolling to position 5.
        assertEquals(6, list.getAdapter().getItemCount());
        // The order as the list shows it, mixing Latin and Chinese names.
        List<String> names = asList("Anhui Lace Works", "常熟羽绒辅料厂", "Dongguan Zipper Co.", "佛山纽扣厂", "Ningbo Trims Co.");
        assertEquals(names, texts(list));
        for (String name : names) {
            click(find(list, name));
        }
        // The done button counts the selected shops.
        assertEquals("完成(5)", ((TextView) targets.findViewById(R.id.right_tv)).getText().toString());
        list.scrollToPosition(5);
        settle();
        click(find(list, "绍兴柯桥丝绸面料行"));
        // The sixth selection is refused, and the form later lists only the first five.
        assertEquals("邀请对象不能超过5个", lastToast());

        // the letter bar brings the list back to the first shop under A
        View bar = targets.findViewById(R.id.sideBar);
        // A single ACTION_DOWN at x 5 and a y near the bar's top edge; no move or up event
        // follows.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() / 54f, 0));
        settle();
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        click(targets, R.id.right_tv);
        back(form, targets);
        // The form joins the invited names in selection order, each followed by a semicolon.
        assertTrue(texts(form).toString(), texts(form).contains("Anhui Lace Works;常熟羽绒辅料厂;Dongguan Zipper Co.;佛山纽扣厂;Ningbo Trims Co.;"));
    }
}
