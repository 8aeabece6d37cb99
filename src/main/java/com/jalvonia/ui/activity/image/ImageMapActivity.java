/*
 * Gallery screen for one of two kinds, chosen by the "type" extra. At start it requests storage
 * use (MYGALLERY) and the folder list (GALLERYLIST), and shows them in a storage ring, three text
 * lines and a three-column grid. right() opens a dialog whose choice either asks for the album or
 * camera permission and then picks pictures, or asks for a folder name and sends it under tag 692.
 * Picked paths go to ImageMapAddTagActivity, and tapping a folder opens ImageMapDetailActivity.
 * Results come back to getRequestData by tag, and two update events rerun both loads.
 */
package com.jalvonia.ui.activity.image;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.ImageMapInfo;
import com.jalvonia.been.ImageMapProjectBean;
import com.jalvonia.listeners.IPermissionListener;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.ui.activity.BaseActivity;
import com.jalvonia.ui.activity.ImageMapDetailActivity;
import com.jalvonia.ui.dialog.DialogImageMapHandleType;
import com.jalvonia.utils.AndPermissionHelper;
import com.jalvonia.utils.CommonHelper;
import com.jalvonia.utils.FileHelper;
import com.jalvonia.utils.GlideHelper;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.PermissionHelper;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.SystemTreeHelper;
import com.jalvonia.view.MCircleProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The personal ("user") or enterprise ("cod") gallery: its storage use and its folders. The right
 * button uploads pictures or creates a folder.
 */
