package unnamed;

import kotlin.collections.CollectionsKt;

public final class DefaultConfig extends zw6 {
    /**
     * Only sets b to CollectionsKt.emptyList(); everything else keeps what zw6 sets.
     */
    public DefaultConfig() {
        b = CollectionsKt.emptyList();
    }
}
