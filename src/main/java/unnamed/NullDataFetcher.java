/*
 * A single shared CreationExtras with no entries: every key lookup returns null.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class NullDataFetcher
extends CreationExtras {
    public static final NullDataFetcher INSTANCE = new NullDataFetcher();

    @Override
    public final Object a(ExtrasKey key) {
        return null;
    }
}
