/*
 * Composable callback that draws one part of a group chat user entry with the captured user and
 * modifier. Mode 0 draws the avatar, and any other mode draws the name label.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import tv.quasalia.service.data.groupchat.model.GroupchatUser;
import kotlin.jvm.functions.Function2;

public final class GroupchatUserLambda implements Function2 {

    public final int mode;
    public final GroupchatUser user;
    public final Modifier callback;

    public GroupchatUserLambda(GroupchatUser user, Modifier callback, int flags, int mode) {
        this.mode = mode;
        this.user = user;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0:
                Composer composer0 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The incoming changed value is unboxed and ignored; the flags passed on come from
                // updateChangedFlags(1) instead, whatever the caller gives.
                int force0 = ColorResolver.updateChangedFlags(1);
                GroupchatMessageComposables.UserAvatar(user, callback, composer0, force0);
                return Unit.INSTANCE;

            default:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Same handling as the avatar branch. Only the composable that is called differs.
                int force = ColorResolver.updateChangedFlags(1);
                GroupchatMessageComposables.UserNameLabel(user, callback, composer, force);
                return Unit.INSTANCE;
        }
    }
}
