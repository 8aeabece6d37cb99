/*
 * Single callback that hands an untyped data object to initUiDate.
 */
package com.jalvonia.listeners;

public interface IUIFromDataListener {
    void initUiDate(Object data);
}
