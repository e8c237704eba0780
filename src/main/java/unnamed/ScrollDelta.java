package unnamed;

/**
 * A nested scroll scope over a scroll logic (Compose's ScrollingLogic.nestedScrollScope, whose
 * logic field Java can't reach): IdMatchContinuation kind 1 scrolls through state.
 */
public class ScrollDelta {
    public final TimeSourceState state;

    public ScrollDelta(TimeSourceState state) {
        this.state = state;
    }
}
