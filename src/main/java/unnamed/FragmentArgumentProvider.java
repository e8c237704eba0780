/*
 * Supplies lazily computed values for a movie player fragment, with caseIndex choosing what invoke
 * returns. Cases 0 to 2 fetch view models scoped to the activity, so they share state with other
 * fragments of the same activity. Cases 3 to 5 read the fragment's arguments, and any other index
 * builds a media source factory. The activity cases need the fragment to be attached, because
 * requireActivity throws otherwise.
 */
package unnamed;

import android.os.BaseBundle;

import tv.quasalia.android.AppNavigationFragment;
import tv.quasalia.android.HomeFragment;
import tv.quasalia.android.MoviePlayerFragment;
import kotlin.jvm.functions.Function0;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.extractor.DefaultExtractorsFactory;

public final class FragmentArgumentProvider implements Function0 {
    public final int caseIndex;
    public final MoviePlayerFragment fragment;

    public FragmentArgumentProvider(MoviePlayerFragment moviePlayerFragment, int i) {
        this.caseIndex = i;
        this.fragment = moviePlayerFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        Boolean bool = null;
        MoviePlayerFragment moviePlayerFragment = this.fragment;
        int i2 = 0;
        switch (i) {
            case 0:
                androidx.fragment.app.FragmentActivity activity = moviePlayerFragment.requireActivity();
                activity.getClass();
                return (HomeFragment.HomeViewModel) AppContainer.viewModelProvider(activity, null).get(HomeFragment.HomeViewModel.class);
            case 1:
                return (AppNavigationFragment.NavigationViewModel) AppContainer.viewModelProvider(moviePlayerFragment.requireActivity(), null).get(AppNavigationFragment.NavigationViewModel.class);
            case 2:
                androidx.fragment.app.FragmentActivity activity2 = moviePlayerFragment.requireActivity();
                activity2.getClass();
                return (MoviePlayerViewModel) AppContainer.viewModelProvider(activity2, null).get(MoviePlayerViewModel.class);
            case 3:
                BaseBundle arguments = moviePlayerFragment.getArguments();
                // A missing arguments bundle gives index 0.
                return Integer.valueOf(arguments != null ? arguments.getInt("movieListIndex") : 0);
            case 4:
                BaseBundle arguments2 = moviePlayerFragment.getArguments();
                // Unlike the index, a missing bundle yields null rather than false.
                if (arguments2 != null) {
                    bool = Boolean.valueOf(arguments2.getBoolean("isOwnPublished"));
                }
                return bool;
            case 5:
                // The stored int is used as an ordinal: without arguments it is 0, the first
                // status, and a value outside the enum throws ArrayIndexOutOfBoundsException.
                MovieStatus[] movieStatusArrValues = MovieStatus.values();
                BaseBundle arguments3 = moviePlayerFragment.getArguments();
                if (arguments3 != null) {
                    i2 = arguments3.getInt("moviePlayerType");
                }
                return movieStatusArrValues[i2];
            default:
                // Wraps the data source factory held by the fragment's superfanViewModelLazy,
                // together with default extractors.
                return new DefaultMediaSourceFactory((DataSource.Factory) moviePlayerFragment.superfanViewModelLazy.getValue(), new DefaultExtractorsFactory());
        }
    }
}
