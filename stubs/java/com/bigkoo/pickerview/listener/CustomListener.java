// Stand-in for Android-PickerView CustomListener: lets the app wire its custom layout's views.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
