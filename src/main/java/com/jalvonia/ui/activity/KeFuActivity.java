/*
 * Shows the customer-service page with a QR code image and, on a long press of that image, writes
 * the image out as a PNG on external storage and registers it with the system gallery. The base
 * class supplies the layout through getContentViewLayoutID and calls initViewsAndEvents, where the
 * long-press handler is attached. The view fields are filled by the companion binding class.
 */
package com.jalvonia.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvonia.R;
import com.jalvonia.utils.FileHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 我的 客服
 */

public class KeFuActivity extends BaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    /**
     * Image holding the QR code; a long press on it starts the save.
     */
    @BindView(R.id.wx)
    ImageView wx;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_kefu;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("我的客服");
        // Every long press writes to the same file name, and any existing file is deleted first,
        // so repeated saves replace the earlier PNG rather than adding numbered copies.
        wx.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The drawable is cast to BitmapDrawable, so the resource must be a bitmap image;
                // any other drawable type would throw ClassCastException here, outside the try
                // block.
                BitmapDrawable bmpDraw = (BitmapDrawable) mActivity.getResources().getDrawable(R.drawable.jalvonia_wx);
                Bitmap bmp = bmpDraw.getBitmap();
                //图片名称
                String imageName = "jalvonia_wx.png";
                //获取sd卡路径
                String path = FileHelper.getSdPath() + File.separator + imageName;
                //判断如果文件存在,删除文件
                if (new File(path).exists()) new File(path).delete();
                //文件路径
                File file = new File(path);
                try {
                    OutputStream fos = new FileOutputStream(path);
                    // PNG is lossless, so the quality value 100 has no effect. The toast is shown
                    // only after the stream closes without an exception.
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();
                    showToast("二维码保存成功,保存路劲：" + path);
                    // 插入系统相册
                    MediaStore.Images.Media.insertImage(getContentResolver(), BitmapFactory.decodeFile(file.getAbsolutePath()), file.getName(), null);

                    // The media-scanner broadcast makes the file at path visible to gallery apps,
                    // separately from the copy inserted through MediaStore just above.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(new File(path));
                    intent.setData(uri);
                    sendBroadcast(intent);
                } catch (Exception e) {
                    Log.e("TAG", "", e);
                }
                // Returning false leaves the long press unconsumed, so other long-click handling
                // on the view still runs.
                return false;
            }
        });
    }
}
