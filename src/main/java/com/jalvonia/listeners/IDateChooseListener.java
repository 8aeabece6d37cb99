/*
 * Callback that receives a chosen date as one full date string.
 */
package com.jalvonia.listeners;

public interface IDateChooseListener {
    void chooseDate(String fullDate);
}
