/*
 * Resolves its value from the fragment's host activity each time invoke() runs and caches nothing
 * between calls, which suits it to lazy view-model lookups scoped to the activity. Because
 * requireActivity() is used, invoke() throws IllegalStateException if the fragment is not attached
 * to an activity at that moment.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the hosting activity's view model store, creation extras or factory, selected by {@code kind}.
 */
public final class ActivityViewModelProducer extends LambdaBase implements Function0 {
    public final int kind;
    public final Fragment $this_activityViewModels;

    public ActivityViewModelProducer(Fragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Fragment fragment = this.$this_activityViewModels;
        // Kinds 0 and 3 both yield the store, and 2 yields the factory. Kind 1 and every value
        // outside 0 to 3 yield the creation extras, so kind 7, for example, falls to default and
        // returns the extras.
        switch (kind) {
            case 0:
                {
                    ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
                    // getClass() dereferences the result, so a null store throws
                    // NullPointerException here instead of being returned; the other branches use
                    // the same check.
                    viewModelStore.getClass();
                    return viewModelStore;
                }
            case 1:
                {
                    CreationExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                    defaultViewModelCreationExtras.getClass();
                    return defaultViewModelCreationExtras;
                }
            case 2:
                {
                    ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                    defaultViewModelProviderFactory.getClass();
                    return defaultViewModelProviderFactory;
                }
            case 3:
                {
                    ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
                    viewModelStore.getClass();
                    return viewModelStore;
                }
            default:
                {
                    CreationExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                    defaultViewModelCreationExtras.getClass();
                    return defaultViewModelCreationExtras;
                }
        }
    }
}
