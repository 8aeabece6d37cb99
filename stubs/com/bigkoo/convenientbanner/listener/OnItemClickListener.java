/*
 * Stand-in for com.bigkoo.convenientbanner's OnItemClickListener (not served): told which banner
 * page was clicked.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
