package unnamed;

import android.content.Context;

import tv.quasalia.service.data.User;
import tv.quasalia.service.data.fanclub.Fanclub;

/**
 * Told when a user row or card is selected (UserProfileState's listener; Kotlin lists pass a lambda),
 * and, on the live profile sheet (LiveProfileDialog), of the sheet's other user actions, which a
 * plain list leaves alone.
 */
public interface UserSelectListener {
    void onUserSelected(User user);

    default void onUserKick(Context context, User user) {
    }

    default void onRelationActionClicked(Context context, User user) {
    }

    default void onFanclubSelected(Fanclub fanclub) {
    }

    default void onUrlSelected(String url) {
    }

    default void onUserLongPressed(User user) {
    }

    default void onUserMessage(Context context, User user) {
    }

    default void onUserProfileViewed(User user) {
    }

    default void onUserReported(User user) {
    }

    /** A followed user list's row actions (FollowUserListener): share, mute, unfollow, block, follow from the row, open the profile. */
    default void onUserShared(Context context, User user) {
    }

    default void onUserMuted(User user) {
    }

    default void onUserUnfollowed(User user) {
    }

    default void onUserBlocked(User user) {
    }

    default void onFollowUserLive(Context context, User user) {
    }

    default void onUserProfileOpened(Context context, User user) {
    }

    /** A list's fanclub or search keyword changed (FollowUserListener leaves both alone). */
    default void onFanclubChanged(Fanclub fanclub) {
    }

    default void onKeywordChanged(String keyword) {
    }
}
