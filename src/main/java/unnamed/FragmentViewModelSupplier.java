/*
 * Supplies, on each invoke, an object taken from the activity hosting the captured fragment. Kinds
 * 0 and 3 return its ViewModelStore, kind 2 its default ViewModelProvider.Factory, and kind 1 or
 * any other value its default CreationExtras.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStore;

public final class FragmentViewModelSupplier extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int kind;
    /**
     * The activity is looked up again on each call, and requireActivity throws
     * IllegalStateException if the fragment is not attached at that moment.
     */
    public final Fragment fragment;

    public FragmentViewModelSupplier(Fragment broadcastUiFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = broadcastUiFragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
                // getClass throws NullPointerException on a null store, so a null value never
                // reaches the caller; each branch repeats this check.
                viewModelStore.getClass();
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras.getClass();
                return defaultViewModelCreationExtras;
            case 2:
                ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                defaultViewModelProviderFactory.getClass();
                return defaultViewModelProviderFactory;
            case 3:
                ViewModelStore viewModelStore2 = fragment.requireActivity().getViewModelStore();
                viewModelStore2.getClass();
                return viewModelStore2;
            default:
                CreationExtras defaultViewModelCreationExtras2 = fragment.requireActivity().getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras2.getClass();
                return defaultViewModelCreationExtras2;
        }
    }
}
