/*
 * Forward audio iterator that can also jump to a sample index and report the total length.
 */
package tv.quasalia.media.frame.flow;

public interface RawAudioIterator extends RawAudioForwardIterator {
    void seekAudioTo(int sampleIndex) throws InterruptedException;

    int getAudioSampleCount();
}
