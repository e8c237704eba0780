/*
 * Zero-argument callback that hands a groupchat liver, or that liver's user, to a one-argument
 * callback and then returns Unit.
 */
package unnamed;

import tv.quasalia.service.data.groupchat.GroupchatLiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GroupchatLiverAction implements Function0 {

    public final int kind;

    public final Function1 callback;

    public final GroupchatLiver liver;

    public GroupchatLiverAction(Function1 function1, GroupchatLiver groupchatLiver, int i) {
        this.kind = i;
        this.callback = function1;
        this.liver = groupchatLiver;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        // kind 0 passes liver.getUser(), and any other kind passes the liver itself, so the
        // callback must accept the type its kind supplies.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.liver.getUser());
                unit = Unit.INSTANCE;
                break;
            default:
                this.callback.invoke(this.liver);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
