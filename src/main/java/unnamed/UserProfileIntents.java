package unnamed;

import android.content.Context;
import android.content.Intent;

import tv.quasalia.android.UserActivity;

/**
 * UserActivity's companion under the name its callers use: the intents that open a user's page.
 * UserActivityCompanion and UserActivityLauncher are the same companion under its other names.
 */
public class UserProfileIntents {
    public UserProfileIntents() {
    }

    public static Intent createIntent(Context context, long userId) {
        return UserActivity.createIntent(context, userId);
    }

    public static Intent newIntent(Context context, long userId) {
        return UserActivity.createIntent(context, userId);
    }

    public static Intent create(Context context, long userId) {
        return UserActivity.createIntent(context, userId);
    }

    public static Intent createUserIntent(Context context, long userId) {
        return UserActivity.createIntent(context, userId);
    }
}
