package unnamed;

/**
 * Base of the playback events (SkipEvent) that a PlaybackSource's onEvent receives.
 */
public abstract class PlaybackEvent {
}
