/*
 * Supplies a fragment's host-activity ViewModel parts lazily. invoke resolves them through
 * requireActivity only when it is called, not at construction, so the fragment must be attached at
 * that moment.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ActivityViewModelAccessor extends ArityLambda implements Function0 {
    public final Fragment fragment;
    public final int caseIndex;

    public ActivityViewModelAccessor(Fragment fragment, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        Fragment fragment = this.fragment;
        // caseIndex 0 yields the activity's ViewModelStore and 1 its default CreationExtras. Any
        // other value, such as 2 or -1, yields its default ViewModelProvider.Factory.
        // requireActivity throws IllegalStateException if the fragment has no activity.
        switch (caseIndex) {
            case 0: {
                ViewModelStore store = fragment.requireActivity().getViewModelStore();
                return store;
            }
            case 1: {
                CreationExtras extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                return extras;
            }
            default: {
                ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                return factory;
            }
        }
    }
}
