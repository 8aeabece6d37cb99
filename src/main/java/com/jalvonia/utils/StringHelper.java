package com.jalvonia.utils;

import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Description: 字符串帮助类
 */
public class StringHelper {

    public static boolean isEmpty(String str) {
        // Whitespace-only text counts as empty, so "  " gives true.
        return str == null || str.trim().length() == 0;
    }

    /**
     * True when any of the views holds no text.
     */
    public static boolean isEmpty(TextView... views) {
        for (TextView view : views) {
            // A null view also counts as empty, and the first empty view ends the loop.
            if (view == null || isEmpty(view.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isTrue(String str) {
        // Only "true" in any letter case and "1" are true; "yes" and "0" are false.
        return "true".equalsIgnoreCase(str) || "1".equals(str);
    }

    public static boolean isNumber(String str) {
        // Matches digits with an optional fractional part: "12" and "3.50" match, while "-1", ".5"
        // and "1." do not.
        return str != null && str.matches("\\d+(\\.\\d+)?");
    }

    public static double toDouble(String str) {
        try {
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float toFloat(String str) {
        return (float) toDouble(str);
    }

    public static int toInt(String str) {
        // The cast truncates toward zero, so "3.9" gives 3 and "-3.9" gives -3; values outside int
        // range clamp to Integer.MAX_VALUE or MIN_VALUE.
        return (int) toDouble(str);
    }

    /**
     * The text as a whole number, or fallback when it is not one (letters, decimals, too long).
     */
    public static int parseIntOr(String str, int fallback) {
        try {
            // Unlike toInt this does not trim, so " 5", "2.5" and null all give fallback.
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static long toLong(String str) {
        return (long) toDouble(str);
    }

    public static String FloatToTwo(float value) {
        // Always prints two decimals, so 3f gives "3.00"; the separator follows the default
        // locale.
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * 金额保留两位小数
     */
    public static String toPirce(String str) {
        try {
            // HALF_UP gives "2.35" for "2.345" and "2.00" for "2"; null or non-numeric text gives
            // "0.00".
            return new BigDecimal(str.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }

    /**
     * 定金: 全款的30%
     */
    public static String getFirstPirce(String str) {
        try {
            // For example, "100" gives "30.00", and "9.99" gives 2.997, which rounds up to "3.00".
            // Bad input gives "0" with no decimals, unlike toPirce.
            return new BigDecimal(str.trim()).multiply(new BigDecimal("0.3")).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }

    public static double mul(double v1, double v2) {
        // Going through Double.toString makes 0.1 times 3 give exactly 0.3 instead of the binary
        // product 0.30000000000000004.
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(String v1, String v2) {
        return mul(toDouble(v1), toDouble(v2));
    }

    public static String arrayToString(List<?> list) {
        return join(list, ",");
    }

    public static String arrayToString2(List<?> list) {
        return join(list, ";");
    }

    /**
     * The separator goes only between items, so a null or empty list gives "" and a null item is
     * written as "null".
     */
    private static String join(List<?> list, String separator) {
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            for (Object item : list) {
                if (builder.length() > 0) {
                    builder.append(separator);
                }
                builder.append(item);
            }
        }
        return builder.toString();
    }

    public static boolean isAllChinese(String str) {
        return str != null && str.matches("[\\u4e00-\\u9fa5]+");
    }

    public static boolean isContainChinese(String str) {
        return str != null && Pattern.compile("[\\u4e00-\\u9fa5]").matcher(str).find();
    }

    /**
     * 是否为支持上传的文件类型
     */
    public static boolean isContainsFileType(String path) {
        if (path == null || path.lastIndexOf('.') < 0) {
            return false;
        }
        // The extension is whatever follows the last dot, lowercased, so "a.PDF" passes and
        // "archive.tar.gz" is checked as "gz" and fails.
        String type = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        return type.matches("doc|docx|xls|xlsx|ppt|pptx|pdf|txt|jpg|jpeg|png|gif|bmp|zip|rar");
    }
}
