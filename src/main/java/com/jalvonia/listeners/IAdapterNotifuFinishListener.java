/*
 * Callback interface whose single method, notifFinish, takes no arguments and returns nothing.
 */
package com.jalvonia.listeners;

public interface IAdapterNotifuFinishListener {
    void notifFinish();
}
