/*
 * Dismisses its target when it receives a DismissEvent, then returns null. The constructor used
 * sets kind 0 or 1, but both kinds run the same steps, and only the target and list are stored.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class DismissalCallback extends LambdaBase implements Function1 {
    public final int kind;
    public final Dismissible target;
    public final List items;

    public DismissalCallback(CallbackSource callbackSource, Dismissible dismissible, List list, boolean z) {
        super(1);
        this.kind = 0;
        this.target = dismissible;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // The cast throws on a non-DismissEvent argument and getClass throws on null, so
            // dismiss runs only for a real event.
            case 0:
                ((DismissEvent) obj).getClass();
                this.target.dismiss();
                break;
            default:
                ((DismissEvent) obj).getClass();
                this.target.dismiss();
                break;
        }
        return null;
    }

    public DismissalCallback(CallbackScope callbackScope, CallbackSource callbackSource, Dismissible dismissible, List list, boolean z) {
        super(1);
        this.kind = 1;
        this.target = dismissible;
        this.items = list;
    }
}
