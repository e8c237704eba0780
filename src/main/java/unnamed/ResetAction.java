package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
    public final int variant;
    public final CacheStore target;

    public ResetAction(CacheStore cacheStore, int variant) {
        this.variant = variant;
        this.target = cacheStore;
    }

    @Override
    public final Object invoke() {
        // Every variant, 0 or any other value, clears the target and returns Unit.
        switch (this.variant) {
            case 0:
                this.target.clear();
                return Unit.INSTANCE;
            default:
                this.target.clear();
                return Unit.INSTANCE;
        }
    }
}
