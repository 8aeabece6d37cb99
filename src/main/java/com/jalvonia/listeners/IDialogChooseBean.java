/*
 * Generic callback that hands back one chosen value of type parameter T.
 */
package com.jalvonia.listeners;

public interface IDialogChooseBean<T> {
    void onChooseBean(T bean);
}
