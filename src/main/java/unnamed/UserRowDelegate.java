package unnamed;

import tv.quasalia.service.data.User;

/**
 * Listener of a user list's rows (UserListView's listener is a ScopedStateHolder, a subtype;
 * RowPropertyOwner implements it). A row's click opens that user's profile.
 */
public interface UserRowDelegate {
    void onHidden();

    void openUserProfile(long userId);

    void onDetach();

    default void onUserProfileClick(User user, int position) {
        openUserProfile(user.id);
    }
}
