/*
 * Opens a direct-message screen for a group chat user: invoke takes the clicked user, builds a
 * message intent from the user's id, name and profile image URL, and launches it through the bound
 * GroupchatFragment's throttled start call, returning Unit.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;

import tv.quasalia.android.directmessage.DirectMessageActivity;
import tv.quasalia.service.data.groupchat.GroupchatLiver;
import kotlin.jvm.functions.Function1;

public final class DirectMessageClickHandler extends yy4 implements Function1 {
    public DirectMessageClickHandler(int arity, int flags, Class owner, Object bound, String name, String signature) {
        super(arity, flags, owner, bound, name, signature);
    }

    @Override
    public final Object invoke(Object obj) {
        GroupchatLiver.User user = (GroupchatLiver.User) obj;
        user.getClass();
        GroupchatFragment groupchatFragment = (GroupchatFragment) this.receiver;
        Context context = groupchatFragment.getContext();
        // With no context nothing is started, but Unit is still returned.
        if (context != null) {
            int i = DirectMessageActivity.$stable;
            groupchatFragment.startActivityThrottled(FanclubLogger.createMessageIntent(context, user.getId(), user.getName(), user.getProfileImageUrl(), null, 16));
        }
        return Unit.INSTANCE;
    }
}
