/*
 * Supplies a view-model input from the held activity on each invoke: kind 0 returns its
 * ViewModelStore, any other kind its default CreationExtras.
 */
package unnamed;

import tv.quasalia.android.userpage.UserAwardedEventActivity;
import kotlin.jvm.functions.Function0;

public final class UserAwardedEventStoreProvider extends LambdaBase implements Function0 {
    public final int kind;
    public final UserAwardedEventActivity activity;

    public UserAwardedEventStoreProvider(UserAwardedEventActivity userAwardedEventActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = userAwardedEventActivity;
    }

    @Override
    public final Object invoke() {
        int currentKind = this.kind;
        // Both calls reach the activity when invoke runs, not at construction, so each call reads
        // its current store or extras.
        androidx.activity.ComponentActivity viewModelStoreOwner2 = this.activity;
        switch (currentKind) {
            case 0:
                return viewModelStoreOwner2.getViewModelStore();
            default:
                return viewModelStoreOwner2.getDefaultViewModelCreationExtras();
        }
    }
}
