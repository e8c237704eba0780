/*
 * Video sink that is also a source; its Factory narrows create() to both roles.
 */
package tv.quasalia.media.frame.flow;

public interface RawVideoInputOutput extends RawVideoInput, RawVideoOutput {
    interface Factory extends RawVideoInput.Factory {
        RawVideoInputOutput create();
    }
}
