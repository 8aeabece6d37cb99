/*
 * A vertical block of two price inputs, prefilled from the constructor and read back with
 * surrounding whitespace trimmed.
 */
package com.jalvonia.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalvonia.R;

/**
 * Price range of the trading filter drawer: a lowest and a highest price field.
 */
public class SpecPirceView extends LinearLayout {
    EditText minEd;
    EditText maxEd;

    public SpecPirceView(Context context, String minPirce, String maxPirce) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_specpirceview, this);
        minEd = findViewById(R.id.min_ed);
        maxEd = findViewById(R.id.max_ed);
        minEd.setText(minPirce);
        maxEd.setText(maxPirce);
    }

    public String getMinPirce() {
        // Returns the trimmed text with no number parsing, so an empty field yields an empty
        // string.
        return minEd.getText().toString().trim();
    }

    public String getMaxPirce() {
        return maxEd.getText().toString().trim();
    }
}
