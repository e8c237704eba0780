/*
 * Supplies one ViewModel building block from the stored EntranceActivity each time it is invoked.
 * The type code given at construction picks which one: the default ViewModel factory, the
 * ViewModelStore or the default creation extras. Each call goes back to the activity's getter
 * rather than returning a saved value.
 */
package unnamed;

import tv.quasalia.android.EntranceActivity;
import kotlin.jvm.functions.Function0;

public final class ActivityViewModelProvider extends LambdaBase implements Function0 {

    public final int type;

    public final EntranceActivity activity;

    public ActivityViewModelProvider(EntranceActivity activity, int type) {
        super(0);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Object result;
        EntranceActivity activity = this.activity;
        // Codes 0 and 5 return the factory; 1, 3 and 6 the store; 2 and 4 the creation extras. Any
        // other code, negatives included, also falls to the extras, so an unexpected code never
        // throws here.
        switch(this.type) {
            case 0: {
                result = activity.getDefaultViewModelProviderFactory();
                break;
            }
            case 1: {
                result = activity.getViewModelStore();
                break;
            }
            case 2: {
                result = activity.getDefaultViewModelCreationExtras();
                break;
            }
            case 3: {
                result = activity.getViewModelStore();
                break;
            }
            case 4: {
                result = activity.getDefaultViewModelCreationExtras();
                break;
            }
            case 5: {
                result = activity.getDefaultViewModelProviderFactory();
                break;
            }
            case 6: {
                result = activity.getViewModelStore();
                break;
            }
            default: {
                result = activity.getDefaultViewModelCreationExtras();
            }
        }
        return result;
    }
}
