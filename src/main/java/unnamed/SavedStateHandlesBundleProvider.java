/*
 * Saves and restores a combined Bundle for the handles reached through handlesProvider.
 * restoreState merges earlier state with the bundle consumed from the owner, at most once until
 * the next save. a() writes that state plus each handle's non-empty bundle and re-arms
 * restoration.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;

public final class SavedStateHandlesBundleProvider implements bxa {
    public boolean isRestored;
    public Bundle restoredState;
    public final b2c handlesProvider;
    public final cxa savedStateOwner;

    public SavedStateHandlesBundleProvider(cxa savedStateRegistryOwner, edd viewModelStoreOwner) {
        savedStateRegistryOwner.getClass();
        this.savedStateOwner = savedStateRegistryOwner;
        // The handles map is reached only through getValue of this provider, which is built from
        // the view-model store owner.
        this.handlesProvider = new b2c(new DeferredInvoker(viewModelStoreOwner, 28));
    }

    @Override
    public final Bundle a() {
        Bundle savedBundle = ve9.r(Arrays.copyOf(new Pair[0], 0));
        Bundle bundle = this.restoredState;
        if (bundle != null) {
            savedBundle.putAll(bundle);
        }
        for (Map.Entry entry : (Set<Map.Entry>) ((zwa) this.handlesProvider.getValue()).b.entrySet()) {
            String key = (String) entry.getKey();
            Bundle handleState = ((gy1) ((uwa) entry.getValue()).b.f).a();
            // Empty handle bundles are left out, so a handle without state adds no key; a key also
            // present in restoredState is overwritten.
            if (!handleState.isEmpty()) {
                key.getClass();
                savedBundle.putBundle(key, handleState);
            }
        }
        // Clearing the flag lets the next restoreState read from the owner again.
        this.isRestored = false;
        return savedBundle;
    }

    public final void restoreState() {
        if (this.isRestored) {
            return;
        }
        Bundle consumedState = this.savedStateOwner.a("androidx.lifecycle.internal.SavedStateHandlesProvider");
        Bundle mergedState = ve9.r(Arrays.copyOf(new Pair[0], 0));
        Bundle bundle = this.restoredState;
        if (bundle != null) {
            mergedState.putAll(bundle);
        }
        if (consumedState != null) {
            // Applied after restoredState, so on a duplicate key the consumed value wins.
            mergedState.putAll(consumedState);
        }
        this.restoredState = mergedState;
        this.isRestored = true;
        zwa handlesStore = (zwa) this.handlesProvider.getValue();
    }
}
