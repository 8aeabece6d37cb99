/*
 * Long-press callback that takes a position; it does not extend IRecyclerItemClickListener.
 */
package com.jalvonia.listeners;

public interface IRecyclerItemLongClickListener {
    //长按事件
    void longItemClick(int position);
}
