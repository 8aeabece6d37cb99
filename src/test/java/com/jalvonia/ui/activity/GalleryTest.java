/*
 * Exercises the image gallery screens. Tests choose a gallery type by the user's feature keys,
 * create folders, browse, move, copy and delete pictures in batches or one at a time, search by
 * tag with history, upload picked files, collect published pictures and check which image hosts
 * get the session id. Every activity opened through the open override is remembered, so that
 * forgetScreens can unregister it from the default EventBus after each test. Dialog rows are
 * clicked by their visible text through choose and find. Results are checked both on screen and in
 * the backend's galleryItems records.
 */
package com.jalvonia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalvonia.AppTest;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.ImageMapProjectBean;
import com.jalvonia.multipleimageselect.models.Image;
import com.jalvonia.ui.activity.image.ImageMapActivity;
import com.jalvonia.ui.activity.image.ImageMapDetailScreenActivity;
import com.jalvonia.ui.activity.image.ImageMapTypeActivity;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.LoginMsgHelper;
import com.jalvonia.utils.PreferenceHelper;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.Reply;

public class GalleryTest extends AppTest {

    /**
     * Filled by the open override below; forgetScreens reads it after each test.
     */
    private final List<Activity> opened = new ArrayList<>();

    @Override
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = super.open(screen, intent);
        opened.add(activity);
        return activity;
    }

    /** This test's screens stop listening to the app's events, which outlive the test. */
    @After
    public void forgetScreens() {
        for (Activity activity : opened) {
            if (EventBus.getDefault().isRegistered(activity)) {
                EventBus.getDefault().unregister(activity);
            }
        }
    }

    /** Signs in and keeps the user's feature keys as HomeMyFragment does (SYSTEM_TREE). */
    private void signInWithFeatures(String account) throws Exception {
        signIn(account);
        String login = PreferenceHelper.getPrefString(RuntimeEnvironment.getApplication(), "login_message", "");
        String token = new Gson().fromJson(login, JsonObject.class).getAsJsonObject("content").get("tokenValue").getAsString();
        String tree = new OkHttpClient().newCall(new Request.Builder().url("http://api.service.example/System/MyFeature/app")
                .header("Authorization", "Bearer " + token).build()).execute().body().string();
        PreferenceHelper.setPrefString(RuntimeEnvironment.getApplication(), "SYSTEM_TREE", tree);
    }

    @SuppressWarnings("unchecked")
    private Activity next() throws Exception {
        Intent intent = nextScreen();
        return open((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** A folder of the personal gallery, opened as ImageMapActivity opens it. */
    private ImageMapDetailActivity folder(String uid, String name) {
        Bundle extras = new Bundle();
        extras.putSerializable("value", new Gson().fromJson("{\"galleryImageUid\":\"" + uid + "\",\"name\":\"" + name + "\"}", ImageMapProjectBean.class));
        extras.putString("type", ImageMapTypeActivity.USER);
        return open(ImageMapDetailActivity.class, extras);
    }

    private static View item(Activity screen, int position) {
        // findViewHolderForAdapterPosition gives null for a row that isn't laid out, so asking for
        // such a row throws NullPointerException.
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(Activity screen) {
        // Counts adapter items, not visible child views, so rows that aren't laid out still count.
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** Clicks the row of the latest dialog that shows the text. */
    private void choose(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View row = find(dialog.getWindow().getDecorView(), text);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        click(row);
    }

    /**
     * Depth-first search in child order. It returns the first exact full-text match, so a view
     * showing the text with anything else in it is not found.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Filters galleryItems by exact parentUid. The root folder is "", as the moves and copies to
     * the root below show. Tests index this list by position, so they rely on the order that all()
     * gives.
     */
    private List<JsonObject> items(String parentUid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : backend.store().all("galleryItems")) {
            if (o.get("parentUid").getAsString().equals(parentUid)) {
                list.add(o);
            }
        }
        return list;
    }

    @Test
    public void choosesAGalleryByPermissionThenItsFoldersAndAFoldersPictures() throws Exception {
        signInWithFeatures("13800000001");
        ImageMapTypeActivity type = open(ImageMapTypeActivity.class);
        // With the first account's feature keys, the enterprise item is hidden and the public item
        // shows. The second account at the end of the test reaches the enterprise gallery.
        assertEquals(View.GONE, type.findViewById(R.id.cod_item).getVisibility());
        assertEquals(View.VISIBLE, type.findViewById(R.id.public_item).getVisibility());
        click(type.findViewById(R.id.user_item));
        ImageMapActivity gallery = (ImageMapActivity) next();
        assertTrue(texts(gallery).toString(), texts(gallery).containsAll(Arrays.asList("个人图库", "春季灵感", "面料", "2个文件夹,2张图片")));

        click(gallery.findViewById(R.id.right_btn));
        choose("新建文件夹");
        MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
        input.getInputEditText().setText("秋冬");
        click(input.getActionButton(DialogAction.POSITIVE));
        assertEquals("创建成功", lastToast());
        // Creating a folder raises the folder count in the summary from 2 to 3, while the picture
        // count stays at 2.
        assertTrue(texts(gallery).toString(), texts(gallery).containsAll(Arrays.asList("秋冬", "3个文件夹,2张图片")));

        click(item(gallery, 0));
        ImageMapDetailActivity pictures = (ImageMapDetailActivity) next();
        assertTrue(texts(pictures).contains("春季灵感"));
        assertEquals(2, count(pictures));

        signInWithFeatures("13800000002");
        type = open(ImageMapTypeActivity.class);
        click(type.findViewById(R.id.cod_item));
        assertTrue(texts(next()).containsAll(Arrays.asList("企业图库", "样衣", "1个文件夹,1张图片")));
    }

    @Test
    public void batchMovesCopiesAndDeletesTheCheckedPictures() throws Exception {
        signIn("13800000001");
        ImageMapDetailActivity pictures = folder("f2001", "春季灵感");
        click(pictures.findViewById(R.id.more_btn));
        choose("批量管理");
        Activity batch = next();
        // Delete with nothing checked only shows a toast.
        click(batch.findViewById(R.id.del_tv));
        assertEquals("请选择图片操作", lastToast());

        // Row 0 is checked and moved to the other folder, and p2102 now sits there. The batch list
        // keeps one row, so the next check on row 0 picks the picture that remained.
        click(item(batch, 0));
        click(batch.findViewById(R.id.to_tv));
        choose("面料");
        assertEquals("图片转移成功", lastToast());
        assertEquals("p2102", items("f2002").get(0).get("galleryImageUid").getAsString());
        assertEquals(1, count(batch));

        click(item(batch, 0));
        click(batch.findViewById(R.id.cory_tv));
        choose("根目录");
        assertEquals("图片复制成功", lastToast());
        // The copy is expected as the last item whose parentUid is "", the root.
        assertEquals("gallery1.png", items("").get(items("").size() - 1).get("name").getAsString());

        // Select-all, then delete, empties f2001 in the backend and in the batch list. The folder
        // screen behind it reaches 0 only after settle.
        click(batch.findViewById(R.id.all_item));
        click(batch.findViewById(R.id.del_tv));
        assertEquals("删除成功", lastToast());
        assertEquals(0, items("f2001").size());
        assertEquals(0, count(batch));
        settle();
        assertEquals(0, count(pictures));
    }

    @Test
    public void onePictureShowsItsTagsFullSizeAndIsCoverCopiedMovedAndDeleted() throws Exception {
        signIn("13800000001");
        ImageMapDetailActivity pictures = folder("f2001", "春季灵感");
        click(item(pictures, 1));
        Activity detail = next();
        assertTrue(texts(detail).containsAll(Arrays.asList("秀场", "女装")));
        click(detail.findViewById(R.id.img));
        assertTrue(texts(next()).contains("1/1"));

        // Setting the cover writes this picture's URL into folder f2001's own imageUrl.
        click(detail.findViewById(R.id.set_btn));
        assertEquals("设置成功", lastToast());
        assertEquals("http://images.fashion.example/Image/business/gallery1.png",
                backend.store().find("galleryItems", "galleryImageUid", "f2001").get("imageUrl").getAsString());
        click(detail.findViewById(R.id.copy_btn));
        choose("面料");
        assertEquals("图片拷贝成功", lastToast());
        assertEquals("gallery1.png", items("f2002").get(0).get("name").getAsString());
        // A move to the root sets p2101's parentUid to "" and closes the detail screen.
        click(detail.findViewById(R.id.move_btn));
        choose("根目录");
        assertEquals("图片转移成功", lastToast());
        assertEquals("", backend.store().find("galleryItems", "galleryImageUid", "p2101").get("parentUid").getAsString());
        assertTrue(detail.isFinishing());

        settle();
        // After the move, row 0 of the refreshed folder is p2102, the only picture left. Deleting
        // it removes its record and empties the folder list.
        click(item(pictures, 0));
        detail = next();
        click(detail.findViewById(R.id.del_btn));
        assertEquals("图片删除成功", lastToast());
        assertEquals(null, backend.store().find("galleryItems", "galleryImageUid", "p2102"));
        settle();
        assertEquals(0, count(pictures));
    }

    @Test
    public void searchesByTagAndKeepsTheHistory() throws Exception {
        signIn("13800000001");
        ImageMapDetailActivity pictures = folder("f2001", "春季灵感");
        click(pictures.findViewById(R.id.search_tv));
        // The search screen is launched for a result. The test opens it with that intent and hands
        // back its result code (1001, as the screen sets it) and its result intent through
        // receiveResult.
        Intent request = shadowOf(pictures).getNextStartedActivityForResult().intent;
        Activity screen = open(ImageMapDetailScreenActivity.class, request);
        ((EditText) screen.findViewById(R.id.search_ed)).setText("针织");
        click(screen.findViewById(R.id.seacr_btn));
        assertEquals(1001, shadowOf(screen).getResultCode());
        shadowOf(pictures).receiveResult(request, 1001, shadowOf(screen).getResultIntent());
        settle();
        assertEquals("针织", ((TextView) pictures.findViewById(R.id.search_tv)).getText().toString());
        assertEquals(1, count(pictures));

        // Reopened, the search screen shows the one past search as history. Confirming the clear
        // dialog empties the flow layout.
        screen = open(ImageMapDetailScreenActivity.class, request);
        TagFlowLayout history = screen.findViewById(R.id.id_flowlayout);
        assertEquals(Arrays.asList("针织"), texts(history));
        click(screen.findViewById(R.id.del_icon));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertEquals(0, history.getChildCount());
    }

    @Test
    public void uploadsThePickedPicturesOneByOneWithTheTypedTags() throws Exception {
        signIn("13800000001");
        ImageMapDetailActivity pictures = folder("f2001", "春季灵感");
        click(pictures.findViewById(R.id.more_btn));
        choose("上传图片");
        choose("从相册选择");
        Intent album = shadowOf(pictures).getNextStartedActivityForResult().intent;
        ArrayList<Image> picked = new ArrayList<>();
        // Two 40×30 PNG files go into the cache directory. Their fill colours differ by the loop
        // index, so their bytes differ: i=0 gives 0xff336699 and i=1 gives 0xff33669a.
        for (int i = 0; i < 2; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + i + ".png");
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff336699 + i);
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            picked.add(new Image(i, file.getName(), file.getPath(), true));
        }
        // The album's answer comes back as RESULT_OK with the two images under "images"; the tag
        // screen then launches.
        shadowOf(pictures).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("images", picked));
        settle();
        Activity tags = next();
        ((EditText) tags.findViewById(R.id.tag_ed)).setText("新品,春装");
        click(tags.findViewById(R.id.right_tv));

        MaterialDialog done = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The summary dialog reports two uploaded, two succeeded, none failed.
        assertEquals("上传图片2张，成功2张，失败0张", done.getContentView().getText().toString());
        List<JsonObject> folder = items("f2001");
        // The folder grows from 2 to 4 records, and index 3 is the last upload, picked[1]. The
        // typed tags, split at the comma, are stored as a JSON array. The stored file, named by
        // the URL after its last '/', must have the same byte length as the picked file.
        assertEquals(4, folder.size());
        JsonObject uploaded = folder.get(3);
        assertEquals("[\"新品\",\"春装\"]", uploaded.get("tags").toString());
        String url = uploaded.get("imageUrl").getAsString();
        assertEquals(new File(picked.get(1).path).length(), backend.store().file(url.substring(url.lastIndexOf('/') + 1)).bytes.length);
        assertEquals(4, count(pictures));
        assertTrue(PreferenceHelper.getPrefString(tags, "IMAGE_MAP_TAG", "").contains("春装"));
    }

    @Test
    public void publishedPicturesAreBrowsedAndCollectedWithTags() throws Exception {
        signInWithFeatures("13800000001");
        ImageMapTypeActivity type = open(ImageMapTypeActivity.class);
        click(type.findViewById(R.id.public_item));
        Activity published = next();
        // The public gallery lists 4 pictures. A long click on row 0 opens its detail; set_btn
        // there leads to the tag screen, and picking a folder collects the picture into it.
        assertEquals(4, count(published));

        item(published, 0).performLongClick();
        Activity detail = next();
        assertTrue(texts(detail).contains("面料"));
        click(detail.findViewById(R.id.set_btn));
        Activity tags = next();
        ((EditText) tags.findViewById(R.id.tag_ed)).setText("灵感");
        click(tags.findViewById(R.id.right_tv));
        choose("春季灵感");
        assertEquals("归集成功", lastToast());
        // f2001 already holds two pictures, so the collected one is at index 2 and carries the
        // typed tag.
        JsonObject collected = items("f2001").get(2);
        assertEquals("http://images.fashion.example/Image/business/gallery4.png", collected.get("imageUrl").getAsString());
        assertEquals("[\"灵感\"]", collected.get("tags").toString());
    }

    @Test
    public void theSessionGoesOnlyWithImagesOfTheAppsOwnHost() {
        signIn("13800000001");
        final List<String> sids = new ArrayList<>();
        for (String host : Arrays.asList("images.fashion.example", "photos.other.example")) {
            backend.on("GET", host, "image/business/sid.png", req -> {
                sids.add(req.param("sid", "none"));
                return Reply.file("image/png", new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            });
        }
        for (String url : Arrays.asList(ApiContants.Urls.imageUrl + "Image/business/sid.png", "http://photos.other.example/Image/business/sid.png")) {
            ImageView view = new ImageView(RuntimeEnvironment.getApplication());
            view.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
            GlideHelper.load(RuntimeEnvironment.getApplication(), view, url);
            settle();
        }
        assertEquals(Arrays.asList(LoginMsgHelper.getResult(RuntimeEnvironment.getApplication()).getTokenValue(), "none"), sids);
    }
}
