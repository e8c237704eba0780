/*
 * Forwards a click to every listener held in the picker's b collection, in iteration order, and
 * then dismisses the picker.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;

public final class DatePickerConfirmListener2 implements View.OnClickListener {
    public final com.google.android.material.datepicker.n dialog;

    public DatePickerConfirmListener2(com.google.android.material.datepicker.n picker) {
        this.dialog = picker;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        com.google.android.material.datepicker.n picker = this.dialog;
        Iterator<View.OnClickListener> it = picker.b.iterator();
        while (it.hasNext()) {
            it.next().onClick(v);
        }
        // Dismissal comes only after every listener has run.
        picker.dismiss();
    }
}
