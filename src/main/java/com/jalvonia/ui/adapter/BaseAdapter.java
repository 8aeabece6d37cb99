/*
 * Base for this package's RecyclerView adapters, holding the context and an optional item click
 * listener that subclasses can read through getRecyclerItemClickListener. The listener stays null
 * until setItemClick is called.
 */
package com.jalvonia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.jalvonia.listeners.IRecyclerItemClickListener;

public abstract class BaseAdapter extends RecyclerView.Adapter {
    public IRecyclerItemClickListener iRecyclerItemClickListener;
    /**
     * Package-private; subclasses here keep their own field of the same name set to the same
     * context.
     */
    Context mContext;

    public BaseAdapter(Context context) {
        mContext = context;
    }

    public void setItemClick(IRecyclerItemClickListener iRecyclerItemClickListener){
        this.iRecyclerItemClickListener = iRecyclerItemClickListener;
    }

    public IRecyclerItemClickListener getRecyclerItemClickListener (){
        return this.iRecyclerItemClickListener;
    }
}
