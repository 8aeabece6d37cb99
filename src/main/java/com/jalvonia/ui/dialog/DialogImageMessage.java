/*
 * Bottom-sheet dialog with two rows. A click reports index 0 (take_sd) or 1 (take_phone) to the
 * listener and then dismisses. When mapType is "cod", the second row stays visible only if
 * SystemTreeHelper finds "enterprise-gallery-edit" for this context.
 */
package com.jalvonia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvonia.R;
import com.jalvonia.listeners.IRecyclerItemClickListener;
import com.jalvonia.utils.SystemTreeHelper;

public class DialogImageMessage extends Dialog {

    boolean isPhoto = false;
    ViewHolder viewHolder;
    Context mContext;
    IRecyclerItemClickListener iRecyclerItemClickListener;
    /**
     * The constructor overwrites this default. onCreate calls equals on mapType, so a null mapType
     * would throw there.
     */
    String mapType = "";

    public DialogImageMessage(@NonNull Context context, String mapType, IRecyclerItemClickListener iRecyclerItemClickListener) {
        super(context, R.style.MaterialDialogSheet);
        mContext = context;
        this.iRecyclerItemClickListener = iRecyclerItemClickListener;
        this.mapType = mapType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mContext, R.layout.dialog_imagemessage, null);
        viewHolder = new ViewHolder(view);
        setContentView(view);
        // Full width and wrap-content height at the bottom of the screen, the same sheet shape as
        // the other dialogs here.
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(Gravity.BOTTOM);
        viewHolder.takeSd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 goes to the listener before dismiss runs.
                iRecyclerItemClickListener.itemClick(0);
                dismiss();
            }
        });
        if (mapType.equals("cod")) { //cod类型且没有此权限时隐藏
            if (!SystemTreeHelper.isContains(mContext, "enterprise-gallery-edit")) {
                viewHolder.takePhone.setVisibility(View.GONE);
            }
        }
        // The listener is set even when the row is hidden. A GONE view takes no clicks, so index 1
        // cannot be reported while the row is hidden.
        viewHolder.takePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iRecyclerItemClickListener.itemClick(1);
                dismiss();
            }
        });
    }

    class ViewHolder {
        @BindView(R.id.take_sd)
        LinearLayout takeSd;
        @BindView(R.id.take_phone)
        LinearLayout takePhone;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
