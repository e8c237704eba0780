/*
 * Picker listener that sends the chosen movie back to the picker activity as its result and closes
 * it, while keeping a position the picker can set and read.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import tv.quasalia.android.MoviePickerActivity;
import tv.quasalia.service.data.Movie;

public final class MoviePickerSelectionListener implements PickerListener {
    public final PickerOwner owner;
    /**
     * Stays -1 until setPosition is called.
     */
    public int position = -1;

    public MoviePickerSelectionListener(PickerOwner picker) {
        this.owner = picker;
    }

    @Override
    public final void onSelect(View view, Movie movie) {
        Intent intent;
        MoviePickerActivity activity = this.owner.activity;
        // With no activity, the selection is ignored.
        if (activity != null) {
            intent = new Intent();
            intent.putExtra("movie", movie);
            // RESULT_OK (-1) carries the movie in the "movie" extra, and then the activity
            // finishes.
            activity.setResult(-1, intent);
            activity.finish();
        }
    }

    @Override
    public final int getPosition() {
        return this.position;
    }

    @Override
    public final void setPosition(int position) {
        this.position = position;
    }
}
