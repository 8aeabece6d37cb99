/*
 * Search contract: set and read a query string, pass a parameter map, and start the search.
 */
package com.jalvonia.listeners;

import java.util.HashMap;

public interface ISearchListener {
    void setSearchStr(String data);

    String getSearchStr();

    void screenHasMap(HashMap<String,String> params);

    void startSearch();

}
