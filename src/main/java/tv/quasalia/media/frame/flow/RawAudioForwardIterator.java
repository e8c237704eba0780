package tv.quasalia.media.frame.flow;

import tv.quasalia.media.frame.AudioFrame;

/**
 * A pull-based audio source that can only move forward.
 */
public interface RawAudioForwardIterator {
    /**
     * Returns the next audio frame, or null when no more audio is available.
     */
    AudioFrame getNextAudioFrame() throws InterruptedException;
}
