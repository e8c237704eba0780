package unnamed;

import kotlin.jvm.functions.Function0;

import tv.quasalia.util.GiftResourceManager;

/**
 * The value a LazyValue builds on first use, by kind: kind 11, the only one created, is the app's
 * gift resource manager (GiftViewModel2.resourceManager).
 */
public final class IndexedSupplier implements Function0<Object> {
    public final int kind;

    public IndexedSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return GiftResourceManager.getInstance();
    }
}
