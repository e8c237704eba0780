/*
 * LayoutCallback that does nothing. Every setter and configure call is ignored, getBounds returns
 * a new empty Rect on each call, and getOptions returns null.
 */
package unnamed;

import android.graphics.Rect;

public final class NoOpViewHelper implements LayoutCallback {
    @Override
    public final void addOptions(ImplementationOptions implementationOptions) {
    }

    @Override
    public final Rect getBounds() {
        return new Rect();
    }

    @Override
    public final void setMode(int i) {
    }

    @Override
    public final void configure(SessionConfigBuilder builder) {
    }

    @Override
    public final ImplementationOptions getOptions() {
        return null;
    }

    @Override
    public final void clearOptions() {
    }
}
