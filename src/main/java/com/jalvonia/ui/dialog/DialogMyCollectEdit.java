/*
 * Takes a folder name in a centered dialog and sends it through CommonRequestPresenterImpl, which
 * reports back to this dialog as its ICommonViewUi. The confirm button checks the trimmed name.
 * toRequest then builds the form map and sends it. getRequestData handles the success reply by
 * showing a toast, posting the PostResult event and closing. Both error callbacks only show the
 * message they receive and leave the dialog open for another try. While a request is pending,
 * isRequesting makes the dialog non-cancelable.
 */
package com.jalvonia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.jalvonia.EventBean.PostResult;
import com.jalvonia.R;
import com.jalvonia.api.ApiContants;
import com.jalvonia.listeners.ui.ICommonViewUi;
import com.jalvonia.presenter.ICommonRequestPresenter;
import com.jalvonia.presenter.impl.CommonRequestPresenterImpl;
import com.jalvonia.utils.StringHelper;
import com.jalvonia.utils.ToastHelper;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Creates a new collect folder by name; once the server has added it, ADDCOLLECT tells the folder
 * list to reload.
 */
public class DialogMyCollectEdit extends Dialog implements ICommonViewUi {
    Context mContext;
    EditText nameEd;
    /**
     * Created in onCreate; toRequest and every callback below rely on onCreate having run first.
     */
    ICommonRequestPresenter iCommonRequestPresenter;

    public DialogMyCollectEdit(Context context) {
        super(context, R.style.bottom_dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mContext, R.layout.dialog_mycollectedit, null);
        setContentView(view);
        // Width is four fifths of the screen width in pixels, e.g. 1080 px gives 864. -2 is
        // ViewGroup.LayoutParams.WRAP_CONTENT for the height.
        getWindow().setLayout(mContext.getResources().getDisplayMetrics().widthPixels * 4 / 5, -2);
        getWindow().setGravity(Gravity.CENTER);
        // The presenter gets this dialog as its view, so results come back through getRequestData
        // and the two exception callbacks.
        iCommonRequestPresenter = new CommonRequestPresenterImpl(mContext, this);
        nameEd = (EditText) view.findViewById(R.id.name_ed);
        view.findViewById(R.id.left_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.right_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only name stops here with a toast, and no request is sent.
                if (StringHelper.isEmpty(nameEd.getText().toString().trim())) {
                    ToastHelper.showToast(mContext, "请输入收藏夹名称");
                    return;
                }
                toRequest(ApiContants.EventTags.ADDCOLLECTFOLDER);
            }
        });
    }

    @Override
    public void toRequest(int eventTag) {
        // Only the add-folder tag builds a request; any other tag is ignored.
        if (eventTag == ApiContants.EventTags.ADDCOLLECTFOLDER) {
            HashMap<String, String> map = new HashMap<>();
            // Reads the field again when sending; this is the same trimmed text the confirm button
            // checked.
            map.put("name", nameEd.getText().toString().trim());
            iCommonRequestPresenter.request(eventTag, mContext, "User/Personal/CollectFolder/Add", map);
        }
    }

    @Override
    public void getRequestData(int eventTag, String result) {
        if (eventTag == ApiContants.EventTags.ADDCOLLECTFOLDER) {
            ToastHelper.showToast(mContext, "添加成功");
            // Posted on the default EventBus before the dialog closes, so any registered
            // subscriber can react to the new folder.
            EventBus.getDefault().post(new PostResult("ADDCOLLECT"));
            dismiss();
        }
    }

    @Override
    public void onRequestSuccessException(int eventTag, String msg) {
        ToastHelper.showToast(mContext, msg);
    }

    @Override
    public void onRequestFailureException(int eventTag, String msg) {
        ToastHelper.showToast(mContext, msg);
    }

    @Override
    public void isRequesting(int eventTag, boolean status) {
        // Blocks back and outside-touch dismissal while status is true, and restores it when the
        // request ends.
        setCancelable(!status);
    }
}
