/*
 * Routes each call by kind to an update of NaviMoviesFragment. The four updates are: styling a
 * background model, applying a freshly loaded movie list, setting a loading flag, and enabling or
 * disabling user input. The list update keeps the raw list in cachedMovies and stores a looped
 * copy in movies. It then refreshes the pager adapter and moves the pager to the last viewed movie
 * saved in shared preferences. Every branch casts the argument to the type its kind expects and
 * returns Unit.INSTANCE.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tv.quasalia.android.NaviMoviesFragment;
import tv.quasalia.service.data.NaviMovies;
import tv.quasalia.util.DimensionUtilKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NaviMoviesUpdater implements Function1<Object, Unit> {
    /**
     * 0, 1 and 2 pick their own cases; 3, 4 and any other value all set the input-enabled flag.
     */
    public final int kind;
    public final NaviMoviesFragment fragment;

    public NaviMoviesUpdater(NaviMoviesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object value) {
        int kind = this.kind;
        // Pager item used when no saved movie is matched.
        int position = 2;
        Unit unit = Unit.INSTANCE;
        NaviMoviesFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    BgModel style = (BgModel) value;
                    Resources resources = fragment.getResources();
                    // Fill color and an 18.5 dp corner radius are set first; then a 2 dp width and
                    // a second color go into the stroke fields.
                    style.setColor(resources.getColor(2131100711, null));
                    style.setRadius(DimensionUtilKt.getDp(18.5F));
                    int dp = DimensionUtilKt.getDp(2);
                    int color = fragment.getResources().getColor(2131100889, null);
                    style.strokeWidth = dp;
                    style.strokeColor = color;
                    return unit;
                }
            case 1:
                {
                    NaviMovies movies = (NaviMovies) value;
                    fragment.cachedMovies = movies;
                    // Set to the raw count plus 2 before the looped list is built.
                    fragment.currentPosition = movies.getMovies().size() + 2;
                    List source = movies.getMovies();
                    ArrayList list;
                    // An empty source gives an empty looped list, which also keeps the modulo
                    // below from dividing by zero.
                    if (source.isEmpty()) {
                        list = new ArrayList<>();
                    } else {
                        // Wraps the list so the pager can scroll around its ends
                        int size = source.size();
                        // The loop runs for index 0 through last inclusive, so the looped list
                        // holds size + 3 items.
                        int last = size + 2;
                        list = new ArrayList<>(last);
                        if (last >= 0) {
                            int index = 0;
                            while (true) {
                                // Index 0 maps to source position size - 2 and the rest wrap
                                // around; with size 3 that is (0 + 1) % 3 = 1, the second movie.
                                // With size 1, (0 - 1) % 1 is 0 in Java, so the lone movie
                                // repeats.
                                list.add(source.get((index + size - 2) % size));
                                if (index == last) {
                                    break;
                                }
                                index++;
                            }
                        }
                    }
                    // The raw list's update time carries over to the looped list.
                    long updated = fragment.cachedMovies.getUpdated();
                    fragment.movies = new NaviMovies(list, updated);
                    FragmentNaviMoviesBinding binding = fragment.binding;
                    // If the helper returns, throw null raises a NullPointerException, so
                    // execution never goes on with a null binding; the same guard comes before
                    // each later use of the binding.
                    if (binding == null) {
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    }
                    RecyclerView.Adapter adapter = binding.pager.getAdapter();
                    if (adapter != null) {
                        // Only positions 0 up to the new list size are marked as changed.
                        adapter.notifyItemRangeChanged(0, fragment.movies.getMovies().size());
                    }
                    SharedPreferences preferences = AppPreferences.Companion.getInstance(fragment.getContext()).prefs;
                    String lastViewed = "";
                    // A null result is treated as the empty string.
                    String string = preferences.getString("last_viewed_follow_movie", "");
                    if (string != null) {
                        lastViewed = string;
                    }
                    // Takes the first looped index past the two leading wrapped copies whose secret
                    // matches. With B, C, A, B, C, A and B last viewed, index 3 is chosen.
                    Iterator<NaviMovies.Movie> iterator = fragment.movies.getMovies().iterator();
                    // Counts the items scanned, so on a match it equals that item's index in the
                    // looped list.
                    int found = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            found = -1;
                            break;
                        }
                        // A match at index 0 or 1 is passed over.
                        if (RuntimeChecks.areEqual(iterator.next().getSecret(), lastViewed) && found >= 2) {
                            break;
                        }
                        found++;
                    }
                    // With no match, found is -1 and the pager stays at item 2.
                    if (found != -1) {
                        position = found;
                    }
                    FragmentNaviMoviesBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    }
                    // false jumps to the item without a smooth scroll.
                    binding2.pager.setCurrentItem(position, false);
                    FragmentNaviMoviesBinding binding3 = fragment.binding;
                    if (binding3 == null) {
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    }
                    // Per View.setSaveEnabled, the pager then does not save its own state.
                    binding3.pager.setSaveEnabled(false);
                    FragmentNaviMoviesBinding binding4 = fragment.binding;
                    if (binding4 == null) {
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    }
                    // Loading ends once the pager is in position.
                    binding4.setLoading(Boolean.FALSE);
                    return unit;
                }
            case 2:
                {
                    Boolean loading = (Boolean) value;
                    FragmentNaviMoviesBinding binding = fragment.binding;
                    if (binding == null) {
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    }
                    binding.setLoading(loading);
                    return unit;
                }
            case 3:
                // Input is enabled when the value is false and disabled when it is true; case 4
                // and the default do the same.
                fragment.updateUserInputEnabled(!(Boolean) value);
                return unit;
            case 4:
                fragment.updateUserInputEnabled(!(Boolean) value);
                return unit;
            default:
                fragment.updateUserInputEnabled(!(Boolean) value);
                return unit;
        }
    }
}
