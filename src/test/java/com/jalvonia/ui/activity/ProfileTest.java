/*
 * Robolectric tests for the profile area: editing the name, introduction and avatar, real-name and
 * enterprise verification, certificates and receiving addresses. Each test signs in, opens screens
 * from the intents the app asked to start, fills fields, and then checks the toast, the record
 * written to the test backend and the texts on screen. Pictures arrive by the gallery path: the
 * photo-type dialog is tapped, the started-for-result request is taken from the activity's queue,
 * and a result pointing at a cached PNG is handed back. Album.rows is static, so it keeps the last
 * cursor any test set until it is replaced.
 */
package com.jalvonia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalvonia.AppTest;
import com.jalvonia.R;
import com.jalvonia.multipleimageselect.activities.AlbumSelectActivity;
import com.jalvonia.ui.service.InitDataService;
import com.jalvonia.view.TabView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Profile, real-name and enterprise verification, certificates and addresses. */
public class ProfileTest extends AppTest {

    /** A small picture in the app's cache, as the album or the camera leaves one. */
    static File picture(String name) throws Exception {
        // A 40 by 40 bitmap filled with one colour serves every upload; only the presence of its
        // bytes in the backend is ever checked.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        // Reusing a name overwrites the earlier file in the cache directory, so tests can call
        // this more than once with the same name.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    /** The media store as the album reads it. */
    public static class Album extends ContentProvider {
        /**
         * Static, so it must be set before the provider is registered and queried; every query
         * gets this same cursor object.
         */
        static MatrixCursor rows;

        public boolean onCreate() {
            return true;
        }

        /**
         * Uri, projection, selection and order are all ignored: any query on the registered
         * authority returns rows, or null if no test has set them.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return rows;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Clicks what shows the text in the open dialog (or the nearest clickable around it). */
    void choose(String text) {
        // Searches only the most recent dialog; if no TextView there shows exactly this text, v is
        // null and the loop below throws.
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        // The text is often a label inside a clickable row, so the parents are climbed until one
        // has a click listener; at the window root the walk stops and the root itself is clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    static View find(View view, String text) {
        return find(view, TextView.class, text);
    }

    /** The first view of the type under root; for a text given, a TextView showing it. */
    static <T extends View> T find(View view, Class<T> type, String text) {
        // A text may only be given when type is TextView or a subclass, because the view is cast
        // to TextView before the comparison; with null text the first instance of the type wins.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        // Depth-first with children in index order, so the result is the first match in layout
        // order; a leaf view skips the loop and yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The screen the activity last started for a result, of this class or action. */
    static Intent requested(Activity activity, String what) {
        Intent found = null;
        ShadowActivity.IntentForResult next;
        // Drains the whole queue of started-for-result intents, so a later call on the same
        // activity sees only requests made after this one; when several match, the last wins, and
        // null comes back when none does.
        while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            Intent i = next.intent;
            // Matches either an action such as ACTION_GET_CONTENT or a target class name; an
            // intent with a non-matching action and no component is skipped.
            if (what.equals(i.getAction()) || i.getComponent() != null && what.equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        return found;
    }

    /** Taps the view, picks the album in DialogPhotoType and hands a picture back as the album does. */
    void pickFromGallery(Activity screen, View slot, String name) throws Exception {
        click(slot);
        choose("图库");
        // The gallery option makes the activity start a content request; its result is the one the
        // activity waits for.
        Intent album = requested(screen, Intent.ACTION_GET_CONTENT);
        // The result is delivered against the very intent the activity started, so its request
        // code matches; the data URI points at a freshly written cache file.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(name))));
        settle();
    }

    /** Picks province, city and county in the open region dialog (DialogAddress). */
    void pickRegion(String... names) {
        for (String name : names) {
            // Looked up again for each name, because every pick replaces the entries of the latest
            // dialog's first list, level by level.
            ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, null);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Every entry equal to the name is clicked; a name not in the list clicks nothing
                // and leaves the dialog at that level.
                if (name.equals(list.getAdapter().getItem(i))) {
                    list.performItemClick(null, i, i);
                }
            }
        }
        settle();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The "my" tab of Home, loaded for the signed-in user. */
    HomeActivity myTab(String account) {
        signIn(account);
        HomeActivity home = open(HomeActivity.class);
        ((TabView) home.findViewById(R.id.tabView)).openTab(3);
        settle();
        return home;
    }

    /** The next screen the app asked to open of this class. */
    Intent next(Class<?> screen) {
        Intent i;
        // Skips and discards each earlier screen request of another class; returns null when the
        // queue runs out, and an intent without a component throws here.
        while ((i = nextScreen()) != null && !screen.getName().equals(i.getComponent().getClassName())) {
        }
        return i;
    }

    /** MyInfoActivity as the "my" tab's profile row opens it. */
    MyInfoActivity myInfo(HomeActivity home) {
        click(home.findViewById(R.id.info_item));
        // The row's click only queues the intent, so the activity is built from that queued intent
        // here.
        return open(MyInfoActivity.class, next(MyInfoActivity.class));
    }

    @Test
    public void profileEditSavesNameIntroAndAnAlbumAvatar() throws Exception {
        HomeActivity home = myTab("13800000001");
        MyInfoActivity info = myInfo(home);
        type(info, R.id.name_ed, "林小雨Studio");
        type(info, R.id.name_remake_ed, "法式女装与针织");

        // the album lists the device's pictures (the media store); one is picked and confirmed
        Album.rows = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA});
        // One media-store row whose data column points at a real picture file, so the album can
        // show it and return it.
        Album.rows.addRow(new Object[]{1L, "avatar.png", picture("avatar.png").getPath()});
        // Registering under the media store authority routes the album's queries to Album.query.
        Robolectric.buildContentProvider(Album.class).create(MediaStore.AUTHORITY);
        click(info.findViewById(R.id.my_image_view));
        choose("图库");
        // Here the gallery choice opens the in-app album screen, matched by its class name rather
        // than by an action.
        Intent pick = requested(info, AlbumSelectActivity.class.getName());
        AlbumSelectActivity album = open(AlbumSelectActivity.class, pick);
        click(((ViewGroup) album.findViewById(R.id.recyclerView)).getChildAt(0));
        click(album.findViewById(R.id.right_tv));
        // The album's own result code and intent are forwarded by hand to the profile screen,
        // against the intent that opened the album.
        shadowOf(info).receiveResult(pick, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        settle();
        click(info.findViewById(R.id.right_tv));

        assertEquals("提交成功", lastToast());
        JsonObject user = backend.store().userByAccount("13800000001");
        assertEquals("林小雨Studio", user.get("userName").getAsString());
        assertEquals("法式女装与针织", user.get("introduce").getAsString());
        String url = user.get("picture").getAsString();
        assertTrue(url, url.startsWith("http://images.fashion.example/Image/business/"));
        // The stored file is looked up by the last path segment of the URL and must hold at least
        // one byte.
        assertTrue(backend.store().file(url.substring(url.lastIndexOf('/') + 1)).bytes.length > 0);
        assertTrue(texts(home).toString(), texts(home).contains("林小雨Studio"));
    }

    @Test
    public void realNameVerificationChecksTheIdNumberAndSubmitsThreePhotos() throws Exception {
        MyInfoActivity info = myInfo(myTab("13800000003"));
        click(((LinearLayout) info.findViewById(R.id.info_array_layout)).getChildAt(0));
        AuthUserActivity auth = open(AuthUserActivity.class, next(AuthUserActivity.class));
        type(auth, R.id.name_ed, "陈默");
        // Rejected by the ID check; the next value differs only in its last character and is
        // accepted.
        type(auth, R.id.code_ed, "330106199003071235");
        click(auth.findViewById(R.id.submit_btn));
        assertEquals("请填写正确的身份证号码", lastToast());

        type(auth, R.id.code_ed, "330106199003071236");
        click(auth.findViewById(R.id.submit_btn));
        // The ID check runs before the photo check, so only now is the missing front photo
        // reported.
        assertEquals("请上传你的身份证正面照片", lastToast());
        pickFromGallery(auth, auth.findViewById(R.id.first_code_img), "front.png");
        pickFromGallery(auth, auth.findViewById(R.id.second_code_img), "back.png");
        pickFromGallery(auth, auth.findViewById(R.id.three_code_img), "hand.png");
        click(auth.findViewById(R.id.submit_btn));

        assertEquals("提交成功", lastToast());
        assertTrue(auth.isFinishing());
        JsonObject sent = backend.store().find("autonymAuths", "userId", "u1003");
        assertEquals("330106199003071236", sent.get("card").getAsString());
        for (String key : new String[]{"careFrontImg", "careCorrectImg", "cardPic"}) {
            String url = sent.get(key).getAsString();
            assertNotNull(key, backend.store().file(url.substring(url.lastIndexOf('/') + 1)));
        }
        // A successful submission sets the user's status field in the backend to "1".
        assertEquals("1", backend.store().userByAccount("13800000003").get("status").getAsString());
    }

    @Test
    public void enterpriseVerificationIsSubmittedAndShownBack() throws Exception {
        // a newly registered enterprise account, not yet verified
        backend.store().userByAccount("13800000003").addProperty("userTypes", "1");
        // The service is set up after the user type changes and before Home opens; the address
        // test sets it up the same way before its region picker is used.
        Robolectric.setupService(InitDataService.class);
        HomeActivity home = myTab("13800000003");
        MyInfoActivity info = myInfo(home);
        click(((LinearLayout) info.findViewById(R.id.info_array_layout)).getChildAt(0));
        AuthCodActivity auth = open(AuthCodActivity.class, next(AuthCodActivity.class));
        type(auth, R.id.cod_name_ed, "默然制衣有限公司");
        type(auth, R.id.cod_code_ed, "91330110MA27XY1234");
        click(auth.findViewById(R.id.submit_btn));
        // The region is validated before the personal fields and photos, which are all still empty
        // here.
        assertEquals("请选择企业所在地区", lastToast());
        click(auth.findViewById(R.id.address_item));
        pickRegion("浙江省", "杭州市", "余杭区");
        assertEquals("浙江省杭州市余杭区", ((TextView) auth.findViewById(R.id.address_tv)).getText().toString());
        type(auth, R.id.address_detail_ed, "良渚街道8号");
        type(auth, R.id.name_ed, "陈默");
        type(auth, R.id.code_ed, "330106199003071236");
        pickFromGallery(auth, auth.findViewById(R.id.first_code_img), "front.png");
        pickFromGallery(auth, auth.findViewById(R.id.second_code_img), "back.png");
        pickFromGallery(auth, auth.findViewById(R.id.three_code_img), "hand.png");
        click(auth.findViewById(R.id.submit_btn));
        // With the three ID photos in place, the business licence is the check still failing.
        assertEquals("请上传营业执照证件", lastToast());
        pickFromGallery(auth, auth.findViewById(R.id.four_code_img), "licence.png");
        click(auth.findViewById(R.id.submit_btn));
        assertTrue(auth.isFinishing());

        JsonObject sent = backend.store().find("enterpriseAuths", "userId", "u1003");
        // The backend keeps the picked county as an area code, not as the joined names the form
        // shows.
        assertEquals("330110", sent.get("area").getAsString());
        assertTrue(sent.get("cardPic").getAsString().startsWith("http://images.fashion.example/"));
        java.util.List<String> shown = texts(open(MyInfoEnterpriseActivity.class));
        assertTrue(shown.toString(), shown.contains("默然制衣有限公司") && shown.contains("陈默") && shown.contains("91330110MA27XY1234"));
        // the profile reloads after the submit: the form now shows the submission under review
        shown = texts(open(AuthCodActivity.class));
        assertTrue(shown.toString(), shown.contains("审核中") && shown.contains("浙江省杭州市余杭区") && shown.contains("良渚街道8号"));
    }

    @Test
    public void certificateIsAddedWithAnImageAndShownInTheList() throws Exception {
        signIn("13800000001");
        CertificateListActivity list = open(CertificateListActivity.class);
        // The user already owns one certificate, which is why the pager below ends with two pages.
        assertTrue(texts(list).toString(), texts(list).contains("服装设计师（高级）"));
        click(list.findViewById(R.id.right_tv));
        CertificateAddActivity add = open(CertificateAddActivity.class, nextScreen());
        click(add.findViewById(R.id.right_tv));
        assertEquals("请上传证书图片", lastToast());
        pickFromGallery(add, add.findViewById(R.id.certificate_img_item), "cert.png");
        type(add, R.id.certificate_name_ed, "立体裁剪证书");
        type(add, R.id.certificate_unit_ed, "杭州服装职业学院");
        type(add, R.id.certificate_remake_ed, "立裁进阶班");
        click(add.findViewById(R.id.certificate_date_item));
        // Confirms the date dialog with whatever date it shows by default.
        choose("确定");
        click(add.findViewById(R.id.right_tv));

        assertEquals("添加成功", lastToast());
        settle();
        ViewPager pager = list.findViewById(R.id.view_pager);
        // After the add screen, the list holds two pages: the existing certificate and the new
        // one.
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(texts(pager).toString(), texts(pager).contains("立体裁剪证书") && texts(pager).contains("杭州服装职业学院"));
        JsonObject added = backend.store().find("certificates", "name", "立体裁剪证书");
        // Only the shape of the stored date is checked, a day at midnight UTC, since the dialog's
        // default day varies.
        assertTrue(added.get("drawTime").getAsString().matches("\\d{4}-\\d\\d-\\d\\dT00:00:00Z"));
    }

    @Test
    public void addressIsAddedWithTheRegionPickerAndDeleted() throws Exception {
        signIn("13800000001");
        Robolectric.setupService(InitDataService.class);
        AddressActivity list = open(AddressActivity.class);
        assertTrue(texts(list).contains("杭州市西湖区文三路90号"));
        click(list.findViewById(R.id.handler_btn));
        AddressAddActivity add = open(AddressAddActivity.class, nextScreen());
        click(add.findViewById(R.id.right_tv));
        // Validation order on this form: region first, then the detail line.
        assertEquals("请选择地址", lastToast());
        click(add.findViewById(R.id.address_city_tv));
        pickRegion("广东省", "深圳市", "南山区");
        click(add.findViewById(R.id.right_tv));
        assertEquals("请输入详细地址", lastToast());
        type(add, R.id.address_detail_tv, "科技园南区3栋");
        type(add, R.id.address_number_tv, "518057");
        type(add, R.id.address_people_tv, "林小雨");
        type(add, R.id.address_tel_tv, "13800000001");
        click(add.findViewById(R.id.right_tv));
        assertEquals("地址添加成功", lastToast());
        settle();
        assertTrue(texts(list).toString(), texts(list).contains("科技园南区3栋"));
        // As with enterprise verification, the picked region is stored as an area code.
        assertEquals("440305", backend.store().find("addresses", "addressInfo", "科技园南区3栋").get("areaId").getAsString());

        // Switches the list into delete mode; the handler button then only prompts while nothing
        // is selected.
        click(list.findViewById(R.id.right_tv));
        click(list.findViewById(R.id.handler_btn));
        assertEquals("请选择删除的地址", lastToast());
        ViewGroup rows = list.findViewById(R.id.recyclerView);
        // The last row is the address that existed before this test, which shows the new address
        // is listed above it.
        click(rows.getChildAt(rows.getChildCount() - 1));
        click(list.findViewById(R.id.handler_btn));
        choose("确定");
        assertEquals("删除成功", lastToast());
        settle();
        // Both checks run on the reloaded list: the new address stays and the original one is
        // gone.
        assertTrue(texts(list).contains("科技园南区3栋") && !texts(list).contains("杭州市西湖区文三路90号"));
    }
}
