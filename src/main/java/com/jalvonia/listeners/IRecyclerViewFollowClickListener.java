/*
 * Item click callback extended with a follow action for a list position.
 */
package com.jalvonia.listeners;

public interface IRecyclerViewFollowClickListener extends  IRecyclerItemClickListener{
    void itemFollow(int position);
}
