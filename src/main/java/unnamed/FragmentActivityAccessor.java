/*
 * Supplies, by kind, the ViewModelStore, default CreationExtras or default
 * ViewModelProvider.Factory of the activity hosting a RankingTabFragment, or else the fragment
 * itself. The three activity values are what a ViewModelProvider needs, so a model obtained
 * through them is kept in the activity's store rather than the fragment's.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStore;

public final class FragmentActivityAccessor extends LambdaBase implements Function0 {
    public final int kind;
    public final RankingTabFragment fragment;

    public FragmentActivityAccessor(RankingTabFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        Fragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so kinds 0 to 2 must only run while it is attached.
                ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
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
            // Any kind above 2 returns the fragment itself, with no activity lookup.
            default:
                return fragment;
        }
    }
}
