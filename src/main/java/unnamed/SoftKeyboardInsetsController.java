/*
 * Hides and shows the soft keyboard through a WindowInsetsController, using the stored controller
 * or else the host view's. When hiding without any controller, it falls back to the base
 * behaviour.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SoftKeyboardInsetsController extends TaggedHolder {
    public View hostView;
    public WindowInsetsController insetsController;

    public SoftKeyboardInsetsController(Object owner, int index) {
        super(owner, index);
    }

    @Override // unnamed.TaggedHolder
    public final void hideKeyboard() {
        WindowInsetsController windowInsetsController;
        View view = this.hostView;
        WindowInsetsController windowInsetsController2 = this.insetsController;
        // A stored controller wins over the one the host view provides; with neither, the base
        // hideKeyboard runs instead.
        if (windowInsetsController2 == null) {
            windowInsetsController = view != null ? view.getWindowInsetsController() : null;
        } else {
            windowInsetsController = windowInsetsController2;
        }
        if (windowInsetsController != null) {
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            ControllableInsetsListener controllableInsetsListener = new ControllableInsetsListener(atomicBoolean);
            windowInsetsController.addOnControllableInsetsChangedListener(controllableInsetsListener);
            // The flag is read while the listener is registered; while it is false and a host view
            // exists, the input method manager is also asked to hide input from that view's
            // window.
            if (!atomicBoolean.get() && view != null) {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // The listener is removed before the IME type is hidden, so it only serves that one
            // check.
            windowInsetsController.removeOnControllableInsetsChangedListener(controllableInsetsListener);
            windowInsetsController.hide(WindowInsets.Type.ime());
            return;
        }
        super.hideKeyboard();
    }

    @Override // unnamed.TaggedHolder
    public final void focusView() {
        WindowInsetsController windowInsetsController;
        View view = this.hostView;
        if (view != null && Build.VERSION.SDK_INT < 33) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).isActive();
        }
        WindowInsetsController windowInsetsController2 = this.insetsController;
        if (windowInsetsController2 == null) {
            windowInsetsController = view != null ? view.getWindowInsetsController() : null;
        } else {
            windowInsetsController = windowInsetsController2;
        }
        if (windowInsetsController != null) {
            windowInsetsController.show(WindowInsets.Type.ime());
        }
        // Unlike hideKeyboard, the base focusView runs whether or not a controller was found.
        super.focusView();
    }
}
