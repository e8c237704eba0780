/*
 * Supplier bound to an activity: it returns the activity's ViewModelStore when kind is 0, and its
 * default creation extras for any other kind, both cast to T.
 */
package unnamed;

import tv.quasalia.android.osslicense.OssLicensesListActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("unchecked")
public final class ViewModelStoreLambda<T> extends Lambda<T> implements Function0<T> {
    public final int kind;
    public final OssLicensesListActivity activity;

    public ViewModelStoreLambda(OssLicensesListActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final T invoke() {
        ViewModelStoreOwner2 owner = activity;
        switch (kind) {
            case 0:
                // Because of erasure, the cast to T is not checked here; a mismatch only surfaces
                // where the caller uses the result as T.
                return (T) owner.getViewModelStore();
            default:
                return (T) owner.getDefaultViewModelCreationExtras();
        }
    }
}
