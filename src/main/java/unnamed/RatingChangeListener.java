/*
 * Fires the trigger on every rating change, whether from the user or from code, ignoring the new
 * rating value.
 */
package unnamed;

import android.widget.RatingBar;

public final class RatingChangeListener implements android.widget.RatingBar.OnRatingBarChangeListener {
    public final Trigger controller;

    public RatingChangeListener(Trigger trigger) {
        this.controller = trigger;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        this.controller.fire();
    }
}
