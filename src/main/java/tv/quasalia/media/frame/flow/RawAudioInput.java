/*
 * Sink that takes audio frames one by one plus an end signal, with a factory.
 */
package tv.quasalia.media.frame.flow;

import tv.quasalia.media.frame.AudioFrame;

public interface RawAudioInput {

    void addAudioFrame(AudioFrame frame);

    void setAudioFinished();

    interface Factory {
        RawAudioInput create();
    }
}
