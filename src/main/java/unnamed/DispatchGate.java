/*
 * Holds the inputs for a DispatchTask and posts that task to a FileRecord at most once, while
 * handle can swap in a new player handle at any time. One private lock guards both the dispatched
 * flag and the player field.
 */
package unnamed;

public final class DispatchGate implements PlayerHandler {

    public final DispatchSource source;

    public final DispatchRequest request;

    public final DispatchOptions options;

    public final FileRecord fileRecord;

    public final UserProfileIntents intents;

    public final TypedHolder2 holder;

    public final Object lock = new Object();

    public PlayerHandle player;

    /**
     * Set under the lock before posting, and it stays true even if post throws, so a failed post
     * is not retried by later calls.
     */
    public boolean dispatched;

    public DispatchGate(DispatchSource source, DispatchRequest request, DispatchOptions options, FileRecord fileRecord, UserProfileIntents intents, TypedHolder2 holder, PlayerHandle player) {
        this.source = source;
        this.request = request;
        this.options = options;
        this.fileRecord = fileRecord;
        this.intents = intents;
        this.holder = holder;
        this.player = player;
    }

    @Override
    public final void handle(PlayerHandle player) {
        synchronized (this.lock) {
            this.player = player;
        }
    }

    // Only the first call posts a task; later calls are ignored.
    public final void dispatch(int hideOffset) {
        synchronized (this.lock) {
            if (this.dispatched) {
                return;
            }
            this.dispatched = true;
        }
        // Runs outside the lock, so posting is not serialized with handle; the task also receives
        // this gate and the given hideOffset.
        this.fileRecord.post(new DispatchTask(this.source, this.request, this.options, this.intents, this.holder, hideOffset, this));
    }
}
