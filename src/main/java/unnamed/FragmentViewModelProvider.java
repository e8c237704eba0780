/*
 * Function0 that supplies the host activity's ViewModel storage to a fragment. Kind 0 returns the
 * activity's ViewModelStore, and any other kind returns its default CreationExtras. ViewModels
 * created through it are therefore shared with the activity and with other fragments that use the
 * same store.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import tv.quasalia.android.AppNavigationFragment;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStore;

public final class FragmentViewModelProvider extends LambdaBase implements Function0 {
    public final int kind;
    public final AppNavigationFragment fragment;

    public FragmentViewModelProvider(AppNavigationFragment fragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this must run while attached.
                ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
                viewModelStore.getClass();
                return viewModelStore;
            default:
                CreationExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras.getClass();
                return defaultViewModelCreationExtras;
        }
    }
}
