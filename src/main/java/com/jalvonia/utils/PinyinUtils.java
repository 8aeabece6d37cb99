/*
 * Turns text into lowercase pinyin without tones, one character at a time, so that names can be
 * sorted by sound. Any character that the converter cannot map, or that raises a format error, is
 * copied through unchanged.
 */
package com.jalvonia.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Description: 汉字转拼音, used to sort names by their first letter. Other characters are kept.
 */
public class PinyinUtils {

    public static String getPingYin(String str) {
        if (str == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // ü is written as v, so each pinyin syllable comes out in plain ASCII letters.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder builder = new StringBuilder();
        // Only leading and trailing whitespace is trimmed; inner spaces pass through as
        // themselves.
        for (char c : str.trim().toCharArray()) {
            try {
                String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
                if (pinyins != null && pinyins.length > 0) {
                    // A character with several readings contributes only its first listed reading.
                    builder.append(pinyins[0]);
                } else {
                    builder.append(c);
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
