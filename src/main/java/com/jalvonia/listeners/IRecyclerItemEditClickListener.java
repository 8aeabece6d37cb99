/*
 * Stand-alone edit callback that identifies the item only by its position.
 */
package com.jalvonia.listeners;

public interface IRecyclerItemEditClickListener {

    void itemEditClick(int position);

}
