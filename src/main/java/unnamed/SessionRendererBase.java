/*
 * Abstract base for a composition host. It declares abstract operations for composing content,
 * recording writes and snapshots, tracking observers and slots, and reporting state flags. Only
 * the locals getter and four lifecycle hooks have bodies, and all of them are defaults a subclass
 * may override.
 */
package unnamed;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.Set;
import kotlin.jvm.functions.Function2;

public abstract class SessionRendererBase {
    public abstract void addObserver(CacheEntry cacheEntry);

    public abstract void applyChanges(Set set);

    public abstract void compose(CacheEntry cacheEntry, Function2 content);

    public abstract ScopeTable composeWithContext(CacheEntry cacheEntry, ScopeInfo scopeInfo, Function2 content);

    public abstract CleanupHandle createDisposable(CleanupSource source);

    public abstract CoroutineEnv getCoroutineContext();

    /**
     * Defaults to the empty locals map, so a subclass that does not override it provides no
     * composition locals.
     */
    public CompositionLocalMap getLayoutDirection() {
        return EmptyLocals.EMPTY;
    }

    public abstract SlotStore getSlotTable();

    public abstract long getTimestamp();

    public abstract boolean isDirty();

    public abstract boolean isEnabled();

    public abstract boolean isPending();

    public abstract boolean isReady();

    /**
     * The hooks here and below are empty, so subclasses override only the ones they handle.
     */
    public void onAbandoned(ComposerImpl composerImpl) {
    }

    public void onApplied(Composer composer) {
    }

    public void onPause() {
    }

    public void onReset() {
    }

    public abstract void recordWrite(ScopeUpdate scopeUpdate);

    public abstract ScopeTable recordSnapshot(CacheEntry cacheEntry, ScopeInfo scopeInfo, ScopeTable scopeTable);

    public abstract void releaseSlot(CacheEntry cacheEntry);

    public abstract ObserverHandle registerObserver(ObserverKey observerKey);

    public abstract void removeObserver(CacheEntry cacheEntry);
}
