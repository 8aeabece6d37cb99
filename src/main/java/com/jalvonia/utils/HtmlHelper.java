package com.jalvonia.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

import java.lang.reflect.Field;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description: Html.fromHtml 的 TagHandler, gives the text of
 * {@code <myfont style='font-size:12px'>} its size (as sp) in the view's own colours.
 */
public class HtmlHelper implements Html.TagHandler {
    private static final Pattern FONT_SIZE = Pattern.compile("font-size\\s*:\\s*(\\d+(\\.\\d+)?)px");
    private final Context context;
    private final ColorStateList textColors;
    private final Stack<Integer> sizes = new Stack<>();
    private int runStart;

    public HtmlHelper(Context context, ColorStateList textColors) {
        this.context = context;
        this.textColors = textColors;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!"myfont".equalsIgnoreCase(tag)) {
            return;
        }
        // The parser may nest one myfont in another, so each run of text takes the size of the
        // innermost open tag.
        if (!sizes.isEmpty() && sizes.peek() > 0 && output.length() > runStart) {
            output.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, sizes.peek(), textColors, null),
                    runStart, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (opening) {
            sizes.push(getFontSize(xmlReader));
        } else if (!sizes.isEmpty()) {
            sizes.pop();
        }
        runStart = output.length();
    }

    /**
     * The font size, in pixels, of the tag being opened; 0 when it has none. TagHandler is not
     * given the attributes, so they are read from the parser's current element.
     */
    private int getFontSize(XMLReader xmlReader) {
        try {
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            String style = ((Attributes) attsField.get(element)).getValue("style");
            Matcher matcher = FONT_SIZE.matcher(style == null ? "" : style);
            if (matcher.find()) {
                return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        Float.parseFloat(matcher.group(1)), context.getResources().getDisplayMetrics());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
