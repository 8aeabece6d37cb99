/*
 * Supplies two strings through minPirce and maxPirce, and one untyped object through transmitData.
 */
package com.jalvonia.listeners;

public interface IDataTransmitListener {
    String minPirce();
    String maxPirce();
    Object transmitData();
}
