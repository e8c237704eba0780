/*
 * Supplies, on each invoke, one of two values read from a lazily resolved ViewModelStoreOwner: its
 * ViewModelStore for even kinds 0 to 28, or its default CreationExtras for odd kinds 1 to 27 and
 * for any kind outside 0 to 28. The extras path falls back to CreationExtras.Empty.INSTANCE when
 * the owner lacks a default factory or returns null. Each call reads owner.getValue() again, so
 * the Lazy resolves the owner on first use and later calls reuse its value. Both fields are final,
 * so one instance always answers the same way.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

/**
 * Even kinds supply the owner's ViewModelStore, odd kinds its default CreationExtras.
 */
public final class ViewModelSource extends Lambda implements Function0 {
    /**
     * Values 0 to 28 map to their own cases; anything else, even numbers such as 30 and negative
     * values included, goes to default and yields extras.
     */
    public final int kind;
    /**
     * Held as a Lazy so the owner is not resolved until invoke runs; its value must be a
     * ViewModelStoreOwner or null, or the cast throws ClassCastException.
     */
    public final Lazy owner;

    public ViewModelSource(Lazy lazy, int i) {
        // Arity 0 for Lambda, matching the no-argument invoke of Function0.
        super(0);
        this.kind = i;
        this.owner = lazy;
    }

