/*
 * Interface for setting and reading back one search string.
 */
package com.jalvonia.listeners;

public interface ISearchDataListener {
    void setSearchData(String data);

    String getSearchDta();

}
