/*
 * Turns scroll changes of the dialog's scroll view into a boolean on the owner's view model:
 * scrolled becomes true once the vertical offset passes threshold.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class ScrollThresholdListener implements ViewTreeObserver.OnScrollChangedListener {
    public final LiveProfileDialogBinding binding;
    public final int threshold;
    public final LiveProfileDialog owner;

    public ScrollThresholdListener(LiveProfileDialog owner, LiveProfileDialogBinding binding, int threshold) {
        this.owner = owner;
        this.binding = binding;
        this.threshold = threshold;
    }

    @Override
    public final void onScrollChanged() {
        // The comparison is strict: with threshold 48, a scrollY of 48 gives false and 49 gives
        // true. It runs on every scroll change, not only when the threshold is crossed.
        this.owner.getViewModel().scrolled.setValue(this.binding.scrollView.getScrollY() > this.threshold);
    }
}
