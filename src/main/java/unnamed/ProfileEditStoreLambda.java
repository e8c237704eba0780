/*
 * Supplies an activity's view-model objects on demand: kind 0 returns the view-model store, and
 * any other kind returns the default creation extras.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import tv.quasalia.android.ProfileEditActivity;

public final class ProfileEditStoreLambda extends LambdaBase implements Function0 {
    public final int kind;
    public final ProfileEditActivity this$0;

    public ProfileEditStoreLambda(ProfileEditActivity profileEditActivity, int i) {
        super(0);
        this.kind = i;
        this.this$0 = profileEditActivity;
    }

    @Override // unnamed.Producer
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.this$0.getViewModelStore();
            default:
                return this.this$0.getDefaultViewModelCreationExtras();
        }
    }
}
