/*
 * Holds a start id and a WorkConstraintsTracker built from the context and the start command's
 * executor, with null as the tracker's third argument.
 */
package unnamed;

import android.content.Context;

public final class ConstraintsCommandHandler {

    public static final String TAG = WorkLogger.tagWithPrefix("ConstraintsCmdHandler");
    public final int startId;
    public final WorkConstraintsTracker commandHandler;

    public ConstraintsCommandHandler(Context context, int startId, StartCommand command) {
        this.startId = startId;
        this.commandHandler = new WorkConstraintsTracker(context, command.executor, null);
    }
}
