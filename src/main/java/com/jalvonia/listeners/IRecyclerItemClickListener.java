/*
 * Callback that receives a clicked item's position; two other listeners here extend it.
 */
package com.jalvonia.listeners;

public interface IRecyclerItemClickListener {
    void itemClick(int position);
}
