/*
 * Wraps the MirroringBroadcastPrepareDialog it was built with as a ShareState value.
 */
package unnamed;

public final class ContextHolder2 implements ShareState {
    public final MirroringBroadcastPrepareDialog fragment;

    public ContextHolder2(MirroringBroadcastPrepareDialog fragment) {
        this.fragment = fragment;
    }
}
