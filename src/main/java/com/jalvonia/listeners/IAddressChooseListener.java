/*
 * Callback that receives a chosen address as separate province, city, county and detail strings.
 */
package com.jalvonia.listeners;

public interface IAddressChooseListener {
    void onAddressValue(String province, String city, String county, String address);
}
