/*
 * One horizontal row that inflates its own layout and fills in the title and unit text. Callers
 * read and write the entered text through getValue and setValue, or reach the field itself through
 * getValueEd.
 */
package com.jalvonia.view.im;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonia.R;

/**
 * An input row of the fabric base info: a title, the value field and its unit.
 */
public class LableBaseInfoEdit extends LinearLayout {
    EditText valueEd;

    public LableBaseInfoEdit(Context context, String unit, String title) {
        super(context);
        setOrientation(HORIZONTAL);
        // Inflates into this layout and attaches the children, which is why the findViewById calls
        // below find the title, unit and value views.
        LayoutInflater.from(context).inflate(R.layout.view_lablebaseinfoedit, this);
        ((TextView) findViewById(R.id.title_tv)).setText(title);
        ((TextView) findViewById(R.id.unit_tv)).setText(unit);
        valueEd = findViewById(R.id.value_ed);
    }

    public EditText getValueEd() {
        return valueEd;
    }

    public String getValue() {
        return valueEd.getText().toString();
    }

    public void setValue(String value) {
        valueEd.setText(value);
    }
}
