/*
 * Only dispose must be implemented; the other hooks default to doing nothing, and counts and
 * durations default to zero.
 */
package unnamed;

public interface PlaybackSource {
    void dispose();

    default void onEvent(PlaybackEvent event) {
    }

    default void setPosition(int i, long j) {
    }

    default long getDurationAt(int i) {
        return 0;
    }

    default int getCount() {
        return 0;
    }
}
