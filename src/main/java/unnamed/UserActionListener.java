/*
 * Listener for user-related actions in which only onUserSelected must be implemented. Every other
 * callback has an empty default body, so implementers override only the events they handle.
 */
package unnamed;

import android.content.Context;

import tv.quasalia.service.data.User;
import tv.quasalia.service.data.fanclub.Fanclub;

public interface UserActionListener {
    /**
     * This is the sole abstract method, so a lambda can implement the interface.
     */
    void onUserSelected(User user);

    default void onTextAction(String text) {
    }

    default void onUserRemoved(User user) {
    }

    // The user cell's other callbacks (ConfigHolder6's user cell listener overrides them).
    default void onUserUpdate(User user) {
    }

    default void onUserClick(User user) {
    }

    default void onUserFollow(Context context, User user) {
    }

    default void onUserShare(Context context, User user) {
    }

    default void onUserHide(User user) {
    }

    default void onUserBlock(Context context, User user) {
    }

    default void onNameChanged(String name) {
    }

    default void onFanclubChanged(Fanclub fanclub) {
    }
}
