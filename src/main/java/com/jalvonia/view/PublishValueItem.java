/*
 * A form row built in code with a title and a value text. The hint is set on the value view, so it
 * shows only while the value text is empty. The chainable setters return the same item so a caller
 * can configure it in one expression. ViewHolder exposes the inflated views for direct access, and
 * setClick makes the whole row clickable.
 */
package com.jalvonia.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvonia.R;

/**
 * One row of a publish form: a title and the chosen value. The hint ("必填") shows while no value
 * is chosen; a click on the row runs the listener given to setClick.
 */
public class PublishValueItem extends RelativeLayout {
    public ViewHolder viewHolder;

    public PublishValueItem(Context context, String title, String value) {
        // The three-argument form passes an empty hint, so nothing shows while the value is blank.
        this(context, title, value, "");
    }

    public PublishValueItem(Context context, String title, String value, String hint) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_publishvalueitem, this);
        viewHolder = new ViewHolder(this);
        viewHolder.titleTv.setText(title);
        viewHolder.valueTv.setHint(hint);
        value(value);
    }

    public PublishValueItem hideLine() {
        viewHolder.line.setVisibility(View.GONE);
        return this;
    }

    /**
     * Clears the hint on the value view, so an empty value then shows nothing at all.
     */
    public PublishValueItem titHint() {
        viewHolder.valueTv.setHint("");
        return this;
    }

    /**
     * Takes a colour resource id, not a colour value; it is resolved through getResources before
     * use.
     */
    public PublishValueItem setTitleColor(int colorId) {
        viewHolder.titleTv.setTextColor(getResources().getColor(colorId));
        return this;
    }

    public PublishValueItem setValueColor(int colorId) {
        viewHolder.valueTv.setTextColor(getResources().getColor(colorId));
        return this;
    }

    public PublishValueItem setClick(OnClickListener onClickListener) {
        setOnClickListener(onClickListener);
        return this;
    }

    public void value(String value) {
        viewHolder.valueTv.setText(value);
    }

    /**
     * Returns only the typed or set text, which is empty while the hint is showing. The hint
     * itself never comes back from here.
     */
    public String getValue() {
        return viewHolder.valueTv.getText().toString();
    }

    public class ViewHolder {
        public TextView titleTv;
        public TextView valueTv;
        public View line;

        ViewHolder(View view) {
            titleTv = (TextView) view.findViewById(R.id.title_tv);
            valueTv = (TextView) view.findViewById(R.id.value_tv);
            line = view.findViewById(R.id.line);
        }
    }
}
