/*
 * Inflates a three-line block for a name, a mobile number and an address. The text views are found
 * once in the constructor, and setAddressBean fills them; it can be called again to show another
 * address.
 */
package com.jalvonia.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonia.R;
import com.jalvonia.been.AddressBean;

/**
 * The chosen delivery address under the address row of a publish form.
 */
public class LableAddress extends LinearLayout {
    TextView nameTv;
    TextView mobileTv;
    TextView addressTv;

    public LableAddress(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_lableaddress, this);
        nameTv = findViewById(R.id.name_tv);
        mobileTv = findViewById(R.id.mobile_tv);
        addressTv = findViewById(R.id.address_tv);
    }

    public void setAddressBean(AddressBean addressBean) {
        // addressBean must not be null, and each call replaces all three texts.
        nameTv.setText(addressBean.getName());
        mobileTv.setText(addressBean.getMobile());
        addressTv.setText(addressBean.getAddressInfo());
    }
}
