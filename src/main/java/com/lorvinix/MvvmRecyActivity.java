/*
 * Activity that only calls the superclass onCreate, setting no content view and adding no
 * behaviour of its own.
 */
package com.lorvinix;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class MvvmRecyActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
