/*
 * Callback that receives the position of a clicked item.
 */
package com.jalvonia.module.viewpager.cus.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
