/*
 * On each invoke, returns one view-model component of the activity chosen by kind. Kinds 0 and 3
 * give its ViewModelStore and kind 2 its default ViewModelProvider factory. Kind 1, or any other
 * value, gives its default creation extras.
 */
package unnamed;

import tv.quasalia.android.HomeFollowActivity;
import kotlin.jvm.functions.Function0;

public final class HomeFollowViewModelSource extends LambdaBase implements Function0 {

    public final int kind;

    public final HomeFollowActivity activity;

    public HomeFollowViewModelSource(HomeFollowActivity activity, int i) {
        super(0);

        kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.getViewModelStore();

            case 1:
                return activity.getDefaultViewModelCreationExtras();

            case 2:
                return activity.getDefaultViewModelProviderFactory();

            case 3:
                return activity.getViewModelStore();

            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