    /**
     * Returns Object because Function0 is used raw; callers must cast to ViewModelStore or
     * CreationExtras according to the kind they constructed.
     */
    @Override
    public final Object invoke() {
        switch(this.kind) {
        // A null owner fails here with NullPointerException when getViewModelStore is called, and
        // the store is returned without a null check.
        case 0: {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            return viewModelStore;
        }
        // The instanceof test is false for a null owner, so a Lazy yielding null returns the empty
        // extras here instead of throwing as the store cases do.
        case 1: {
            ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.owner.getValue();
            Object extras = null;
            HasDefaultViewModelProviderFactory defaultViewModelOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)viewModelStoreOwner) : null;
            if(defaultViewModelOwner != null) {
                // Non-null extras from the owner are returned as they are.
                extras = defaultViewModelOwner.getDefaultViewModelCreationExtras();
            }
            // A null result from getDefaultViewModelCreationExtras is replaced as well, so both a
            // plain owner and a null result yield CreationExtras.Empty.INSTANCE.
            if(extras == null) {
                extras = CreationExtras.Empty.INSTANCE;
            }
            // On the fallback path this cast requires CreationExtras.Empty.INSTANCE to be a
            // CreationExtras, otherwise it throws ClassCastException.
            return (CreationExtras)extras;
        }
        // Kind 2 repeats kind 0 exactly: the owner is resolved through the Lazy and its store
        // returned.
        case 2: {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            return viewModelStore;
        }
        // Kind 3 repeats kind 1: the owner's default extras, or the empty instance.
        case 3: {
            ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.owner.getValue();
            Object extras = null;
            HasDefaultViewModelProviderFactory defaultViewModelOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)viewModelStoreOwner) : null;
            if(defaultViewModelOwner != null) {
                extras = defaultViewModelOwner.getDefaultViewModelCreationExtras();
            }
            if(extras == null) {
                extras = CreationExtras.Empty.INSTANCE;
            }
            return (CreationExtras)extras;
        }
        // Kind 4, like every even kind up to 28, returns the store.
        case 4: {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            return viewModelStore;
        }
        // Kind 5 takes the extras path; an owner without HasDefaultViewModelProviderFactory gives
        // CreationExtras.Empty.INSTANCE.
        case 5: {
            ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.owner.getValue();
            Object extras = null;
            HasDefaultViewModelProviderFactory defaultViewModelOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)viewModelStoreOwner) : null;
            if(defaultViewModelOwner != null) {
                extras = defaultViewModelOwner.getDefaultViewModelCreationExtras();
            }
            if(extras == null) {
                extras = CreationExtras.Empty.INSTANCE;
            }
            return (CreationExtras)extras;
        }
        // Example: new ViewModelSource(lazy, 6).invoke() returns the getViewModelStore() result of
        // lazy.getValue().
        case 6: {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            return viewModelStore;
        }
        // Kind 7 returns extras, with the same null handling as kind 1.
        case 7: {
            ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.owner.getValue();
            Object extras = null;
            HasDefaultViewModelProviderFactory defaultViewModelOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)viewModelStoreOwner) : null;
            if(defaultViewModelOwner != null) {
                extras = defaultViewModelOwner.getDefaultViewModelCreationExtras();
            }
            if(extras == null) {
                extras = CreationExtras.Empty.INSTANCE;
            }
            return (CreationExtras)extras;
        }
        // Kind 8 returns the store; no fallback exists on this path.
        case 8: {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            return viewModelStore;
        }
        // Kind 9 returns extras, empty when the owner has no default factory.
        case 9: {
            ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.owner.getValue();
            Object extras = null;
            HasDefaultViewModelProviderFactory defaultViewModelOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)viewModelStoreOwner) : null;
            if(defaultViewModelOwner != null) {
                extras = defaultViewModelOwner.getDefaultViewModelCreationExtras();
            }
            if(extras == null) {
                extras = CreationExtras.Empty.INSTANCE;
            }
            return (CreationExtras)extras;
        }
        // Kind 10 returns the store and throws ClassCastException if the owner is not a
        // ViewModelStoreOwner.
        case 10: {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            return viewModelStore;
        }
        // Kind 11 returns extras; the same cast rule applies to the owner.
        case 11: {
            ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.owner.getValue();
            Object extras = null;
            HasDefaultViewModelProviderFactory defaultViewModelOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)viewModelStoreOwner) : null;
            if(defaultViewModelOwner != null) {
                extras = defaultViewModelOwner.getDefaultViewModelCreationExtras();
            }
            if(extras == null) {
                extras = CreationExtras.Empty.INSTANCE;
            }
            return (CreationExtras)extras;
        }
        // Kind 12 returns the store.
        case 12: {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            return viewModelStore;
        }
        // Kind 13 returns extras or the empty instance.
        case 13: {
            ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.owner.getValue();
            Object extras = null;
            HasDefaultViewModelProviderFactory defaultViewModelOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)viewModelStoreOwner) : null;
            if(defaultViewModelOwner != null) {
                extras = defaultViewModelOwner.getDefaultViewModelCreationExtras();
            }
            if(extras == null) {
                extras = CreationExtras.Empty.INSTANCE;
            }
            return (CreationExtras)extras;
        }
        // Kind 14 returns the store.
        case 14: {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            return viewModelStore;
        }
        // Kind 15 returns extras or the empty instance.
        case 15: {
            ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.owner.getValue();
            Object extras = null;
            HasDefaultViewModelProviderFactory defaultViewModelOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)viewModelStoreOwner) : null;
            if(defaultViewModelOwner != null) {
                extras = defaultViewModelOwner.getDefaultViewModelCreationExtras();
            }
            if(extras == null) {
                extras = CreationExtras.Empty.INSTANCE;
            }
            return (CreationExtras)extras;
        }
        // Kind 16 returns the store.
        case 16: {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            return viewModelStore;
        }
        // Kind 17 returns extras or the empty instance.
        case 17: {
            ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.owner.getValue();
            Object extras = null;
            HasDefaultViewModelProviderFactory defaultViewModelOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)viewModelStoreOwner) : null;
            if(defaultViewModelOwner != null) {
                extras = defaultViewModelOwner.getDefaultViewModelCreationExtras();
            }
            if(extras == null) {
                extras = CreationExtras.Empty.INSTANCE;
            }
            return (CreationExtras)extras;
        }
        // Kind 18 returns the store.
        case 18: {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            return viewModelStore;
        }
        // Kind 19 returns extras or the empty instance.
        case 19: {
            ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.owner.getValue();
            Object extras = null;
            HasDefaultViewModelProviderFactory defaultViewModelOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)viewModelStoreOwner) : null;
            if(defaultViewModelOwner != null) {
                extras = defaultViewModelOwner.getDefaultViewModelCreationExtras();
            }
            if(extras == null) {
                extras = CreationExtras.Empty.INSTANCE;
            }
            return (CreationExtras)extras;
        }
        // Kind 20 returns the store.
        case 20: {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            return viewModelStore;
        }
        // Kind 21 returns extras or the empty instance.
        case 21: {
            ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.owner.getValue();
            Object extras = null;
            HasDefaultViewModelProviderFactory defaultViewModelOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)viewModelStoreOwner) : null;
            if(defaultViewModelOwner != null) {
                extras = defaultViewModelOwner.getDefaultViewModelCreationExtras();
            }
            if(extras == null) {
                extras = CreationExtras.Empty.INSTANCE;
            }
            return (CreationExtras)extras;
        }
        // Kind 22 returns the store.
        case 22: {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            return viewModelStore;
        }
        // Kind 23 returns extras or the empty instance.
        case 23: {
            ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.owner.getValue();
            Object extras = null;
            HasDefaultViewModelProviderFactory defaultViewModelOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)viewModelStoreOwner) : null;
            if(defaultViewModelOwner != null) {
                extras = defaultViewModelOwner.getDefaultViewModelCreationExtras();
            }
            if(extras == null) {
                extras = CreationExtras.Empty.INSTANCE;
            }
            return (CreationExtras)extras;
        }
        // Kind 24 returns the store.
        case 24: {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            return viewModelStore;
        }
        // Kind 25 returns extras or the empty instance.
        case 25: {
            ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.owner.getValue();
            Object extras = null;
            HasDefaultViewModelProviderFactory defaultViewModelOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)viewModelStoreOwner) : null;
            if(defaultViewModelOwner != null) {
                extras = defaultViewModelOwner.getDefaultViewModelCreationExtras();
            }
            if(extras == null) {
                extras = CreationExtras.Empty.INSTANCE;
            }
            return (CreationExtras)extras;
        }
        // Kind 26 returns the store.
        case 26: {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            return viewModelStore;
        }
        // Kind 27 is the last explicit extras case.
        case 27: {
            ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.owner.getValue();
            Object extras = null;
            HasDefaultViewModelProviderFactory defaultViewModelOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)viewModelStoreOwner) : null;
            if(defaultViewModelOwner != null) {
                extras = defaultViewModelOwner.getDefaultViewModelCreationExtras();
            }
            if(extras == null) {
                extras = CreationExtras.Empty.INSTANCE;
            }
            return (CreationExtras)extras;
        }
        // Kind 28 is the last value that returns a store; 30 and above never do.
        case 28: {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            return viewModelStore;
        }
        // Reached by 29, by every kind above 28 whether odd or even, and by negative kinds; all
        // return extras, so kind 30 gives extras rather than a store.
        default: {
            ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.owner.getValue();
            Object extras = null;
            HasDefaultViewModelProviderFactory defaultViewModelOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)viewModelStoreOwner) : null;
            if(defaultViewModelOwner != null) {
                extras = defaultViewModelOwner.getDefaultViewModelCreationExtras();
            }
            if(extras == null) {
                extras = CreationExtras.Empty.INSTANCE;
            }
            return (CreationExtras)extras;
        }
        }
    }
}
