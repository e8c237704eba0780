package unnamed;

import android.view.View;

import tv.quasalia.service.data.User;

/**
 * The click target of a user shown through a UserProfileState: a click on the bound view tells the
 * state's select listener which user it was.
 */
public final class ListenerHolder {
    public final UserSelectListener listener;
    public final User user;
    public final UserProfileState state;

    public ListenerHolder(UserSelectListener listener, User user, UserProfileState state) {
        this.listener = listener;
        this.user = user;
        this.state = state;
    }

    public final void onViewClick(View view) {
        this.listener.onUserSelected(this.user);
    }
}
