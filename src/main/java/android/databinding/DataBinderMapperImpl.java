/*
 * Looks up the generated binding class for a layout id and binds the given view through it with
 * the binding component.
 */
package android.databinding;

import android.view.View;

import com.jalvonia.R;
import com.jalvonia.databinding.MHome;
import com.jalvonia.databinding.MvvmAdapterBind;

/**
 * The layouts that have a generated binding, by layout id.
 */
class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.m_homeactivity) {
            return MHome.bind(view, bindingComponent);
        } else if (layoutId == R.layout.mvvm_adapter) {
            return MvvmAdapterBind.bind(view, bindingComponent);
        }
        // Any layout other than the two checked above gets null.
        return null;
    }
}
