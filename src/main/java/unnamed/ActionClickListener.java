/*
 * Click listener that forwards a tap to the held ProfileScreen, choosing the screen method by the
 * mode fixed at construction.
 */
package unnamed;

import android.view.View;

import tv.quasalia.android.ProfileScreen;

public final class ActionClickListener implements View.OnClickListener {
    public final ProfileScreen host;
    public final int mode;

    public ActionClickListener(ProfileScreen host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        ProfileScreen screen = this.host;
        switch (i) {
            case 0:
                screen.loadMovieFromArguments();
                return;
            case 1:
                screen.loadMovieFromArguments();
                return;
            // Modes 0 and 1 both reload the movie; any other mode, negatives included, reloads
            // user info with the flag true.
            default:
                screen.loadUserInfo(true);
                return;
        }
    }
}
