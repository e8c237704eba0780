/*
 * Source of both audio and video that opens combined iterators and reports duration and source
 * type.
 */
package tv.quasalia.media.frame.flow;

public interface RawMovieOutput extends RawAudioOutput, RawVideoOutput {
    RawMovieIterator newMovieIterator();

    long getDuration();

    int getSourceType();
}
