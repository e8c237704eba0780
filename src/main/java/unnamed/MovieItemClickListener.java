/*
 * Forwards movie clicks from a list to the fragment's view model by posting the clicked view and
 * the movie as a pair to its alert queue. It also keeps a selected index that starts at -1.
 */
package unnamed;
import kotlin.Pair;

import android.view.View;

import tv.quasalia.android.FanclubListFragment;
import tv.quasalia.service.data.Movie;

public final class MovieItemClickListener implements MovieClickCallback {
    public final FanclubListFragment activity;
    public int selectedIndex;

    public MovieItemClickListener(FanclubListFragment fragment) {
        this.activity = fragment;
        this.selectedIndex = -1;
    }

    @Override
    public final void onMovieClick(View view, Movie movie) {
        ((FanclubListViewModel) this.activity.viewModelLazy.getValue()).alertQueue.postValue(new Pair(view, movie));
    }

    @Override
    public final void setSelectedIndex(int value) {
        this.selectedIndex = value;
    }

    @Override
    public final int getSelectedIndex() {
        return this.selectedIndex;
    }
}
