/*
 * Binds a layout made of a root RelativeLayout and one TextView to a MvvmAdapterBean, and shows
 * the bean's observable name as the TextView's text. Changes are recorded as bits in mDirtyFlags
 * under a lock on this. setBean, invalidateAll and field-change callbacks set bits and request a
 * rebind. executeBindings later takes and clears those bits, re-registers the listener on the
 * current name field and writes its value into the view. Static factories inflate or wrap a view,
 * and bind checks the root tag before constructing.
 */
package com.jalvonia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvinix.MvvmAdapterBean;
import com.jalvonia.R;

public class MvvmAdapterBind extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView ban;
    @Nullable
    private MvvmAdapterBean mBean;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4. Bit 0x1
     * marks a name-field change, 0x2 a new bean and 0x4 a full refresh, as the mapping at the end
     * lists.
     */
    private long mDirtyFlags = -1;

    public MvvmAdapterBind(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields. Slot 0 is the bean's name field, which
        // matches updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Fills an array of 2 views: index 0 is the root RelativeLayout and index 1 the TextView.
        // Their layout tags are then cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        ban = ((TextView) bindings[1]);
        this.ban.setTag(null);
        mboundView0 = ((RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the text is set even before any bean is assigned; a missing
        // bean gives null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so any pending bits are replaced by 0x4, which on its own
            // passes the 0x7 test in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the only one accepted. Any other id stores nothing and returns false.
        if (2 == variableId) {
            setBean((MvvmAdapterBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the bean, then sets bit 0x2 and requests a rebind. A null bean later clears the text
     * and drops the registration on the old name field.
     */
    public void setBean(@Nullable MvvmAdapterBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public MvvmAdapterBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBeanName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBeanName(ObservableField<String> BeanName, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which makes the base class schedule a
        // rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and clears it under the lock. Bits set while the views are updated
            // then remain for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanNameGet = null;
        android.databinding.ObservableField<java.lang.String> beanName = null;
        com.lorvinix.MvvmAdapterBean bean = mBean;

        // The 0x7 mask covers all three bits. For example, setBean leaves 0x2, and 0x2 & 0x7 = 2,
        // so the name is read again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                }
                // Registers even when beanName is null. This drops the listener on a previous
                // bean's field, so later edits to an old bean no longer mark this binding dirty.
                updateRegistration(0, beanName);


                if (beanName != null) {
                    // read bean.name.get()
                    beanNameGet = beanName.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null bean or a null name field passes null as the text.
            TextViewBindingAdapter.setText(this.ban, beanNameGet);
        }
    }

    public static MvvmAdapterBind inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Goes through DataBindingUtil with the default component, which may attach the view to
        // root when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MvvmAdapterBind inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MvvmAdapterBind)DataBindingUtil.inflate(inflater, R.layout.mvvm_adapter, root, attachToRoot, bindingComponent);
    }
    public static MvvmAdapterBind inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MvvmAdapterBind inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check below applies.
        return bind(inflater.inflate(R.layout.mvvm_adapter, null, false), bindingComponent);
    }
    public static MvvmAdapterBind bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MvvmAdapterBind bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry the tag written for the mvvm_adapter layout. A view from any
        // other layout throws RuntimeException here.
        if (!"layout/mvvm_adapter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MvvmAdapterBind(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean.name
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
