/*
 * Serves as four activity callbacks, picked by kind, and always returns Unit. Kind 0 takes a pair
 * of movies and load kind and updates the list adapter in place. Kind 1 reacts to a load error,
 * and kind 2 returns an intent as the activity result and finishes. Any other kind stops
 * refreshing and shows an error toast. The list branches act only when the list's adapter is a
 * LikedMovieAdapter; otherwise only the activity-level flags change.
 */
package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tv.quasalia.android.LikedMoviePickerActivity;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.data.renewMovieEdit.LikedMovieListItem;
import tv.quasalia.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;

public final class LikedMovieCallback implements Function1 {
    public final LikedMoviePickerActivity activity;

    /**
     * 0 applies loaded movies, 1 handles a load error, 2 finishes with a result, and any other
     * value shows the error toast.
     */
    public final int kind;

    public LikedMovieCallback(LikedMoviePickerActivity likedMoviePickerActivity, int kind){
        this.kind = kind;
        this.activity = likedMoviePickerActivity;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        LikedMoviePickerActivity likedMoviePickerActivity = this.activity;
        switch(this.kind) {
            case 0:
                Pair pair = (Pair) p0;
                StyleProperty styleProperty = LikedMoviePickerActivity.sharedPool;
                List<Movie> movies = (List<Movie>) pair.getFirst();
                MovieLoadKind listType = (MovieLoadKind) pair.getSecond();
                ActivityLikedMoviePickerBinding binding = likedMoviePickerActivity.getBinding();
                binding.networkErrorView.setIsNetworkError(false);
                binding.setIsError(false);
                likedMoviePickerActivity.setRefreshing(movies.isEmpty());
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = likedMoviePickerActivity.getBinding().movieList.getAdapter();
                // A missing adapter or one of another type skips the list update; the error flags
                // above are already cleared.
                LikedMovieAdapter movieAdapter = adapter instanceof LikedMovieAdapter ? (LikedMovieAdapter) adapter : null;
                if (movieAdapter != null) {
                    MovieLoadKind firstLoad = MovieLoadKind.FIRST_LOAD;
                    LikedMovieItemType itemType = LikedMovieItemType.LIKED_MOVIE;
                    if (listType == firstLoad) {
                        // -1 means no row is held at pagingIndex; a first load drops such a row
                        // along with the old list.
                        movieAdapter.pagingIndex = -1;
                        int previousListSize = movieAdapter.items.size();
                        int startPosition = 0;
                        // When the list shrinks, removal starts after the new items. For example,
                        // 30 old items and 10 new ones give startPosition 10.
                        if (movieAdapter.items.size() > movies.size()) {
                            startPosition = movies.size();
                        }
                        ArrayList arrayList = new ArrayList<>(CollectionSizesKt.sizeOrDefault(movies, 10));
                        for (Movie item : movies) {
                            arrayList.add(new LikedMovieListItem(itemType, item));
                        }
                        // A fresh copy becomes the adapter's list, so later appends do not touch
                        // the mapped list built above.
                        movieAdapter.items = new ArrayList(arrayList);
                        // Shrinking from 30 to 10 removes 20 rows from position 10 and then
                        // changes (0, 10). Growing from 5 to 12 changes (0, 5) and then inserts
                        // (5, 7); equal sizes insert a count of 0.
                        if (previousListSize > movies.size()) {
                            movieAdapter.notifyItemRangeRemoved(startPosition, previousListSize - startPosition);
                            movieAdapter.notifyItemRangeChanged(0, movies.size());
                        } else {
                            movieAdapter.notifyItemRangeChanged(0, previousListSize);
                            movieAdapter.notifyItemRangeInserted(previousListSize, movies.size() - previousListSize);
                        }
                    } else {
                        // A later page first removes the row at pagingIndex, if any, so the new
                        // items are appended after the real entries.
                        int removePosition = movieAdapter.pagingIndex;
                        if (removePosition != -1) {
                            movieAdapter.items.remove(movieAdapter.pagingIndex);
                            movieAdapter.notifyItemRemoved(movieAdapter.pagingIndex);
                            movieAdapter.pagingIndex = -1;
                        }
                        if (!movies.isEmpty()) {
                            for (Movie item2 : movies) {
                                movieAdapter.items.add(new LikedMovieListItem(itemType, item2));
                            }
                            // The insert range starts at the old end: 20 rows plus 10 new ones
                            // give start 20 and count 10.
                            movieAdapter.notifyItemRangeInserted(movieAdapter.items.size() - movies.size(), movies.size());
                        }
                    }
                }
                break;
            case 1:
                MovieLoadError status = (MovieLoadError) p0;
                StyleProperty styleProperty2 = LikedMoviePickerActivity.sharedPool;
                // Only FIRST_ERROR shows the full network error state; any other status marks just
                // the row at pagingIndex.
                if (status == MovieLoadError.FIRST_ERROR) {
                    ActivityLikedMoviePickerBinding binding2 = likedMoviePickerActivity.getBinding();
                    binding2.networkErrorView.setIsNetworkError(true);
                    binding2.setIsError(true);
                    likedMoviePickerActivity.setRefreshing(true);
                } else {
                    androidx.recyclerview.widget.RecyclerView.Adapter adapter2 = likedMoviePickerActivity.getBinding().movieList.getAdapter();
                    LikedMovieAdapter pagingAdapter = adapter2 instanceof LikedMovieAdapter ? (LikedMovieAdapter) adapter2 : null;
                    if (pagingAdapter != null) {
                        int pagingErrorIndex = pagingAdapter.pagingIndex;
                        if (pagingErrorIndex != -1) {
                            ((LikedMovieListItem) pagingAdapter.items.get(pagingErrorIndex)).setType(LikedMovieItemType.PAGING_ERROR);
                            // Reporting a removal and an insertion at the same position makes
                            // RecyclerView rebind that row with its new type.
                            pagingAdapter.notifyItemRemoved(pagingAdapter.pagingIndex);
                            pagingAdapter.notifyItemInserted(pagingAdapter.pagingIndex);
                        }
                    }
                }
                break;
            case 2:
                Intent intentToReturn = (Intent) p0;
                final StyleProperty styleProperty3 = LikedMoviePickerActivity.sharedPool;
                // getClass() throws NullPointerException for a null intent before refreshing or
                // the result is touched.
                intentToReturn.getClass();
                likedMoviePickerActivity.setRefreshing(false);
                // -1 is Activity.RESULT_OK; finish() then closes the activity with the intent as
                // its result.
                likedMoviePickerActivity.setResult(-1, intentToReturn);
                likedMoviePickerActivity.finish();
                break;
            default:
                Unit unit3 = (Unit) p0;
                StyleProperty styleProperty4 = LikedMoviePickerActivity.sharedPool;
                likedMoviePickerActivity.setRefreshing(false);
                // The message is passed as a raw string resource id.
                ViewUtilsKt.showErrorToast(likedMoviePickerActivity, 2131952217);
                break;
        }
        return unit;
    }
}
