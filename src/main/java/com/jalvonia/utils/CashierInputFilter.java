package com.jalvonia.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Description: 金额输入过滤: digits and one point only, at most two decimals.
 */
public class CashierInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.matches("\\d*(\\.\\d{0,2})?")) {
            return null;
        }
        // Rejects the change: deleting keeps nothing of the source, typing adds nothing.
        return source.length() == 0 ? dest.subSequence(dstart, dend) : "";
    }
}
