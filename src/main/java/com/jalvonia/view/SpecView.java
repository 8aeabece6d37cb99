/*
 * Builds a grid of option chips, three per row, from the facet map, and keeps each chip's colours
 * in step with the select value of its backing map. options is the very list held in the facet
 * map. toggle therefore writes selections straight into the caller's data, which is how the chosen
 * filters get back out.
 */
package com.jalvonia.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonia.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * One facet of the trading filter drawer. The map holds facet_fieldsName and facet_result, a list
 * of {name, select} options; a tap flips select between "0" and "1" in those maps, which the list
 * screen reads back. A single-choice facet keeps at most one option selected.
 */
public class SpecView extends LinearLayout {
    /**
     * The number of chips per row. Both the row break on i % COLUMNS and the spacer fill depend on
     * it.
     */
    private static final int COLUMNS = 3;
    ArrayList<Map<String, String>> options;
    ArrayList<TextView> optionTvs = new ArrayList<>();
    boolean single;

    public SpecView(Context context, Map<String, Object> map) {
        this(context, map, false);
    }

    public SpecView(Context context, Map<String, Object> map, boolean single) {
        super(context);
        this.single = single;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_specview, this);
        ((TextView) findViewById(R.id.title_tv)).setText((String) map.get("facet_fieldsName"));
        LinearLayout optionLayout = findViewById(R.id.option_layout);
        options = (ArrayList<Map<String, String>>) map.get("facet_result");
        // With no facet_result the title still shows but no chips are built. options then stays
        // null and no chip exists to call toggle or show.
        if (options == null) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = null;
        for (int i = 0; i < options.size(); i++) {
            // Starts a new row at index 0, 3, 6 and so on. For example, seven options give rows of
            // 3, 3 and 1.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                optionLayout.addView(row);
            }
            TextView tv = new TextView(context);
            tv.setText(options.get(i).get("name"));
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setPadding(0, (int) (6 * density), 0, (int) (6 * density));
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            lp.setMargins((int) (4 * density), (int) (4 * density), (int) (4 * density), (int) (4 * density));
            // The tag carries the option index. That index is the same in options and in
            // optionTvs, because both are filled in one pass in list order.
            tv.setTag(i);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle((Integer) v.getTag());
                }
            });
            row.addView(tv, lp);
            optionTvs.add(tv);
        }
        // Fill the last row so every cell keeps a third of the width.
        while (row != null && row.getChildCount() < COLUMNS) {
            // Blank spacers with weight 1 take the empty slots. A last row holding one chip gets
            // two spacers, so the chip keeps a third of the width.
            row.addView(new View(context), new LayoutParams(0, 0, 1f));
        }
        // Paints the starting state from any select values already present in the maps.
        for (int i = 0; i < options.size(); i++) {
            show(i);
        }
    }

    private void toggle(int index) {
        // Any value other than "1", including a missing key, counts as unselected, so a tap on
        // such an option selects it.
        boolean select = !"1".equals(options.get(index).get("select"));
        // In single mode, every option is cleared before the tapped one is set. Deselecting skips
        // this and changes only the tapped option, so a single-choice facet can end with nothing
        // selected.
        if (single && select) {
            for (int i = 0; i < options.size(); i++) {
                options.get(i).put("select", "0");
                show(i);
            }
        }
        options.get(index).put("select", select ? "1" : "0");
        show(index);
    }

    private void show(int index) {
        boolean select = "1".equals(options.get(index).get("select"));
        TextView tv = optionTvs.get(index);
        tv.setTextColor(getResources().getColor(select ? R.color.white : R.color.color_333333));
        tv.setBackgroundColor(getResources().getColor(select ? R.color.color_ec9b00 : R.color.color_efefef));
    }
}
