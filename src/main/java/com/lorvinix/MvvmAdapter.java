/*
 * RecyclerView adapter whose rows use the mvvm_adapter data-binding layout. onCreateViewHolder
 * inflates a MvvmAdapterBind and wraps it in a RecyclerViewHolder. onBindViewHolder takes that
 * binding back, sets the row's bean, tags the root view with its position and flushes the binding
 * immediately.
 */
package com.lorvinix;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalvonia.R;
import com.jalvonia.databinding.MvvmAdapterBind;

import java.util.List;

/**
 * rv adapter
 * 使用了mvvm的dataBinding布局
 */
public class MvvmAdapter extends RecyclerView.Adapter<MvvmAdapter.RecyclerViewHolder> {

    /**
     * Held by reference; changes made by the caller need an adapter notify call to appear.
     */
    private List<MvvmAdapterBean> data;
    public MvvmAdapter(List<MvvmAdapterBean> data){
        this.data = data;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //通过DataBindingUtil.inflate()获取与item的布局绑定的ItemViewMvvmBinding
        MvvmAdapterBind itemMvvmBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                                R.layout.mvvm_adapter,parent,false);
        return new RecyclerViewHolder(itemMvvmBinding);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        MvvmAdapterBind itemMvvmBinding = holder.getBinding();
        MvvmAdapterBean userBean = data.get(position);

        itemMvvmBinding.setBean(userBean);
        // The tag keeps the position at bind time, so it goes stale if rows move without being
        // rebound.
        itemMvvmBinding.getRoot().setTag(position);
        //执行executePendingBindings()方法。可以使DataBinding立即执行绑定，不然会有延迟绑定的效果
        itemMvvmBinding.executePendingBindings();

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return data == null ? 0 : data.size();
    }

    /**
     * Keeps the row's binding so onBindViewHolder can reuse it without looking up views again.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder{

        MvvmAdapterBind itemMvvmBinding;
        public RecyclerViewHolder(MvvmAdapterBind itemMvvmBinding) {
            //RecyclerViewHolder代表的是每个列表项相应的对象，
            // 而itemViewSimpleBinding.getRoot()则是列表项视图
            super(itemMvvmBinding.getRoot());
            this.itemMvvmBinding = itemMvvmBinding;
        }

        public MvvmAdapterBind getBinding() {
            return itemMvvmBinding;
        }

        public void setBinding(MvvmAdapterBind itemMvvmBinding) {
            this.itemMvvmBinding = itemMvvmBinding;
        }
    }
}
