package unnamed;

/**
 * The game select row's merged listener that GiftViewModel2 keeps as its clickHandler (kind 6).
 * The first commit names it FollowState, a name the build's movie-page follow state enum holds;
 * its other kinds and kind 6's job are in no file, and nothing in the tree reads the field.
 */
public final class GameSelectRowHandler {
    public final Object owner;
    public final int kind;

    public GameSelectRowHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
