/*
 * Receives the date chosen in CustomTimePicker when the finish button is tapped.
 */
package com.brisanor.cloud_memory.widget.time_picker;

import java.util.Date;

public interface OnTimeChooseListener {

    void onTimeSelect(Date date);
}
