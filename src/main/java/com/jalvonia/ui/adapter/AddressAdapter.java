/*
 * Shows a list of AddressBean rows with name, mobile and address, and switches tap behaviour by
 * the isExit flag. setExit toggles the mode and redraws every row, so the check icons appear or
 * hide at once. The adapter keeps the caller's list itself, and the check state lives on each
 * bean, so a selection survives rebinding and scrolling.
 */
package com.jalvonia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvonia.R;
import com.jalvonia.been.AddressBean;
import com.jalvonia.listeners.IRecyclerItemClickListener;

import java.util.ArrayList;

/**
 * Address list. In edit mode a tap checks the row (one at a time) for deletion; otherwise it is
 * reported to the listener.
 */
public class AddressAdapter extends BaseAdapter {
    Context mContext;
    ArrayList<AddressBean> notes;
    IRecyclerItemClickListener listener;
    /**
     * Edit-mode flag; false means taps go to the listener.
     */
    boolean isExit = false;

    public AddressAdapter(Context mContext, ArrayList<AddressBean> notes, IRecyclerItemClickListener listener) {
        super(mContext);
        this.mContext = mContext;
        this.notes = notes;
        this.listener = listener;
    }

    public boolean getExit() {
        return isExit;
    }

    public void setExit(boolean exit) {
        isExit = exit;
        // Redraws all rows, since every row's check-icon visibility depends on this flag.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // notes is the caller's list, not a copy; changes to it need a notify call before rows
        // show them.
        final AddressBean addressBean = notes.get(position);
        viewHolder.nameTv.setText(addressBean.getName());
        viewHolder.mobileTv.setText(addressBean.getMobile());
        viewHolder.addressTv.setText(addressBean.getAddressInfo());
        viewHolder.checkImg.setVisibility(isExit ? View.VISIBLE : View.GONE);
        // The icon tracks the bean's state even while hidden, so it is already correct when edit
        // mode shows it.
        viewHolder.checkImg.setImageResource(addressBean.isCheck() ? R.drawable.btn_select_highlighted : R.drawable.btn_select);
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExit) {
                    // The new state is computed before clearing, because clearing first would make
                    // the tapped row read unchecked too. Example: A is checked and A is tapped, so
                    // check is false, all rows are cleared and A stays false, leaving nothing
                    // selected; if B is tapped instead, check is true, A is cleared and B is set.
                    boolean check = !addressBean.isCheck();
                    for (AddressBean bean : notes) {
                        bean.setCheck(false);
                    }
                    addressBean.setCheck(check);
                    notifyDataSetChanged();
                } else if (listener != null) {
                    // position is the value captured when this row was bound.
                    listener.itemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    /**
     * Caches the row's views once per holder; view is the row root that receives the tap listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView checkImg;
        TextView nameTv;
        TextView mobileTv;
        TextView addressTv;
        View view;

        ViewHolder(View view) {
            super(view);
            checkImg = (ImageView) view.findViewById(R.id.check_img);
            nameTv = (TextView) view.findViewById(R.id.name_tv);
            mobileTv = (TextView) view.findViewById(R.id.mobile_tv);
            addressTv = (TextView) view.findViewById(R.id.address_tv);
            this.view = view;
        }
    }
}
