/*
 * Function0 that, on each invoke, reads one object from the fragment's host activity, chosen by
 * type. Type 0 returns its ViewModelStore, type 1 its default CreationExtras, and any other value
 * its default ViewModelProvider.Factory. requireActivity() throws IllegalStateException when the
 * fragment is not attached, so invoke must run while it is.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentActivityProvider extends Lambda implements Function0 {
    public final int type;
    public final LiveProfileDialogFragment2 fragment;

    public FragmentActivityProvider(LiveProfileDialogFragment2 liveProfileDialogFragment2, int type) {
        super(0);
        this.type = type;
        this.fragment = liveProfileDialogFragment2;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Fragment fragment = this.fragment;
        switch (type) {
            case 0:
                ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
                // getClass() throws NullPointerException if the activity returned null, so a null
                // is never handed back.
                viewModelStore.getClass();
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras.getClass();
                return defaultViewModelCreationExtras;
            // Every type other than 0 and 1 lands here.
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                defaultViewModelProviderFactory.getClass();
                return defaultViewModelProviderFactory;
        }
    }
}
