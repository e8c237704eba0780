/*
 * Zero-argument callback that hands a stored LiveArchive to a stored one-argument function and
 * returns Unit.
 */
package unnamed;

import tv.quasalia.service.data.livearchive.model.LiveArchive;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LiveArchiveAction implements Function0 {
    /**
     * Chooses the switch case in invoke; any value other than 0 takes the default branch.
     */
    public final int variant;
    /**
     * Called with userArchive every time invoke runs; its return value is dropped.
     */
    public final Function1 callback;
    public final LiveArchive userArchive;

    /**
     * Arguments are callback, archive, then variant, and they are kept as given.
     */
    public LiveArchiveAction(Function1 function1, LiveArchive liveArchive, int i) {
        this.variant = i;
        this.callback = function1;
        this.userArchive = liveArchive;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        LiveArchive liveArchive = this.userArchive;
        Function1 function1 = this.callback;
        // Both branches pass userArchive to the callback and return Unit.INSTANCE, so the variant does not
        // change the behavior.
        switch (i) {
            case 0:
                function1.invoke(liveArchive);
                return unit;
            default:
                function1.invoke(liveArchive);
                return unit;
        }
    }
}
