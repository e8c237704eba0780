/*
 * A one-shot observer of the view model's currentUser. The first change opens the gift dialog for
 * that user with the stored loader, and then the observer removes itself so later changes are
 * ignored.
 */
package tv.quasalia.android;

import tv.quasalia.service.data.User;

import unnamed.ActionRunner2;
import androidx.lifecycle.Observer;

public final class MovieUserObserver implements Observer {
    public final MoviePlayerFragment fragment;
    public final ActionRunner2 loader;

    public MovieUserObserver(MoviePlayerFragment moviePlayerFragment, ActionRunner2 actionRunner2) {
        this.fragment = moviePlayerFragment;
        this.loader = actionRunner2;
    }

    @Override
    public final void onChanged(Object changed) {
        User user = (User) changed;
        this.fragment.showGiftDialog(user, this.loader);
        this.fragment.getViewModel().currentUser.removeObserver(this);
    }
}
