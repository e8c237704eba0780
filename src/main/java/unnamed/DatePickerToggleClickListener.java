/*
 * Click listener that toggles field g of the held picker: when g is 2 it calls D(1), when g is 1
 * it calls D(2), and any other value is left alone.
 */
package unnamed;

import android.view.View;

public final class DatePickerToggleClickListener implements View.OnClickListener {
    public final com.google.android.material.datepicker.m picker;

    public DatePickerToggleClickListener(com.google.android.material.datepicker.m picker) {
        this.picker = picker;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        com.google.android.material.datepicker.m picker = this.picker;
        int mode = picker.g;
        if (mode == 2) {
            picker.D(1);
        } else if (mode == 1) {
            picker.D(2);
        }
    }
}
