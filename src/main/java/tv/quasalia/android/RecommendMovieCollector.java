/*
 * Each emission opens an image viewer over the recommended movies; the emitted value itself is
 * ignored. It marks the recommend list as shown and finds the movie under the pager in
 * fragment.previousMovies. It then shows an ImageViewerDialogFragment with that index and the
 * thumbnail URLs from the view model's naviMovies, unless such a dialog is already a child
 * fragment.
 */
package tv.quasalia.android;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import tv.quasalia.service.data.NaviMovies;

import unnamed.CollectionSizesKt;
import unnamed.ImageViewerDialogFragment;
import unnamed.NaviMoviesBinding;
import unnamed.RuntimeChecks;
import unnamed.UnitResult;
import kotlinx.coroutines.flow.FlowCollector;

public final class RecommendMovieCollector implements FlowCollector {
    public final NaviMoviesFragment2 fragment;

    public RecommendMovieCollector(NaviMoviesFragment2 naviMoviesFragment2) {
        this.fragment = naviMoviesFragment2;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // An empty movies list makes the emission a no-op that returns Unit.
        List<NaviMovies.Movie> movies = this.fragment.movies.getMovies();
        if (!movies.isEmpty()) {
            NaviMoviesFragment2 fragment = this.fragment;
            // This flag is set before the duplicate-dialog check, so it turns true even when no
            // new dialog opens.
            fragment.getViewModel().isRecommendListShown.setValue(Boolean.TRUE);
            NaviMoviesBinding moviePagerBinding = fragment.binding;
            if (moviePagerBinding == null) {
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            }
            // The pager's current item is used as an index into movies, so it must lie within that
            // list or get throws.
            NaviMovies.Movie movie = movies.get(moviePagerBinding.pager.getCurrentItem());
            List<NaviMovies.Movie> movies2 = fragment.previousMovies.getMovies();
            Iterator<NaviMovies.Movie> it = movies2.iterator();
            // This is a linear search by equality. With previousMovies [A, B, C] and movie B, the
            // index is 1. A movie not in the list gives -1, which is still passed on as
            // currentPosition.
            int i = 0;
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                }
                else if (RuntimeChecks.areEqual(it.next(), movie)) {
                    break;
                }
                else {
                    i++;
                }
            }
            List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
            // Skip when the dialog is already showing.
            findDialog:
            {
                if (!fragments.isEmpty()) {
                    Iterator<Fragment> it2 = fragments.iterator();
                    do {
                        if (!it2.hasNext()) {
                            break findDialog;
                        }
                    }
                    while (!(it2.next() instanceof ImageViewerDialogFragment));
                    return UnitResult.INSTANCE;
                }
            }
            // A null view model value is replaced by an empty NaviMovies, so the dialog then opens
            // with no thumbnails.
            NaviMovies naviMovies = (NaviMovies) fragment.getViewModel().naviMovies.getValue();
            if (naviMovies == null) {
                naviMovies = new NaviMovies();
            }
            List<NaviMovies.Movie> allMovies = naviMovies.getMovies();
            ImageViewerDialogFragment imageViewerDialogFragment = new ImageViewerDialogFragment();
            Bundle bundle = new Bundle();
            // The list is presized to the movie count.
            ArrayList<String> arrayList = new ArrayList<>(CollectionSizesKt.collectionSizeOrDefault(allMovies, 10));
            for (NaviMovies.Movie item : allMovies) {
                arrayList.add(item.getThumbnailUrl());
            }
            String[] strArr = arrayList.toArray(new String[0]);
            bundle.putInt("currentPosition", i);
            bundle.putStringArray("thumbnails", strArr);
            imageViewerDialogFragment.setArguments(bundle);
            imageViewerDialogFragment.show(fragment.getChildFragmentManager(), "RecommendMovieListDialog");
        }
        return UnitResult.INSTANCE;
    }
}
