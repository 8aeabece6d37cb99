/*
 * Lists garment sizes, each row showing a size name and an editable count with plus and minus
 * buttons. Counts are written back into the matching SizeBean. A TextWatcher keeps the text in
 * canonical integer form: empty text becomes "0", leading zeros are stripped, and text that does
 * not parse is trimmed. Only canonical text is stored in the bean. The buttons change the text,
 * and through the watcher they change the bean too. The watcher is kept in the field's tag so a
 * reused holder can detach it before binding another size.
 */
package com.jalvonia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvonia.R;
import com.jalvonia.been.CostumeSizeBean;
import com.jalvonia.utils.StringHelper;

import java.util.ArrayList;

public class PublishFactorySizeAdapter extends BaseAdapter {
    /**
     * Size beans in display order. Edits change these same objects.
     */
    ArrayList<CostumeSizeBean.SizeBean> notes;
    Context mContext;


    public PublishFactorySizeAdapter(Context context, ArrayList<CostumeSizeBean.SizeBean> notes) {
        super(context);
        mContext = context;
        this.notes = notes;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adapter_publishfactorysize_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final CostumeSizeBean.SizeBean sizeBean = notes.get(position);
        // Detach the watcher of the previously bound item before reusing this holder
        if (viewHolder.numEd.getTag() instanceof TextWatcher) {
            viewHolder.numEd.removeTextChangedListener((TextWatcher) viewHolder.numEd.getTag());
        }
        // This runs while no watcher is attached. Loading the stored value therefore writes
        // nothing back into the previous or the current bean.
        viewHolder.numEd.setText(sizeBean.getSizeValue());
        viewHolder.titleTv.setText(sizeBean.getSizeName());
        final TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Setting "0" re-enters this method with "0", which parses and matches, so "0"
                    // is then stored.
                    if (StringHelper.isEmpty(editable.toString())) {
                        viewHolder.numEd.setText("0");
                    } else if (String.valueOf(Integer.parseInt(editable.toString())).equals(editable.toString())) {
                        sizeBean.setSizeValue(editable.toString());
                    } else {
                        viewHolder.numEd.setText(String.valueOf(Integer.parseInt(editable.toString())));
                        // setText leaves the cursor at the start, so it is moved to the end.
                        viewHolder.numEd.setSelection(viewHolder.numEd.getText().toString().length());
                    }
                } catch (NumberFormatException e) {
                    // Text that is not a valid count is shortened by its last character, which
                    // re-enters this method until the text parses or becomes empty.
                    editable.delete(editable.length() - 1, editable.length());
                }
            }
        };
        viewHolder.addOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text becomes "1". Otherwise the count is parsed and incremented, so "4"
                // becomes "5". The watcher then stores the new text.
                if (StringHelper.isEmpty(viewHolder.numEd.getText().toString())) {
                    viewHolder.numEd.setText("1");
                } else {
                    int num = Integer.parseInt(viewHolder.numEd.getText().toString());
                    num = num + 1;
                    viewHolder.numEd.setText(String.valueOf(num));
                }
                viewHolder.numEd.setSelection(viewHolder.numEd.getText().toString().length());
            }
        });
        viewHolder.minusOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringHelper.isEmpty(viewHolder.numEd.getText().toString())) {
                    viewHolder.numEd.setText("0");
                } else {
                    // The count is clamped at zero, so "0" minus one gives "0" again.
                    int num = Integer.parseInt(viewHolder.numEd.getText().toString());
                    num = num - 1;
                    viewHolder.numEd.setText(num < 0 ? "0" : String.valueOf(num));
                }
                viewHolder.numEd.setSelection(viewHolder.numEd.getText().toString().length());
            }
        });

        // The watcher is attached only after the value is loaded. The tag lets the next bind of
        // this holder remove it.
        viewHolder.numEd.addTextChangedListener(tw);
        viewHolder.numEd.setTag(tw);

    }


    @Override
    public int getItemCount() {
        // The row count is the current size of the list given at construction.
        return notes.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.minus_one)
        TextView minusOne;
        @BindView(R.id.add_one)
        TextView addOne;
        @BindView(R.id.num_ed)
        EditText numEd;
        @BindView(R.id.num_layout)
        LinearLayout numLayout;
        /**
         * The row root view, kept alongside the bound fields.
         */
        View view;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }

    }

}
