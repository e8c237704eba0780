/*
 * Runnable that performs one of two actions on a view, chosen by mode. Mode 0 enables nested
 * scrolling, and any other mode asks the input method manager to show the soft keyboard for the
 * view.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class DeferredViewAction implements Runnable {
    public final int mode;
    public final View view;

    public DeferredViewAction(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                this.view.setNestedScrollingEnabled(true);
                return;
            default:
                // The service is looked up by the "input_method" name through the view's context.
                // The flag 1 passed to showSoftInput is InputMethodManager.SHOW_IMPLICIT.
                View view = this.view;
                ((InputMethodManager)
                                view.getContext()
                                        .getSystemService(
                                                "input_method"))
                        .showSoftInput(view, 1);
                return;
        }
    }
}
