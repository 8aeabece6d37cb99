/*
 * Sorts PublishTargetBean items by getLetters: "#" goes first, "@" goes last, and other values
 * follow String.compareTo.
 */
package com.jalvonia.utils;

import com.jalvonia.been.PublishTargetBean;

import java.util.Comparator;

/**
 * 用于汉字转拼音排序
 */
public class PinyinTargetComparator implements Comparator<PublishTargetBean> {

    @Override
    public int compare(PublishTargetBean o1, PublishTargetBean o2) {
        // getLetters must be non-null on both sides, because equals is called on each of them.
        if (o1.getLetters().equals("@")
                || o2.getLetters().equals("#")) {
            return 1;//"#"排在最前，"@"排在最后
        } else if (o1.getLetters().equals("#")
                || o2.getLetters().equals("@")) {
            return -1;
        } else {
            return o1.getLetters().compareTo(o2.getLetters());
        }
    }

}
