/*
 * Sorts WorkerBean items by getLetters, with "#" first, "@" last and String.compareTo between the
 * rest.
 */
package com.jalvonia.utils;

import com.jalvonia.been.WorkerBean;

import java.util.Comparator;

/**
 * 用于汉字转拼音排序
 */
public class PinyinWorkComparator implements Comparator<WorkerBean> {

    @Override
    public int compare(WorkerBean o1, WorkerBean o2) {
        // An "@" on the left, such as "@" against "B", yields 1.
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
