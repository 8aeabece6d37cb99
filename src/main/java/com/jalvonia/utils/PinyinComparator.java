/*
 * Sorts FollowListBean items by getLetters, putting "#" before all other letters, "@" after them,
 * and using String.compareTo otherwise.
 */
package com.jalvonia.utils;

import com.jalvonia.been.FollowListBean;

import java.util.Comparator;

/**
 * 用于汉字转拼音排序
 */
public class PinyinComparator implements Comparator<FollowListBean> {

    @Override
    public int compare(FollowListBean o1, FollowListBean o2) {
        if (o1.getLetters().equals("@")
                || o2.getLetters().equals("#")) {
            return 1;//"#"排在最前，"@"排在最后
        } else if (o1.getLetters().equals("#")
                || o2.getLetters().equals("@")) {
            return -1;
        } else {
            // For "A" against "B" this is negative, so "A" comes first.
            return o1.getLetters().compareTo(o2.getLetters());
        }
    }

}
