package unnamed;

import tv.quasalia.service.data.User;

/**
 * Callbacks for selecting or removing a user and for a free-text action.
 */
public interface UserActionListener {
    void onUserSelected(User user);

    void onTextAction(String text);

    void onUserRemoved(User user);
}
