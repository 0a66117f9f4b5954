/*
 * Groups the listener interfaces for dialog button clicks and item clicks. Each one passes a
 * caller-chosen value of type T along with the clicked view, so one listener can tell dialogs or
 * purposes apart.
 */
package com.brisanor.cloud_memory.widget.normal_dialog;

import android.view.View;

public class DialogInterface {

    public interface OnLeftAndRightClickListener<T> {

        /**
         * 点击左边按钮
         *
         * @param view
         */
        void clickLeftButton(T type, View view);

        /**
         * 点击右边按钮
         *
         * @param view
         */
        void clickRightButton(T type, View view);


    }

    public interface OnSingleClickListener<T> {

        /**
         * 点击单独按钮
         *
         * @param view
         */
        void clickSingleButton(T type, View view);

    }

    /**
     * item的点击事件
     */
    interface OnItemClickListener<T> {

        /**
         * Package-private, so only classes in this package can implement it; position identifies
         * the clicked item.
         */
        void onItemClick(T type, View view, int position);
    }
}
