/*
 * Delivers one player event to a Listener, chosen by variant. 0 sends a timeline change, 1 a
 * position discontinuity, and any other value a playWhenReady change. Each reads the current
 * fields of the shared PlayerState plus the stored Integer.
 */
package unnamed;

public final class PlayerEventDispatch implements Consumer2 {
    public final int variant;
    public final PlayerState player;
    public final Integer value;

    @Override
    public final void invoke(Object obj) {
        Listener listener = (Listener)obj;
        switch (this.variant) {
            case 0:
                listener.onTimelineChanged(this.player.timeline, this.value);
                return;
            case 1:
                // intValue unboxes here, so this variant needs a non-null value.
                listener.onPositionDiscontinuity(this.player.periodIndex, this.player.positionMs, this.value.intValue());
                return;
            default:
                listener.onPlayWhenReadyChanged(this.player.playWhenReady, this.value);
                return;
        }
    }

    public PlayerEventDispatch(PlayerState playerState, Integer num, int i) {
        this.variant = i;
        this.player = playerState;
        this.value = num;
    }
}
