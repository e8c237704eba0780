/*
 * Supplies view-model lookups from a store owner held in ownerLazy: kinds 0 and 2 return the
 * owner's ViewModelStore, and kind 1 and any other value return its default creation extras. Each
 * call reads ownerLazy.getValue(), so the constructor only stores the reference and fetches
 * nothing.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

public final class ViewModelLazyLookup extends LambdaBase implements Function0 {
    /**
     * 0 and 2 yield the store; 1 and every other value yield creation extras, so kind 3, for
     * example, gives extras.
     */
    public final int kind;
    public final vk6 ownerLazy;

    public ViewModelLazyLookup(vk6 lazy, int i) {
        super(0);
        this.kind = i;
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        wd2 defaultExtras = null;
        vk6 lazy = this.ownerLazy;
        switch (kind) {
            case 0: {
                ddd viewModelStore = ((edd) lazy.getValue()).getViewModelStore();
                // getClass() throws NullPointerException if the owner returns a null store, so
                // null is never returned here.
                viewModelStore.getClass();
                return viewModelStore;
            }
            case 1: {
                edd viewModelStoreOwner = (edd) lazy.getValue();
                // An owner without a default factory gives no extras and falls through to the
                // empty default.
                HasDefaultViewModelProviderFactory defaultViewModelOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
                if (defaultViewModelOwner != null) {
                    defaultExtras = defaultViewModelOwner.getDefaultViewModelCreationExtras();
                }
                // Owners that are not a DefaultViewModelOwner, or that return null extras, get
                // CreationExtras.Empty.INSTANCE, so this never returns null.
                return defaultExtras == null ? CreationExtras.Empty.INSTANCE : defaultExtras;
            }
            case 2: {
                ddd viewModelStore = ((edd) lazy.getValue()).getViewModelStore();
                viewModelStore.getClass();
                return viewModelStore;
            }
            default: {
                edd viewModelStoreOwner = (edd) lazy.getValue();
                HasDefaultViewModelProviderFactory defaultViewModelOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
                if (defaultViewModelOwner != null) {
                    defaultExtras = defaultViewModelOwner.getDefaultViewModelCreationExtras();
                }
                // Same null fallback as kind 1, so this branch never returns null either.
                return defaultExtras == null ? CreationExtras.Empty.INSTANCE : defaultExtras;
            }
        }
    }
}
