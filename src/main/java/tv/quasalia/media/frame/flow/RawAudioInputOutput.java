/*
 * Audio sink that is also a source; its Factory narrows create() to both roles.
 */
package tv.quasalia.media.frame.flow;

public interface RawAudioInputOutput extends RawAudioInput, RawAudioOutput {
    interface Factory extends RawAudioInput.Factory {
        RawAudioInputOutput create();
    }
}
