/*
 * Adapts ScrollListener to the platform ScrollFeedbackProvider, forwarding scroll-limit and
 * scroll-progress events with their arguments unchanged.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackWrapper implements ScrollListener {
    public final ScrollFeedbackProvider provider;

    public ScrollFeedbackWrapper(NestedScrollView nestedScrollView) {
        // One provider is created per wrapper and stays bound to this NestedScrollView.
        this.provider = ScrollFeedbackProvider.createProvider(nestedScrollView);
    }

    @Override
    public final void onScrollLimit(int deviceId, int source, int axis, boolean isStart) {
        this.provider.onScrollLimit(deviceId, source, axis, isStart);
    }

    @Override
    public final void onScrollProgress(int deviceId, int source, int axis, int delta) {
        this.provider.onScrollProgress(deviceId, source, axis, delta);
    }
}
