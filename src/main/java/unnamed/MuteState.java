package unnamed;

/**
 * Written from its caller RunningState2 (in no file of the tree): the base of the mute states, each telling whether it is force-muted.
 */
public abstract class MuteState {
    public abstract boolean isForceMuted();
}
