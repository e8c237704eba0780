/*
 * Returns, on each invoke, one view-model component of the held activity, picked by the kind
 * number fixed at construction: the view-model store, the default creation extras or the default
 * view-model provider factory.
 */
package unnamed;

import tv.quasalia.android.UserActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelSupplier extends Lambda implements Function0 {
    public final UserActivity activity;
    public final int kind;

    public ActivityViewModelSupplier(UserActivity activity, int i) {
        super(0);
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        androidx.fragment.app.FragmentActivity composeHostActivity;
        // Kinds 0 and 3 both give the store, only kind 2 gives the factory, and kind 1 as well as
        // every value outside 0 to 3 gives the creation extras.
        switch (i) {
            case 0:
                composeHostActivity = this.activity;
                return composeHostActivity.getViewModelStore();
            case 1:
                composeHostActivity = this.activity;
                return composeHostActivity.getDefaultViewModelCreationExtras();
            case 2:
                composeHostActivity = this.activity;
                return composeHostActivity.getDefaultViewModelProviderFactory();
            case 3:
                composeHostActivity = this.activity;
                return composeHostActivity.getViewModelStore();
            default:
                composeHostActivity = this.activity;
                return composeHostActivity.getDefaultViewModelCreationExtras();
        }
    }

}
