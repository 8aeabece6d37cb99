/*
 * Wraps one observable name, set once in the constructor, for use as an item in a bound list.
 */
package com.lorvinix;

import android.databinding.ObservableField;

public class MvvmAdapterBean {

    private final ObservableField<String> name = new ObservableField<>();

    public MvvmAdapterBean(String name) {
        this.name.set(name);
    }

    public ObservableField<String> getName() {
        return name;
    }
}
