package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder {
    /**
     * ref starts as null. Each instance gets its own scope from MutexLock.createLock.
     */
    public final AtomicReference ref = new AtomicReference<>(null);

    public final ReferenceHolderScope scope = MutexLock.createLock();
}