public class ImageMapActivity extends BaseActivity implements ICommonViewUi, IRecyclerItemClickListener, IPermissionListener {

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
    @BindView(R.id.progress)
    MCircleProgress progress;
    @BindView(R.id.user_storage_tv)
    TextView userStorageTv;
    @BindView(R.id.other_storage_tv)
    TextView otherStorageTv;
    @BindView(R.id.totast_tv)
    TextView totastTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Built in initViewsAndEvents with this activity as both arguments, so toRequest must not run
     * before that.
     */
    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * Folder list for the grid; it is replaced wholesale on each GALLERYLIST result.
     */
    ArrayList<ImageMapProjectBean> mResultList = new ArrayList<>();
    ProjectAdapter adapter;
    /**
     * The "type" extra. It is compared with ImageMapTypeActivity.COD to choose enterprise or
     * personal behavior everywhere below.
     */
    String mapType = "";
    /**
     * The gallery part of the urls: "Personal" or "Enterprise".
     */
    String target = "";
    /**
     * The folder name from the input dialog, read by toRequest(692).
     */
    String projectName = "";
    /**
     * Passed into and returned from FileHelper.pickPictures, then handed to getPickedPaths when
     * the result arrives.
     */
    Uri fileUri;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_imagemap;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        iCommonRequestPresenter = new CommonRequestPresenterImpl(this, this);
        // getExtras() is read without a check, so the starting screen must always pass a bundle
        // containing "type".
        mapType = getIntent().getExtras().getString("type");
        // Any type other than COD, including an unknown one, is treated as personal.
        target = mapType.equals(ImageMapTypeActivity.COD) ? "Enterprise" : "Personal";
        setToolbarTitle(mapType.equals(ImageMapTypeActivity.COD) ? "企业图库" : "个人图库");
        setToolbarRightImg(R.drawable.nav_set);
        // Without the edit permission the enterprise gallery is read only.
        if (mapType.equals(ImageMapTypeActivity.COD) && !SystemTreeHelper.isContains(mContext, "enterprise-gallery-edit")) {
            rightBtn.setVisibility(View.GONE);
        }
        adapter = new ProjectAdapter();
        // Three folders per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
        // Each result is handled by its own tag in getRequestData, so the order in which the two
        // complete does not matter.
        toRequest(ApiContants.EventTags.MYGALLERY);
        toRequest(ApiContants.EventTags.GALLERYLIST);
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        // Both a list update and the folder-created event, which this class posts after tag 692,
        // reload the usage and the list.
        if (postResult.getTag().equals("IMAGEMAPLISTUPDATE") || postResult.getTag().equals("IMAGEMAPUPDATEPROJECT")) {
            toRequest(ApiContants.EventTags.MYGALLERY);
            toRequest(ApiContants.EventTags.GALLERYLIST);
        }
    }

    public void right() {
        // Passes this activity as the item listener, so the chosen row comes back in itemClick.
        new DialogImageMapHandleType(mContext, this).show();
    }

    /**
     * 0 album, 1 camera, 2 new folder (from DialogImageMapHandleType).
     */
    @Override
    public void itemClick(int position) {
        if (position == 0 || position == 1) {
            // The position doubles as the permission request code, so onPermissionGranted gets 0
            // for the album or 1 for the camera and passes it on to pickPictures.
            AndPermissionHelper.setAndPermission(mContext, position == 0 ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.CAMERA, position, this);
        } else if (position == 2) {
            new MaterialDialog.Builder(this)
                    .inputType(InputType.TYPE_CLASS_TEXT)
                    .input("请输入文件夹名", "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            // An empty name sends no request.
                            if (!StringHelper.isEmpty(input.toString())) {
                                projectName = input.toString();
                                // projectName must be set before this call, because toRequest
                                // reads it to build the body.
                                toRequest(692);
                                dialog.dismiss();
                            }
                        }
                    }).show();
        }
    }

    @Override
    public void onPermissionGranted(int pmsCode, List<String> permissions) {
        // The returned uri replaces fileUri so that onActivityResult can hand it to
        // getPickedPaths.
        fileUri = FileHelper.pickPictures(this, pmsCode, 9, fileUri);
    }

    @Override
    public void onPermissionDenied(int pmsCode, List<String> deniedPermissions) {
        showToast("权限获取失败");
        // After the toast, offers the settings screen for the denied permissions.
        new PermissionHelper(mContext).showSetting(deniedPermissions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result this activity receives; an empty list leaves the screen where it
        // is.
        ArrayList<String> paths = FileHelper.getPickedPaths(requestCode, resultCode, data, fileUri);
        if (paths.size() > 0) {
            // No "value": the tag screen asks for the target folder.
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("data", paths);
            bundle.putString("type", mapType);
            // The tag screen gets only the paths and the gallery type.
            CommonHelper.goActivity(mContext, ImageMapAddTagActivity.class, bundle);
        }
    }

    @Override
    public void toRequest(int eventTag) {
        if (eventTag == ApiContants.EventTags.MYGALLERY) {
            // Sent with no parameters; the response carries personal and enterprise blocks, and
            // mapType picks one in getRequestData.
            iCommonRequestPresenter.requestGet(eventTag, mContext, "Gallery/MyGallery", new HashMap<String, String>());
        } else if (eventTag == ApiContants.EventTags.GALLERYLIST) {
            HashMap<String, String> map = new HashMap<>();
            map.put("ParentUid", "");
            map.put("PageIndex", "1");
            map.put("PageSize", "100");
            // target ends the path, for example "Gallery/Gallery/Personal". With page 1 and size
            // 100, a gallery with more folders shows only the first 100 here.
            iCommonRequestPresenter.requestGet(eventTag, mContext, "Gallery/Gallery/" + target, map);
        } else if (eventTag == 692) {
            HashMap<String, String> map = new HashMap<>();
            map.put("Name", projectName);
            map.put("ParentUid", "");
            // Uses the same path as the list, but through request instead of requestGet.
            iCommonRequestPresenter.request(eventTag, mContext, "Gallery/Gallery/" + target, map);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.MYGALLERY) {
            // Reads the object under "content"; a null result, or a missing block for this type,
            // leaves the storage views unchanged.
            ImageMapInfo imageMapInfo = new JsonHelper<>(ImageMapInfo.class).getData(result, "content");
            if (imageMapInfo != null) {
                if (mapType.equals(ImageMapTypeActivity.COD)) {
                    ImageMapInfo.EnterpriseBean info = imageMapInfo.getEnterprise();
                    if (info != null) {
                        initInfo(info.getTotalVolume(), info.getUsedVolume(), info.getVolumeUnit(), info.getDirectoryCount(), info.getPictureCount());
                    }
                } else {
                    ImageMapInfo.PersonalBean info = imageMapInfo.getPersonal();
                    if (info != null) {
                        initInfo(info.getTotalVolume(), info.getUsedVolume(), info.getVolumeUnit(), info.getDirectoryCount(), info.getPictureCount());
                    }
                }
            }
        } else if (eventTag == ApiContants.EventTags.GALLERYLIST) {
            mResultList.clear();
            // Folders are read from content.list; clearing first keeps a refresh from duplicating
            // entries.
            mResultList.addAll(new JsonHelper<>(ImageMapProjectBean.class).getDatas(result, "content", "list"));
            adapter.notifyDataSetChanged();
        } else if (eventTag == 692) {
            // Ends the progress that isRequesting showed for tag 692.
            dimissProgressSuccess();
            showToast("创建成功");
            // Posting this event makes onEvent here reload both requests, so the new folder
            // appears.
            EventBus.getDefault().post(new PostResult("IMAGEMAPUPDATEPROJECT"));
        }
    }

    private void initInfo(String totalVolume, String usedVolume, String volumeUnit, String directoryCount, String pictureCount) {
        // The ring is updated only when both volumes parse as numbers, while the text lines are
        // always set. For example, used "1.5", total "10" and unit "GB" give "已用1.5GB" and
        // "共10GB".
        if (StringHelper.isNumber(totalVolume) && StringHelper.isNumber(usedVolume)) {
            progress.setValue(totalVolume, usedVolume, volumeUnit);
        }
        userStorageTv.setText("已用" + usedVolume + volumeUnit);
        otherStorageTv.setText("共" + totalVolume + volumeUnit);
        // For example, 3 folders and 12 pictures give "3个文件夹,12张图片".
        totastTv.setText(directoryCount + "个文件夹," + pictureCount + "张图片");
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // Both failure callbacks end the progress and show the message, whatever the tag.
        dimissProgressFail();
        showToast(msg);
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        dimissProgressFail();
        showToast(msg);
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        // Only folder creation shows a progress dialog; the start-up loads run without one.
        if (eventTag == 692 && status) {
            showProgress();
        }
    }

    class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_imagemap_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            holder.nameTv.setText(mResultList.get(position).getName());
            GlideHelper.load(mContext, holder.img, mResultList.get(position).getImageUrl());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Reads the holder's adapter position at tap time, so the folder that opens is
                    // the one shown now, even if the list changed after binding.
                    bundle.putSerializable("value", mResultList.get(holder.getAdapterPosition()));
                    bundle.putString("type", mapType);
                    CommonHelper.goActivity(mContext, ImageMapDetailActivity.class, bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mResultList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView nameTv;
            ImageView img;

            ViewHolder(View view) {
                super(view);
                // These item views are found by hand rather than bound with Butter Knife.
                img = (ImageView) view.findViewById(R.id.img);
                nameTv = (TextView) view.findViewById(R.id.name_tv);
            }
        }
    }
}
