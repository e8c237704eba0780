package unnamed;

import kotlin.jvm.functions.Function0;

import tv.quasalia.android.MoviePlayerActivity;

/**
 * The movie player screen's view-model lazies: kind 0 is its own view model
 * (tv.quasalia.android.player.MoviePlayerViewModel), kind 1 the one its movie pages share
 * (unnamed.MoviePlayerViewModel); both live as long as the activity.
 */
public final class MoviePlayerLazyInit implements Function0<Object> {
    public final MoviePlayerActivity activity;
    public final int kind;

    public MoviePlayerLazyInit(MoviePlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            return AppContainer.viewModelProvider(activity, null).get(tv.quasalia.android.player.MoviePlayerViewModel.class);
        }
        return AppContainer.viewModelProvider(activity, null).get(MoviePlayerViewModel.class);
    }
}
