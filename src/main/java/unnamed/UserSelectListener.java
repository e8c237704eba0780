package unnamed;

import tv.quasalia.service.data.User;

/** Told when a user row or card is clicked (UserProfileState's listener; Kotlin lists pass a lambda). */
public interface UserSelectListener {
    void onUserClick(User user);
}
