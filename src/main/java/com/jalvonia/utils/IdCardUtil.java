/*
 * Validates a resident ID number with checks of rising cost: the shape, the region prefix, the
 * birth date, and then the check digit for 18-digit numbers. The constructor trims and upper-cases
 * the input, so a lowercase x passes. A null input becomes an empty string, which fails the shape
 * check with 1.
 */
package com.jalvonia.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Description: 居民身份证号码校验 (18位, 及旧的15位). isCorrect() returns 0 for a valid number,
 * else 1 wrong length or characters, 2 unknown region, 3 impossible birth date, 4 wrong check
 * digit.
 */
public class IdCardUtil {
    /**
     * Each of the first 17 digits is multiplied by its weight; the sum mod 11 indexes CHECK_CODES
     * to give the expected last character.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";
    /**
     * The looked-up prefix is wrapped in commas as well, so only a whole two-digit entry can
     * match.
     */
    private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

    private final String idCard;

    public IdCardUtil(String idCard) {
        this.idCard = idCard == null ? "" : idCard.trim().toUpperCase();
    }

    public int isCorrect() {
        String birthday;
        if (idCard.matches("\\d{17}[\\dX]")) {
            birthday = idCard.substring(6, 14);
        } else if (idCard.matches("\\d{15}")) {
            // Old 15-digit numbers hold a two-digit year, which is read as 19xx.
            birthday = "19" + idCard.substring(6, 12);
        } else {
            return 1;
        }
        if (!PROVINCES.contains("," + idCard.substring(0, 2) + ",")) {
            return 2;
        }
        if (!isDate(birthday)) {
            return 3;
        }
        if (idCard.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
            }
            // e.g. a weighted sum of 200 gives 200 % 11 = 2, so the last character must be X.
            if (CHECK_CODES.charAt(sum % 11) != idCard.charAt(17)) {
                return 4;
            }
        }
        return 0;
    }

    private boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects dates such as 19990230 instead of rolling them over into
        // March.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            // Years before 1900 and dates after today are rejected as impossible birth dates.
            return Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900 && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
