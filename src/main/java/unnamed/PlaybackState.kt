package unnamed

/**
 * A player's state as the players' models hold it (movie page, live view, official player): the
 * states their callers set and test; NOT_FOLLOW_ONLY_FANS is a fans-only movie of a user the viewer
 * doesn't follow (not played).
 */
enum class PlaybackState {
    UNKNOWN,
    PREPARE,
    BUFFERING,
    PLAYING,
    PAUSED,
    ENDED,
    END,
    ERROR,
    NOT_FOLLOW_ONLY_FANS,
}
