package unnamed;

import tv.quasalia.android.LiveActivity;

/**
 * Wraps a LiveActivity for use where a LiveActivityProvider is expected.
 */
public final class ProviderHolder implements LiveActivityProvider {
    public final LiveActivity provider;

    public ProviderHolder(LiveActivity provider) {
        this.provider = provider;
    }
}
