/*
 * Reads and sets a sample-count offset and reports a source sample count.
 */
package tv.quasalia.media.frame.postprocess;

public interface ShiftableAudio {
    void setSampleCountOffset(int offset);
    int getSampleCountOffset();

    int getSourceSampleCount();
}
