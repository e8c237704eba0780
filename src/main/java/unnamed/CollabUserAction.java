/*
 * Wraps a callback and a collab user as a no-argument function; invoking it passes the stored user
 * to the callback and returns Unit.
 */
package unnamed;

import tv.quasalia.service.data.collab.CollabUser;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CollabUserAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final CollabUser user;

    public CollabUserAction(Function1 function1, CollabUser collabUser, int i) {
        this.kind = i;
        this.callback = function1;
        this.user = collabUser;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CollabUser collabUser = this.user;
        Function1 function1 = this.callback;
        // Both branches make the same call, so the kind value does not change what happens.
        switch (this.kind) {
            case 0:
                function1.invoke(collabUser);
                return unit;
            default:
                function1.invoke(collabUser);
                return unit;
        }
    }
}
