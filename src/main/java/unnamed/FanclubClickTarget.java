package unnamed;

/**
 * A fanclub row's tap target (FanclubClickListener): the row's fanclub and its FanclubSelectListener,
 * which is told of the fanclub when the row is tapped.
 */
public final class FanclubClickTarget {
    public final Object listener;
    public final Object fanclub;

    public FanclubClickTarget(Object listener, Object fanclub) {
        this.listener = listener;
        this.fanclub = fanclub;
    }
}
