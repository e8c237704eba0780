/*
 * Holds an AtomicReference that starts as null and a coroutine Mutex created unlocked.
 */
package unnamed;

import kotlinx.coroutines.sync.MutexKt;
import kotlinx.coroutines.sync.Mutex;
import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder {
    public final AtomicReference ref = new AtomicReference<>(null);

    public final Mutex scope = MutexKt.Mutex(false);
}
