/*
 * Iterator over both audio and video that can move both streams to one time.
 */
package tv.quasalia.media.frame.flow;

public interface RawMovieIterator extends RawAudioIterator, RawVideoIterator {
    void seekTo(long time);
}
