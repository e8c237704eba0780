/*
 * Click handler for a Material date picker that dismisses the picker when the collection it
 * iterates on that picker is empty.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;

public final class DatePickerConfirmListener implements View.OnClickListener {
    public final com.google.android.material.datepicker.n picker;

    public DatePickerConfirmListener(com.google.android.material.datepicker.n datePicker) {
        this.picker = datePicker;
    }

    @Override
    public void onClick(View view) {
        com.google.android.material.datepicker.n picker = this.picker;
        Iterator it = picker.a.iterator();
        // With a first element present, control never reaches dismiss below.
        if (it.hasNext()) {
            if (it.next() == null) {
                picker.C().getClass();
                throw null;
            }
            MultiRoleHelper.throwClassCastException();
            return;
        }
        picker.dismiss();
    }
}
