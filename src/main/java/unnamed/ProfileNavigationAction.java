/*
 * When run, checks that the stored session belongs to ownerId. If it does, it launches the
 * activity's login launcher with a signup-profile intent built from the user and type; otherwise
 * it does nothing. Both paths return Unit.
 */
package unnamed;
import androidx.activity.result.ActivityResultLauncher;

import tv.quasalia.android.EntranceActivity;
import tv.quasalia.android.SignupProfileActivity;
import tv.quasalia.service.data.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileNavigationAction extends LambdaBase implements Function0 {
    public final long ownerId;
    public final EntranceActivity activity;
    public final User user;
    public final int type;

    public ProfileNavigationAction(EntranceActivity activity, long ownerId, User user, int type) {
        super(0);
        this.activity = activity;
        this.ownerId = ownerId;
        this.user = user;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        SessionManager2 sessionManager2 = AuthTokenStore.manager;
        EntranceActivity entranceActivity = this.activity;
        AuthTokenStore info = sessionManager2.get(entranceActivity);
        // A missing session or a different user id skips the launch, so the profile screen only
        // opens for the signed-in account that matches ownerId.
        if (info == null || info.userId != this.ownerId) {
            return Unit.INSTANCE;
        } else {
            ActivityResultLauncher loginLauncher = entranceActivity.loginLauncher;
            SignupProfileActivity.fieldFactory.getClass();
            loginLauncher.launch(
                    SignupProfileIntents.profileFromDeeplink(entranceActivity, this.user, this.type)
            );
            return Unit.INSTANCE;
        }
    }
}
