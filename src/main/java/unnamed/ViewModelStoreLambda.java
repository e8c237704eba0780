package unnamed;

import tv.quasalia.android.osslicense.OssLicensesListActivity;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 returns the activity's ViewModelStore. Any other value returns its default creation
 * extras.
 */
public final class ViewModelStoreLambda extends LambdaBase implements Function0 {
    public final int kind;
    public final OssLicensesListActivity activity;

    public ViewModelStoreLambda(OssLicensesListActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner2 owner = activity;
        switch (kind) {
            case 0:
                return owner.getViewModelStore();
            default:
                return owner.getDefaultViewModelCreationExtras();
        }
    }
}
