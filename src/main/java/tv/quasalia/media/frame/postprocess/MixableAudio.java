/*
 * Gives read and set access to an audio volume and a reverb flag.
 */
package tv.quasalia.media.frame.postprocess;

public interface MixableAudio {
    float getVolume();
    boolean getReverbFlag();
    void setMixSetting(final float volume, final boolean reverb);
}
