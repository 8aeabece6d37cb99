/*
 * Lists the device's stored images in a three-column grid and lets the user toggle them up to a
 * limit. The running count appears in the toolbar's right text. The list is read once,
 * synchronously, while the views are set up, and the adapter reads mResultList directly. Each
 * Image carries its own isSelected flag, which the grid draws, while selectList keeps the picks in
 * the order they were made.
 */
package com.jalvonia.multipleimageselect.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvonia.R;
import com.jalvonia.multipleimageselect.models.Image;
import com.jalvonia.ui.activity.BaseActivity;
import com.jalvonia.utils.GlideHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks up to "limit" images from the device's media store and returns them as the "images"
 * extra with RESULT_OK.
 */
public class AlbumSelectActivity extends BaseActivity {

    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Every image found, in grid order. It is filled by loadImages before the adapter is attached.
     */
    ArrayList<Image> mResultList = new ArrayList<>();
    /**
     * Holds the picks in tap order; these same objects are returned, with isSelected true.
     */
    ArrayList<Image> selectList = new ArrayList<>();
    /**
     * Defaults to 1 when the caller passes no limit. A limit of 0 or less refuses every pick.
     */
    int limit = 1;
    ImageAdapter adapter;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_albumselect;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setToolbarTitle("选择图片");
        limit = getIntent().getIntExtra("limit", 1);
        loadImages();
        adapter = new ImageAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
        initRight();
        // Checked after loading, so an empty store or a null cursor shows the placeholder instead
        // of a blank grid.
        if (mResultList.size() == 0) {
            showDefault(R.drawable.pic_empty_wutupian, "无相关图片");
        }
    }

    /**
     * Newest first; entries whose file is gone are skipped.
     */
    private void loadImages() {
        String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the list empty.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            if (path != null && new File(path).exists()) {
                mResultList.add(new Image(cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)),
                        cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)), path, false));
            }
        }
        cursor.close();
    }

    private void initRight() {
        // For example, two picks with a limit of 9 show 确定(2/9).
        setToolbarRightTv("确定(" + selectList.size() + "/" + limit + ")");
    }

    @OnClick(R.id.right_tv)
    public void right() {
        // Nothing picked keeps the screen open with a toast, so RESULT_OK never carries an empty
        // list.
        if (selectList.size() == 0) {
            showToast("请选择图片");
            return;
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("images", selectList);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Toggles the image at that position. Deselecting always works, but selecting is refused once
     * the limit is reached. For example, with a limit of 3 and three picks, a fourth tap only
     * shows a toast, while tapping a picked image frees a slot.
     */
    void select(int position) {
        Image image = mResultList.get(position);
        if (image.isSelected) {
            image.isSelected = false;
            // Image doesn't override equals, so this removes the same object that was added.
            selectList.remove(image);
        } else if (selectList.size() >= limit) {
            showToast("最多选择" + limit + "张图片");
            return;
        } else {
            image.isSelected = true;
            selectList.add(image);
        }
        // Only this cell is redrawn, and then the counter text is refreshed.
        adapter.notifyItemChanged(position);
        initRight();
    }

    class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_albumselect_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            Image image = mResultList.get(position);
            GlideHelper.load(mContext, holder.img, image.path);
            holder.selectView.setVisibility(image.isSelected ? View.VISIBLE : View.GONE);
            // The position is read at click time rather than bind time, so the listener follows
            // the item if it moves after binding.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mResultList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView img;
            View selectView;

            ViewHolder(View view) {
                super(view);
                img = (ImageView) view.findViewById(R.id.img);
                selectView = view.findViewById(R.id.select_view);
            }
        }
    }
}
