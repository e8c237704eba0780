package tv.quasalia.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import tv.quasalia.android.userpage.UserPageMovieListView;
import unnamed.AccountRepository;
import unnamed.ActivityUserBinding;
import unnamed.PageLoadState;
import unnamed.UserFlowCollectorNamesKt;
import unnamed.UserProfileState;
import unnamed.UserSelectListener;
import unnamed.VisibilityChangeHandler;
import unnamed.UserActivityLauncher;
import unnamed.UserPageMovieListNamesKt;
import unnamed.UserPageRepository;
import unnamed.UserPageSectionNamesKt;
import unnamed.UserPageViewModel;
import unnamed.UserProfileIntents;
import unnamed.UserRepository;
import tv.quasalia.service.data.User;

/**
 * A user's page (route u/&lt;id&gt;): opened with the user's id in the "user_id" extra.
 * <p>
 * Written ahead of what it hosts, so that its callers can name it: it shows the user's name (the
 * binding's liveItem), the profile tab (UserPageProfileFragment: follow, menu, links, board, rank),
 * recent movies (UserPageMovieListView) and its followers section (UserPageFollowersFragment); the
 * sections share the activity's UserPageViewModel. Each load's end goes through
 * the first commit's UserFlowCollector: the user, or the error layout (a user that isn't there
 * turns the menu off; 503 opens the maintenance screen).
 */
public class UserActivity extends BaseActivity implements UserSelectListener {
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

    /**
     * Starts the screens the page opens for a result (a live archive, the archive list): a screen
     * that comes back with "is_visibility_changed" changed what the page shows, so it loads again
     * (VisibilityChangeHandler).
     */
    public final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new VisibilityChangeHandler(this));

    /** What the last load came to (PageNotFoundError for a user that isn't there); null until then. */
    public final MutableStateFlow<PageLoadState> loadState = StateFlowKt.MutableStateFlow(null);

    /** False once the page's user is known not to be there: the menu's items are hidden. */
    public boolean menuEnabled = true;

    /** The page loads when it resumes until a load has ended (UserFlowCollector clears it). */
    public boolean loadOnResume = true;

    private ActivityUserBinding binding;

    public ActivityUserBinding getBinding() {
        return binding;
    }

    /** The page's model (its sections' UserPageViewModel). */
    public UserPageViewModel getViewModel() {
        return new ViewModelProvider(this).get(UserPageViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        binding = new ActivityUserBinding(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.errorLayout.loadState = loadState;
        binding.setLiveItem(new UserProfileState());
        // A pull reloads the page (VisibilityChangeHandler, as a screen that changed the page does).
        binding.refreshLayout.setOnRefreshListener(new VisibilityChangeHandler(this));
        userId = getUserId(getIntent());
        UserPageMovieListView recentMovies = findViewById(R.id.recent_movies);
        UserPageMovieListNamesKt.loadRecentMovies(this, recentMovies, userId, getString(R.string.user_page_recent_movies));
        UserFlowCollectorNamesKt.collectUserLoads(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (loadOnResume) {
            UserPageSectionNamesKt.load(getViewModel(), this, userId);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setVisible(menuEnabled);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /** The page's own user (its liveItem) was tapped: the page is already theirs, so it loads again. */
    @Override
    public void onUserSelected(User user) {
        UserPageSectionNamesKt.load(getViewModel(), this, user.id);
    }

    /** The sections' UserPageViewModel with its repositories (the app's injection made it); other view models as by default. */
    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory defaults = super.getDefaultViewModelProviderFactory();
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
                if (modelClass == UserPageViewModel.class) {
                    return (T) new UserPageViewModel(new UserRepository(), new AccountRepository(), new UserPageRepository());
                }
                return defaults.create(modelClass, extras);
            }
        };
    }
}
