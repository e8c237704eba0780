/*
 * Audio source that reports its length in samples and opens iterators at a sample index.
 */
package tv.quasalia.media.frame.flow;

public interface RawAudioOutput {
    int getAudioSampleCount();

    RawAudioIterator newAudioIterator(int sampleIndex);
}
