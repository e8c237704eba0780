/*
 * Zero-argument function that, on each invoke, resolves a ViewModelStoreOwner from a Lazy and
 * returns either its ViewModelStore or its creation extras, chosen by the index fixed at
 * construction. Even indices 0 through 28 return the store. Odd indices 1 through 27 and every
 * other value, including negatives and values above 28, take the extras path. The extras path
 * falls back to ud2.b when the owner lacks a default factory or supplies null extras. The owner is
 * obtained only when invoke runs, not at construction.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    /**
     * Chosen once in the constructor, so a given instance always returns the same kind of value.
     */
    public final int index;
    /**
     * Read through getValue on every call; suppliers built over the same Lazy work with whatever
     * owner it yields.
     */
    public final Lazy ownerLazy;

    public ViewModelStoreSupplier(Lazy lazy, int index) {
        // Arity zero matches Function0, since invoke takes no arguments.
        super(0);
        this.index = index;
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        // Starts null so the extras branches can tell that no default-factory owner supplied a
        // value.
        CreationExtras creationExtras = null;
        Lazy lazy = this.ownerLazy;
        switch (index) {
            case 0:
                // Store branch: a Lazy that yields a non-owner fails here with a
                // ClassCastException.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
                return viewModelStore;
            case 1:
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) lazy.getValue();
                // Owners without a default factory skip the extras lookup and leave creationExtras
                // null.
                HasDefaultViewModelProviderFactory defaultViewModelOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
                if (defaultViewModelOwner != null) {
                    creationExtras = defaultViewModelOwner.getDefaultViewModelCreationExtras();
                }
                // Null extras, whether missing or returned as null, give ud2.b; non-null extras
                // are returned unchanged.
                return creationExtras == null ? ud2.b : creationExtras;
            // Index 2 repeats index 0: the store lookup with no other state read or written.
            case 2:
                ViewModelStore viewModelStore2 = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
                return viewModelStore2;
            // Index 3 repeats index 1; the only difference between paired indices is the branch
            // they select.
            case 3:
                ViewModelStoreOwner viewModelStoreOwner2 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory defaultViewModelOwner2 = viewModelStoreOwner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner2 : null;
                if (defaultViewModelOwner2 != null) {
                    creationExtras = defaultViewModelOwner2.getDefaultViewModelCreationExtras();
                }
                return creationExtras == null ? ud2.b : creationExtras;
            // Each case returns directly, so no case falls through into the next one.
            case 4:
                ViewModelStore viewModelStore3 = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
                return viewModelStore3;
            // Index 5 takes the extras path, so creationExtras is assigned only inside this
            // branch.
            case 5:
                ViewModelStoreOwner viewModelStoreOwner3 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory defaultViewModelOwner3 = viewModelStoreOwner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner3 : null;
                if (defaultViewModelOwner3 != null) {
                    creationExtras = defaultViewModelOwner3.getDefaultViewModelCreationExtras();
                }
                return creationExtras == null ? ud2.b : creationExtras;
            // Index 6 gives the same store that index 0 gives for the same owner.
            case 6:
                ViewModelStore viewModelStore4 = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
                return viewModelStore4;
            // Index 7 builds the same fallback as index 1; ud2.b is shared across every extras
            // branch.
            case 7:
                ViewModelStoreOwner viewModelStoreOwner4 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory defaultViewModelOwner4 = viewModelStoreOwner4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner4 : null;
                if (defaultViewModelOwner4 != null) {
                    creationExtras = defaultViewModelOwner4.getDefaultViewModelCreationExtras();
                }
                return creationExtras == null ? ud2.b : creationExtras;
            // Index 8: the store is fetched again on each invoke and never cached here.
            case 8:
                ViewModelStore viewModelStore5 = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
                return viewModelStore5;
            // Index 9: the HasDefaultViewModelProviderFactory check repeats on every call.
            case 9:
                ViewModelStoreOwner viewModelStoreOwner5 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory defaultViewModelOwner5 = viewModelStoreOwner5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner5 : null;
                if (defaultViewModelOwner5 != null) {
                    creationExtras = defaultViewModelOwner5.getDefaultViewModelCreationExtras();
                }
                return creationExtras == null ? ud2.b : creationExtras;
            // Index 10 returns the store.
            case 10:
                ViewModelStore viewModelStore6 = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
                return viewModelStore6;
            // Index 11 returns extras, or ud2.b if none are available.
            case 11:
                ViewModelStoreOwner viewModelStoreOwner6 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory defaultViewModelOwner6 = viewModelStoreOwner6 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner6 : null;
                if (defaultViewModelOwner6 != null) {
                    creationExtras = defaultViewModelOwner6.getDefaultViewModelCreationExtras();
                }
                return creationExtras == null ? ud2.b : creationExtras;
            // Index 12 returns the store; owner resolution is the same here as in every other
            // branch.
            case 12:
                ViewModelStore viewModelStore7 = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
                return viewModelStore7;
            // Index 13 returns extras or the ud2.b fallback.
            case 13:
                ViewModelStoreOwner viewModelStoreOwner7 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory defaultViewModelOwner7 = viewModelStoreOwner7 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner7 : null;
                if (defaultViewModelOwner7 != null) {
                    creationExtras = defaultViewModelOwner7.getDefaultViewModelCreationExtras();
                }
                return creationExtras == null ? ud2.b : creationExtras;
            // Index 14 returns the store.
            case 14:
                ViewModelStore viewModelStore8 = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
                return viewModelStore8;
            // Index 15 returns extras or the fallback.
            case 15:
                ViewModelStoreOwner viewModelStoreOwner8 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory defaultViewModelOwner8 = viewModelStoreOwner8 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner8 : null;
                if (defaultViewModelOwner8 != null) {
                    creationExtras = defaultViewModelOwner8.getDefaultViewModelCreationExtras();
                }
                return creationExtras == null ? ud2.b : creationExtras;
            // Index 16 returns the store.
            case 16:
                ViewModelStore viewModelStore9 = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
                return viewModelStore9;
            // Index 17 returns extras or the fallback.
            case 17:
                ViewModelStoreOwner viewModelStoreOwner9 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory defaultViewModelOwner9 = viewModelStoreOwner9 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner9 : null;
                if (defaultViewModelOwner9 != null) {
                    creationExtras = defaultViewModelOwner9.getDefaultViewModelCreationExtras();
                }
                return creationExtras == null ? ud2.b : creationExtras;
            // Index 18 returns the store.
            case 18:
                ViewModelStore viewModelStore10 = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
                return viewModelStore10;
            // Index 19 returns extras or the fallback.
            case 19:
                ViewModelStoreOwner viewModelStoreOwner10 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory defaultViewModelOwner10 = viewModelStoreOwner10 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner10 : null;
                if (defaultViewModelOwner10 != null) {
                    creationExtras = defaultViewModelOwner10.getDefaultViewModelCreationExtras();
                }
                return creationExtras == null ? ud2.b : creationExtras;
            // Index 20 returns the store.
            case 20:
                ViewModelStore viewModelStore11 = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
                return viewModelStore11;
            // Index 21 returns extras or the fallback.
            case 21:
                ViewModelStoreOwner viewModelStoreOwner11 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory defaultViewModelOwner11 = viewModelStoreOwner11 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner11 : null;
                if (defaultViewModelOwner11 != null) {
                    creationExtras = defaultViewModelOwner11.getDefaultViewModelCreationExtras();
                }
                return creationExtras == null ? ud2.b : creationExtras;
            // Index 22 returns the store.
            case 22:
                ViewModelStore viewModelStore12 = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
                return viewModelStore12;
            // Index 23 returns extras or the fallback.
            case 23:
                ViewModelStoreOwner viewModelStoreOwner12 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory defaultViewModelOwner12 = viewModelStoreOwner12 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner12 : null;
                if (defaultViewModelOwner12 != null) {
                    creationExtras = defaultViewModelOwner12.getDefaultViewModelCreationExtras();
                }
                return creationExtras == null ? ud2.b : creationExtras;
            // Index 24 returns the store.
            case 24:
                ViewModelStore viewModelStore13 = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
                return viewModelStore13;
            // Index 25 returns extras or the fallback.
            case 25:
                ViewModelStoreOwner viewModelStoreOwner13 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory defaultViewModelOwner13 = viewModelStoreOwner13 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner13 : null;
                if (defaultViewModelOwner13 != null) {
                    creationExtras = defaultViewModelOwner13.getDefaultViewModelCreationExtras();
                }
                return creationExtras == null ? ud2.b : creationExtras;
            // Index 26 returns the store.
            case 26:
                ViewModelStore viewModelStore14 = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
                return viewModelStore14;
            // Index 27 is the last explicit extras case.
            case 27:
                ViewModelStoreOwner viewModelStoreOwner14 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory defaultViewModelOwner14 = viewModelStoreOwner14 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner14 : null;
                if (defaultViewModelOwner14 != null) {
                    creationExtras = defaultViewModelOwner14.getDefaultViewModelCreationExtras();
                }
                return creationExtras == null ? ud2.b : creationExtras;
            // Index 28 is the last explicit store case; index 30 would fall to default, not repeat
            // this.
            case 28:
                ViewModelStore viewModelStore15 = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
                return viewModelStore15;
            // Every index not listed above, such as 29, 100 or -1, returns extras or ud2.b, never
            // a store.
            default:
                ViewModelStoreOwner viewModelStoreOwner15 = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory defaultViewModelOwner15 = viewModelStoreOwner15 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner15 : null;
                if (defaultViewModelOwner15 != null) {
                    creationExtras = defaultViewModelOwner15.getDefaultViewModelCreationExtras();
                }
                return creationExtras == null ? ud2.b : creationExtras;
        }
    }
}
