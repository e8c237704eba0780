/*
 * Deferred callback: when invoked with no arguments, it passes the held event's id to the stored
 * one-argument function and returns Unit. Every kind value takes the same path.
 */
package unnamed;

import tv.quasalia.service.data.AwardedEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventIdCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final AwardedEvent event;

    /**
     * Nothing is checked here, so a null event or callback only fails later, when invoke runs.
     */
    public EventIdCallback(Function1 function1, AwardedEvent awardedEvent, int i) {
        this.kind = i;
        this.callback = function1;
        this.event = awardedEvent;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit obj = Unit.INSTANCE;
        AwardedEvent awardedEvent = this.event;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                function1.invoke(awardedEvent.getId());
                return obj;
            case 1:
                function1.invoke(awardedEvent.getId());
                return obj;
            default:
                function1.invoke(awardedEvent.getId());
                return obj;
        }
    }
}
