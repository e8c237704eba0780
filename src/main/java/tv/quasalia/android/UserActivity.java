package tv.quasalia.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import tv.quasalia.android.userpage.UserPageMovieListView;
import unnamed.UserActivityLauncher;
import unnamed.UserPageMovieListNamesKt;
import unnamed.UserProfileIntents;

/**
 * A user's page (route u/&lt;id&gt;): opened with the user's id in the "user_id" extra.
 * <p>
 * Written ahead of what it hosts, so that its callers can name it: it shows the user page
 * (UserPageFragment and friends, with the UserPageViewModel / UserViewModel, the binding's
 * errorLayout, refreshLayout and liveItem, loadState, menuEnabled, loadOnResume and the
 * activityResultLauncher that its helpers read) once those classes are in the build. Until then it shows the user's
 * recent movies (UserPageMovieListView).
 */
public class UserActivity extends BaseActivity {
    public static final String KEY_USER_ID = "user_id";

    /** The companion under the names its callers use (one instance). */
    public static final UserActivityLauncher Companion = new UserActivityLauncher();
    public static final UserProfileIntents companion = Companion;
    public static final UserProfileIntents sharedLock = Companion;
    public static final UserProfileIntents profileIntents = Companion;

    public static Intent createIntent(Context context, long userId) {
        Intent intent = new Intent(context, UserActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        return intent;
    }

    public static Intent newIntent(Context context, long userId) {
        return createIntent(context, userId);
    }

    public static Intent intent(Context context, long userId) {
        return createIntent(context, userId);
    }

    /** The user id an intent made by {@link #createIntent} carries; -1 when it has none. */
    public static long getUserId(Intent intent) {
        return intent.getLongExtra(KEY_USER_ID, -1L);
    }

    public long userId = -1L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        userId = getUserId(getIntent());
        UserPageMovieListView recentMovies = findViewById(R.id.recent_movies);
        UserPageMovieListNamesKt.loadRecentMovies(this, recentMovies, userId, getString(R.string.user_page_recent_movies));
    }
}
