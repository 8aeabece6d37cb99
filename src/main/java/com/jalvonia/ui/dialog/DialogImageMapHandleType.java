/*
 * Bottom-sheet dialog with up to four option rows. Each click reports a fixed index to the
 * caller's IRecyclerItemClickListener and then dismisses: 0 for take_sd, 1 for take_phone, 2 for
 * news_project and 3 for reset. The view is inflated and bound in onCreate, so the rows exist only
 * after the dialog is first shown. isPhoto can be set only through the three-argument constructor,
 * and it trims the sheet to its first two rows.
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

public class DialogImageMapHandleType extends Dialog {
    /**
     * Stays false with the two-argument constructor, which leaves the news_project row visible.
     */
    boolean isPhoto = false;
    ViewHolder viewHolder;
    Context mContext;
    IRecyclerItemClickListener iRecyclerItemClickListener;

    public DialogImageMapHandleType(@NonNull Context context, IRecyclerItemClickListener iRecyclerItemClickListener) {
        super(context, R.style.MaterialDialogSheet);
        mContext = context;
        this.iRecyclerItemClickListener = iRecyclerItemClickListener;
    }

    public DialogImageMapHandleType(@NonNull Context context, IRecyclerItemClickListener iRecyclerItemClickListener, boolean isPhoto) {
        super(context, R.style.MaterialDialogSheet);
        mContext = context;
        this.iRecyclerItemClickListener = iRecyclerItemClickListener;
        this.isPhoto = isPhoto;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mContext, R.layout.dialog_imagehandletype, null);
        viewHolder = new ViewHolder(view);
        setContentView(view);
        // -1 by -2 means full width and content height. With bottom gravity, the dialog sits along
        // the lower edge of the screen.
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(Gravity.BOTTOM);
        if (isPhoto) {
            viewHolder.newsProject.setVisibility(View.GONE);
            viewHolder.reset.setVisibility(View.GONE);
        }
        // The reset row is hidden whatever isPhoto is, so as set up here the listener receives at
        // most indices 0 to 2.
        viewHolder.reset.setVisibility(View.GONE);
        viewHolder.takeSd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it sees the dialog still showing.
                iRecyclerItemClickListener.itemClick(0);
                dismiss();
            }
        });
        viewHolder.takePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iRecyclerItemClickListener.itemClick(1);
                dismiss();
            }
        });
        viewHolder.newsProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iRecyclerItemClickListener.itemClick(2);
                dismiss();
            }
        });
        viewHolder.reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iRecyclerItemClickListener.itemClick(3);
                dismiss();
            }
        });
    }

    class ViewHolder {
        @BindView(R.id.take_sd)
        LinearLayout takeSd;
        @BindView(R.id.take_phone)
        LinearLayout takePhone;
        @BindView(R.id.news_project)
        LinearLayout newsProject;
        @BindView(R.id.reset)
        LinearLayout reset;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
