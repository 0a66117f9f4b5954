/*
 * Receives the trimmed, validated text from InputDialog's commit button.
 */
package com.brisanor.cloud_memory.widget.normal_dialog;

public interface OnInputListener {
    void onResult(String count);
}
