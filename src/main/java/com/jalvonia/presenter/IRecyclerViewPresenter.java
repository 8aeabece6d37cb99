/*
 * Declares paged list-loading calls that take a page number, page size, context, URL and string
 * parameters.
 */
package com.jalvonia.presenter;

import android.content.Context;

import java.util.Map;

public interface IRecyclerViewPresenter {
    //获取列表数据
    void loadData(int page,int pageSize, Context context, String url, Map<String,String> paramsMap);
    void loadDataGet(int page,int pageSize, Context context, String url, Map<String,String> paramsMap);


}
