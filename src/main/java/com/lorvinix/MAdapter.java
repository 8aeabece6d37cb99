/*
 * Generic RecyclerView adapter that inflates one given layout through data binding for every row
 * and binds each list element to one binding variable. onCreateViewHolder creates the binding and
 * stores it in the holder. onBindViewHolder passes the element at that position, cast to T, to
 * HolderView.setContent, which sets the variable and flushes the binding at once.
 */
package com.lorvinix;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * recycleView 的 adapter
 * @param <T>
 */
public class MAdapter <T> extends  RecyclerView.Adapter<MAdapter<T>.HolderView>{


    /**
     * The caller's list is kept by reference, so later changes to it need an adapter notify call
     * before they show.
     */
    public ArrayList<MRBean> mrBeans;
    public Context context;
    public int rId;
    /**
     * Id of the layout variable that receives each row's element; setVariable returns false and
     * binds nothing if the layout lacks it.
     */
    int variableId;
    LayoutInflater inflate;
    public MAdapter(Context context,LayoutInflater inflate,
                    int layoutRid,int variableId,
                    ArrayList<MRBean> mrBeans
    ){
        this.mrBeans=mrBeans;
        this.mrBeans=mrBeans;
        this.context=context;
        rId=layoutRid;
        this.inflate=inflate;
        this.variableId=variableId;
    }

    @NonNull
    @Override
    public MAdapter<T>.HolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ViewDataBinding viewDataBinding=
                DataBindingUtil.inflate(inflate,rId,parent,false );
        // The layout is inflated unattached, so getRootView() resolves to the binding's own root
        // view.
        HolderView holderView=new HolderView( viewDataBinding.getRoot().getRootView() );
        holderView.setViewDataBinding( viewDataBinding );
        return holderView;
    }

    @Override
    public void onBindViewHolder(@NonNull MAdapter<T>.HolderView holder, int position) {
        // Unchecked cast: elements are MRBean, so T and the layout variable must accept that type.
        holder.setContent( (T) mrBeans.get(position) );
    }


    @Override
    public int getItemCount() {
        return mrBeans.size();
    }


    public class HolderView extends RecyclerView.ViewHolder{
        ViewDataBinding viewDataBinding;
        public HolderView( View itemView) {
            super(itemView);
        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }

        public void setViewDataBinding(ViewDataBinding viewDataBinding) {
            this.viewDataBinding = viewDataBinding;
        }

        /**
         * executePendingBindings applies the new item immediately, so a recycled row never shows
         * its old data for a frame.
         */
        public void setContent(T t){
            viewDataBinding.setVariable(variableId ,t);
            viewDataBinding.executePendingBindings();
        }
    }

}
