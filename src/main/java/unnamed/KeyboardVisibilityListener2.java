/*
 * Global-layout listener with two behaviours, chosen by which constructor is used. Mode 0 compares
 * the window's visible frame with the view height to track whether the soft keyboard is shown, and
 * refreshes the target when it goes from shown to hidden. Mode 1 passes each layout pass to
 * com.applovin.impl.a1.j together with the view and the frame layout.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.runtime.MutableState;

public final class KeyboardVisibilityListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final View view;
    public final Object data;
    public final int mode;

    public KeyboardVisibilityListener2(@NonNull final View view, @NonNull final Refreshable2 target, @NonNull final MutableState data) {
        this.mode = 0;
        this.view = view;
        this.target = target;
        this.data = data;
    }

    public KeyboardVisibilityListener2(@NonNull final com.applovin.impl.a1 target, @NonNull final View view, @NonNull final FrameLayout data) {
        this.mode = 1;
        this.target = target;
        this.view = view;
        this.data = data;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.mode) {
            case 0: {
                Refreshable2 refreshable = (Refreshable2) this.target;
                MutableState keyboardShown = (MutableState) this.data;
                Rect rect = new Rect();
                this.view.getWindowVisibleDisplayFrame(rect);
                int height = this.view.getHeight();
                // the keyboard counts as shown when it covers more than 15% of the view
                boolean shown;
                // Example: a view height of 2000 with a visible bottom of 1400 leaves 600 > 300,
                // so shown. A bottom of 1900 leaves 100, so not shown.
                if (height - rect.bottom > height * 0.15) {
                    shown = true;
                } else {
                    shown = false;
                }
                // Refresh runs only on a shown-to-hidden change, so repeated layouts while the
                // keyboard is down do not refresh again. The state is written after the check so
                // that the change is seen first. The state must already hold a Boolean, since its
                // value is unboxed.
                if ((Boolean) keyboardShown.getValue() && !shown) {
                    Refreshable2.refresh(refreshable);
                }
                keyboardShown.setValue(shown);
                return;
            }
            default:
                com.applovin.impl.a1.j((com.applovin.impl.a1)this.target, this.view, (FrameLayout)this.data);
                return;
        }
    }
}
