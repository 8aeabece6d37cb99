/*
 * A sheet dialog with two tabs, one per gallery. Switching tab stores the target, marks the tab,
 * clears the list to the root row and requests that gallery's folders. The reply rebuilds the rows
 * as the root followed by the folders. Tapping a row passes that bean and the current target to
 * ISelectProject and closes the dialog. The target field is shared between the tabs, the request
 * path and the reply filter.
 */
package com.jalvonia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.been.ImageMapProjectBean;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.utils.JsonHelper;
import com.jalvonia.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Bottom sheet for picking a gallery folder: the personal or the enterprise gallery, then its root
 * or one of its folders. The pick goes to the listener with the gallery ("Personal" or
 * "Enterprise") as target.
 */
public class DialogImageProject extends Dialog implements ICommonViewUi {
    Context mContext;
    String title;
    ISelectProject iSelectProject;
    ICommonRequestPresenter iCommonRequestPresenter;
    /**
     * The current gallery, which starts as "Personal". It is switched by the tabs and read by the
     * request, the reply filter and each row's click.
     */
    String target = "Personal";
    LinearLayout itemLayout;
    TextView personalTv;
    TextView enterpriseTv;

    /**
     * Receives the chosen folder bean, or the synthetic root bean, together with the gallery it
     * belongs to.
     */
    public interface ISelectProject {
        void onSelectProject(ImageMapProjectBean imageMapProjectBean, String target);
    }

    public DialogImageProject(Context context, ISelectProject iSelectProject) {
        // Uses 选择文件夹 as the sheet title.
        this(context, "选择文件夹", iSelectProject);
    }

    public DialogImageProject(Context context, String title, ISelectProject iSelectProject) {
        super(context, R.style.MaterialDialogSheet);
        this.mContext = context;
        this.title = title;
        this.iSelectProject = iSelectProject;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared sheet helper builds the title and returns the layout that holds the rows.
        itemLayout = DialogPublishSingleSelectType.initSheet(this, mContext, title);
        findViewById(R.id.tab_layout).setVisibility(View.VISIBLE);
        personalTv = findViewById(R.id.tab_left_tv);
        enterpriseTv = findViewById(R.id.tab_right_tv);
        personalTv.setText("个人图库");
        enterpriseTv.setText("企业图库");
        personalTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGallery("Personal");
            }
        });
        enterpriseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGallery("Enterprise");
            }
        });
        // The presenter must exist before the first showGallery call, because that call sends a
        // request through it.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(mContext, this);
        showGallery(target);
    }

    /**
     * The order matters. The target is set first, so the request path and the reply filter both
     * use the new gallery, and the list is cleared before the request so folders from the old
     * gallery are never offered.
     */
    private void showGallery(String target) {
        this.target = target;
        DialogPublishSingleSelectType.showSelect(personalTv, target.equals("Personal"));
        DialogPublishSingleSelectType.showSelect(enterpriseTv, target.equals("Enterprise"));
        // While the reply is pending, only the root row is listed.
        showProjects(new ArrayList<ImageMapProjectBean>());
        // Personal uses 701 and Enterprise uses 702. getRequestData accepts only the tag of the
        // current target.
        toRequest(target.equals("Personal") ? 701 : 702);
    }

    /**
     * Lists the gallery's root, named "根目录" with no uid, followed by its folders.
     */
    private void showProjects(List<ImageMapProjectBean> folders) {
        itemLayout.removeAllViews();
        // A new bean with only a name. Its uid is left unset, which is how the root row differs
        // from real folders.
        ImageMapProjectBean root = new ImageMapProjectBean();
        root.setName("根目录");
        List<ImageMapProjectBean> list = new ArrayList<>();
        list.add(root);
        list.addAll(folders);
        for (final ImageMapProjectBean bean : list) {
            TextView row = DialogPublishSingleSelectType.addRow(mContext, itemLayout, bean.getName());
            DialogPublishSingleSelectType.showSelect(row, false);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each row's handler reads the field target at tap time, so the pick is
                    // reported with the gallery that is currently selected.
                    iSelectProject.onSelectProject(bean, target);
                    dismiss();
                }
            });
        }
    }

    @Override
    public void toRequest(int eventTag) {
        // Only the two gallery event tags send a request; any other tag does nothing here.
        if (eventTag == ApiContants.EventTags.GALLERYLIST || eventTag == ApiContants.EventTags.GALLERYADD) {
            HashMap<String, String> map = new HashMap<>();
            map.put("ParentUid", "");
            map.put("PageIndex", "1");
            // Asks for the first page with up to 100 entries; no further page is requested.
            map.put("PageSize", "100");
            // The gallery name is appended to the path, for example "Gallery/Gallery/Enterprise".
            iCommonRequestPresenter.requestGet(eventTag, mContext, "Gallery/Gallery/" + target, map);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        // A reply for the gallery that was switched away from has a different tag and is dropped,
        // so it cannot overwrite the list of the current tab.
        if (eventTag == (target.equals("Personal") ? 701 : 702)) {
            // The folder list is read from "content" then "list" in the reply and passed to
            // showProjects, which puts the root row ahead of it.
            showProjects(new JsonHelper<ImageMapProjectBean>(ImageMapProjectBean.class).getDatas(result, "content", "list"));
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        // Errors are only shown as a toast; the list keeps its root row, so the root can still be
        // picked.
        ToastHelper.showToast(mContext, msg);
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        ToastHelper.showToast(mContext, msg);
    }

    /**
     * No loading indicator is shown while a request runs.
     */
    @Override
    public void isRequesting(int eventTag, boolean status) {
    }
}
