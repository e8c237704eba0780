/*
 * Overrides two callbacks of the datepicker class g so that each outcome is written into a
 * SingleDateSelector and then forwarded to a listener. a() copies the current error of the error
 * layout into the selector's field a and calls listener.a(). b() stores the selection, which may
 * be null, in field b, clears a, and passes the stored value to listener.b.
 */
package unnamed;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

public final class DateTextWatcher extends com.google.android.material.datepicker.g {
    public final SingleDateSelector selector;
    public final cw7 listener;
    /**
     * Holds the constructor's errorLayout argument, not textInputLayout, which goes only to the
     * superclass.
     */
    public final TextInputLayout inputLayout;

    public DateTextWatcher(SingleDateSelector singleDateSelector, String formatString, SimpleDateFormat dateFormat, TextInputLayout textInputLayout, CalendarConstraints constraints, cw7 selectionListener, TextInputLayout errorLayout) {
        super(formatString, dateFormat, textInputLayout, constraints);
        this.selector = singleDateSelector;
        this.listener = selectionListener;
        this.inputLayout = errorLayout;
    }

    @Override // com.google.android.material.datepicker.g
    public final void a() {
        // The error is read at call time, so the selector receives whatever error that layout
        // shows at that moment.
        CharSequence error = this.inputLayout.getError();
        SingleDateSelector singleDateSelector = this.selector;
        singleDateSelector.a = error;
        this.listener.a();
    }

    @Override // com.google.android.material.datepicker.g
    public final void b(Long selection) {
        SingleDateSelector singleDateSelector = this.selector;
        if (selection == null) {
            singleDateSelector.b = null;
        } else {
            singleDateSelector.b = selection;
        }
        // Clearing a after storing the selection drops any error left by an earlier a() call.
        singleDateSelector.a = null;
        this.listener.b(singleDateSelector.b);
    }
}
