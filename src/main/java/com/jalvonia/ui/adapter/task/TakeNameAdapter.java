/*
 * Shows a list of people, each row with a name and a check icon. It applies the selection rules by
 * setting isSelect directly on the beans in the caller's list, so the caller reads the chosen
 * people back from that same list. Each tap changes the beans first and then redraws every row.
 */
package com.jalvonia.ui.adapter.task;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvonia.R;
import com.jalvonia.been.TaskNameBean;
import com.jalvonia.ui.adapter.BaseAdapter;
import com.jalvonia.ui.adapter.CardViewHolder;

import java.util.List;

/**
 * Person filter of the task screen. Row 0 is the catch-all "全部": choosing it clears the others,
 * choosing a person clears it, and clearing the last person brings it back.
 */
public class TakeNameAdapter extends BaseAdapter {
    Context mContext;
    List<TaskNameBean> notes;

    public TakeNameAdapter(Context mContext, List<TaskNameBean> notes) {
        super(mContext);
        this.mContext = mContext;
        this.notes = notes;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CardViewHolder viewHolder = (CardViewHolder) holder;
        final TaskNameBean bean = notes.get(position);
        viewHolder.nameTv.setText(bean.getUserName());
        viewHolder.checkImg.setVisibility(View.VISIBLE);
        // The icon reflects the bean's own flag, so rows that are recycled after a redraw show the
        // current state.
        viewHolder.checkImg.setImageResource(bean.isSelect() ? R.drawable.btn_select_highlighted : R.drawable.btn_select);
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping row 0 clears every bean and then sets row 0, so it stays selected even
                // when tapped while already selected.
                if (position == 0) {
                    for (TaskNameBean item : notes) {
                        item.setSelect(false);
                    }
                    bean.setSelect(true);
                } else {
                    bean.setSelect(!bean.isSelect());
                    boolean any = false;
                    // The scan starts at 1 so that the catch-all row is ignored. Example with [全部,
                    // A, B] and only A selected: tapping A clears A, no person is left, and row 0
                    // is selected again. Tapping B instead sets B, finds a person selected, and
                    // clears row 0.
                    for (int i = 1; i < notes.size(); i++) {
                        any = any || notes.get(i).isSelect();
                    }
                    notes.get(0).setSelect(!any);
                }
                // A single tap can change row 0 and the tapped row, or every row, so the whole
                // list is redrawn.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }
}
