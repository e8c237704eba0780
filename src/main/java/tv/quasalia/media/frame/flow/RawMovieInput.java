/*
 * Single sink type that accepts both audio and video frames and both end signals.
 */
package tv.quasalia.media.frame.flow;

public interface RawMovieInput extends RawAudioInput, RawVideoInput {
}
