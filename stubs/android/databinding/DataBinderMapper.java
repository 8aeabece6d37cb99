/*
 * Stand-in for the data-binding runtime's DataBinderMapper (com.android.databinding:library is not
 * served): turns an inflated layout into its generated binding. The app's DataBinderMapperImpl
 * extends it.
 */
package android.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
