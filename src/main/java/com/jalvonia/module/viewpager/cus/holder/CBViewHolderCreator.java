/*
 * Generic factory interface whose one method returns a new holder.
 */
package com.jalvonia.module.viewpager.cus.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
