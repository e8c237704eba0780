package unnamed

/**
 * A player's state as the players' models hold it (movie page, live view, official player): the
 * states their callers set and test; NOT_FOLLOW_ONLY_FANS is a fans-only movie of a user the viewer
 * doesn't follow (not played). code is the media3 player state a state stands for
 * (PlayerEventListener looks the official player's state up by it); IDLE is its stopped player.
 */
enum class PlaybackState(val code: Int = 0) {
    UNKNOWN,
    IDLE(1),
    PREPARE,
    BUFFERING(2),
    PLAYING,
    PAUSED,
    ENDED(4),
    END,
    ERROR,
    NOT_FOLLOW_ONLY_FANS,
}
