/*
 * Gives an activity's view-model pieces as a zero-argument function: id 0 returns the activity's
 * ViewModelStore, and any other id returns its default CreationExtras. Each call asks the activity
 * again, so it reflects the activity's current state.
 */
package unnamed;

import tv.quasalia.android.broadcast.avatar.AvatarBroadcastActivity;
import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider2 extends Lambda implements Function0 {
    public final int id;
    public final AvatarBroadcastActivity activity;

    public ViewModelStoreProvider2(AvatarBroadcastActivity avatarBroadcastActivity, int i) {
        // Arity 0 matches Function0's invoke with no arguments.
        super(0);
        this.id = i;
        this.activity = avatarBroadcastActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        ComponentActivity viewModelStoreProvider = this.activity;
        switch (i) {
            case 0:
                return viewModelStoreProvider.getViewModelStore();
            default:
                return viewModelStoreProvider.getDefaultViewModelCreationExtras();
        }
    }
}
