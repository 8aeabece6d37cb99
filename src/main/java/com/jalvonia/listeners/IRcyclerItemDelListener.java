/*
 * Item click callback extended with a delete action for a list position.
 */
package com.jalvonia.listeners;

public interface IRcyclerItemDelListener extends IRecyclerItemClickListener {
    //删除点击事件
    void itemDelClick(int position);
}
