/*
 * Handlers for a NaviMoviesFragment2, one per caseId: styling a rounded outlined background,
 * loading a new movie list into a looping pager, mirroring a loading flag, moving the pager to a
 * chosen movie, and toggling user input. The fragment holds the shared state: previousMovies is
 * the list as received, movies is the padded copy shown by the pager, and binding is checked
 * before each use. Case 3 looks movies up in both lists, so it relies on case 1 having stored
 * them.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tv.quasalia.android.NaviMoviesFragment2;
import tv.quasalia.service.data.NaviMovies;
import tv.quasalia.util.DimensionUtilKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NaviMoviesConsumer implements Function1<Object, Unit> {
    public final int caseId;
    public final NaviMoviesFragment2 fragment;

    public NaviMoviesConsumer(NaviMoviesFragment2 naviMoviesFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = naviMoviesFragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        int foundIndex = -1;
        // Pager position used when the last viewed movie isn't found: slot 2 holds the first real
        // movie.
        int size = 2;
        switch (this.caseId) {
            case 0:
                {
                    BgModel style = (BgModel) obj;
                    Resources resources = this.fragment.getResources();
                    // Fill, 18.5 dp corners and a 2 dp stroke, with colors read from the
                    // fragment's resources, so the fragment must be attached.
                    style.setFillColor(resources.getColor(2131100711, null));
                    style.cornerRadius = DimensionUtilKt.getDp(18.5F);
                    int dp = DimensionUtilKt.getDp(2);
                    int color = this.fragment.getResources().getColor(2131100889, null);
                    style.strokeWidth = dp;
                    style.strokeColor = color;
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    NaviMovies naviMovies = (NaviMovies) obj;
                    this.fragment.previousMovies = naviMovies;
                    // scrollTarget is the real movie count and lastPosition that count plus 2; for
                    // example 3 movies give 5.
                    this.fragment.lastPosition = (this.fragment.scrollTarget = naviMovies.getMovies().size()) + 2;
                    // The old padded list is read before movies is replaced, so the diff below
                    // still has it.
                    List<NaviMovies.Movie> oldMovies = this.fragment.movies.getMovies();
                    List previousMovies = this.fragment.previousMovies.getMovies();
                    ArrayList arrayList;
                    if (previousMovies.isEmpty()) {
                        arrayList = new ArrayList<>();
                    } else {
                        // Pads the list with wrapped-around items so the pager can loop
                        int size2 = previousMovies.size();
                        int last = size2 + 2;
                        arrayList = new ArrayList<>(last);
                        if (last >= 0) {
                            int i = 0;
                            while (true) {
                                // Adds size2 + 3 entries, i running from 0 to last inclusive, each
                                // element (i + size2 - 2) % size2; with movies A, B, C this gives
                                // B, C, A, B, C, A, so movie k sits at k + 2, and with one movie
                                // (i - 1) % 1 is 0 even for i = 0, filling all four slots.
                                arrayList.add(previousMovies.get((i + size2 - 2) % size2));
                                if (i == last) {
                                    break;
                                }
                                i++;
                            }
                        }
                    }
                    long updated = this.fragment.previousMovies.getUpdated();
                    // The padded list keeps the update time of the list as received.
                    this.fragment.movies = new NaviMovies(arrayList, updated);
                    DiffCalculator.Result diff = DiffCalculator.calculate(new MovieDiffCallback(oldMovies, this.fragment));
                    NaviMoviesBinding binding = this.fragment.binding;
                    if (binding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    RecyclerView.Adapter adapter = binding.pager.getAdapter();
                    if (adapter != null) {
                        // The diff is dispatched only when the pager already has an adapter;
                        // without one, nothing is notified.
                        diff.dispatchTo(new AdapterListUpdateCallback(adapter));
                    }
                    SharedPreferences prefs = AppPreferences.FACTORY.of(this.fragment.getContext()).prefs;
                    String lastViewed = "";
                    String string = prefs.getString("last_viewed_recommend_movie", "");
                    // A null stored value is replaced by the empty default.
                    if (string != null) {
                        lastViewed = string;
                    }
                    // Searches the padded list past its two leading wrapped copies, so movie k is
                    // found at index k + 2.
                    Iterator<NaviMovies.Movie> it = this.fragment.movies.getMovies().iterator();
                    int i2 = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            i2 = -1;
                            break;
                        }
                        // When no item matches, i2 becomes -1 and the pager keeps the default slot
                        // 2.
                        if (Checks.areEqual(it.next().getSecret(), lastViewed) && i2 >= 2) {
                            break;
                        }
                        i2++;
                    }
                    if (i2 != -1) {
                        size = i2;
                    }
                    NaviMoviesBinding binding2 = this.fragment.binding;
                    if (binding2 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    binding2.pager.setCurrentItem(size, false);
                    NaviMoviesBinding binding3 = this.fragment.binding;
                    if (binding3 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    // Turns off the pager's own state saving, leaving its position to this code.
                    binding3.pager.setSaveEnabled(false);
                    NaviMoviesBinding binding4 = this.fragment.binding;
                    if (binding4 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    binding4.setLoading(Boolean.FALSE);
                    if (this.fragment.isResumed()) {
                        // Only a resumed fragment posts whether any movies arrived, scrollTarget
                        // being the count from this list.
                        this.fragment.getViewModel().hasMovies.postValue(this.fragment.scrollTarget != 0);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Boolean loading = (Boolean) obj;
                    NaviMoviesBinding binding = this.fragment.binding;
                    if (binding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    // Passes the Boolean through unchanged, null included.
                    binding.setLoading(loading);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Integer integer = (Integer) obj;
                    List<NaviMovies.Movie> movies = this.fragment.previousMovies.getMovies();
                    // The integer indexes the list as received, so it must be below that list's
                    // size or get throws.
                    NaviMovies.Movie movie = movies.get(integer);
                    int i2 = 0;
                    // Finds the first padded position past the two leading slots equal to that
                    // movie; with none, -1 reaches setCurrentItem.
                    for (NaviMovies.Movie candidate : this.fragment.movies.getMovies()) {
                        if (i2 >= 2 && Checks.areEqual(candidate, movie)) {
                            foundIndex = i2;
                            break;
                        }
                        i2++;
                    }
                    NaviMoviesBinding binding = this.fragment.binding;
                    if (binding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    // A selection change is flagged only when the pager isn't already on that
                    // movie: the current padded position minus 2 is compared with the index.
                    if (binding.pager.getCurrentItem() - 2 != integer.intValue()) {
                        this.fragment.getViewModel().selectionChanged.setValue(Boolean.TRUE);
                    }
                    NaviMoviesBinding binding2 = this.fragment.binding;
                    if (binding2 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    binding2.pager.setCurrentItem(foundIndex, false);
                    return Unit.INSTANCE;
                }
            case 4:
                // True disables user input and false enables it; cases 4, 5 and any other case
                // behave alike.
                this.fragment.updateUserInputEnabled(!(Boolean) obj);
                return Unit.INSTANCE;
            case 5:
                this.fragment.updateUserInputEnabled(!(Boolean) obj);
                return Unit.INSTANCE;
            default:
                this.fragment.updateUserInputEnabled(!(Boolean) obj);
                return Unit.INSTANCE;
        }
    }
}
