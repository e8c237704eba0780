/*
 * Global-layout listener that infers soft-keyboard visibility in CrossSearchActivity from the root
 * view's visible display frame. It clears the search when the keyboard goes from shown to hidden
 * while the search field has focus, and it stores the latest visibility in activity.focused for
 * the next layout pass.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Intrinsics;

import tv.quasalia.android.CrossSearchActivity;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CrossSearchActivity activity;

    public KeyboardVisibilityListener(CrossSearchActivity crossSearchActivity) {
        this.activity = crossSearchActivity;
    }

    @Override
    public final void onGlobalLayout() {
        CrossSearchBinding binding = this.activity.binding;
        boolean keyboardVisible = false;
        if (binding != null) {
            View rootLayout = binding.rootLayout;
            rootLayout.getClass();
            // While the activity is paused or the root lacks window focus, nothing is measured and
            // focused keeps its previous value.
            if (!this.activity.paused && rootLayout.hasWindowFocus()) {
                Rect rect = new Rect();
                rootLayout.getWindowVisibleDisplayFrame(rect);
                // Example: root height 2000 px and visible bottom 1400 gives 600 > 300, so the
                // keyboard is shown; a bottom of 1900 gives 100, so it is hidden.
                int height = rootLayout.getRootView().getHeight();
                // The keyboard counts as shown when it covers more than 15% of the root height.
                if (height - rect.bottom > height * 0.15f) {
                    keyboardVisible = true;
                }
                // focused still holds the previous result here, so this clears only on a
                // shown-to-hidden change, in search mode, with search focus, and when no result
                // launch is in progress.
                if (this.activity.focused && !keyboardVisible && this.activity.inSearchMode() && (Boolean) ((MutableState) this.activity.hasSearchFocus).getValue() && !this.activity.launchingResult) {
                    this.activity.clearSearch();
                }
                this.activity.focused = keyboardVisible;
            }
        } else {
            // binding must be set before the first layout callback arrives.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
