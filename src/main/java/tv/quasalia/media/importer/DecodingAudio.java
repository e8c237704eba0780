package tv.quasalia.media.importer;

import tv.quasalia.media.frame.flow.RawAudioIterator;
import tv.quasalia.media.frame.flow.RawAudioOutput;
import tv.quasalia.media.frame.postprocess.MixableAudio;
import tv.quasalia.media.frame.postprocess.ShiftableAudio;

/**
 * An audio file (a BGM track or a dubbing take) as a source of the editing Session: decoded
 * through its importer factory (an audio-only ImportingMovie reads it), read from its sample
 * offset on, with the mixer's volume and reverb, the title shown in the editor, and whether it is
 * the user's own dubbing.
 */
public class DecodingAudio implements RawAudioOutput, MixableAudio, ShiftableAudio, Cloneable {

    private final ImportingMovie mSource;
    private int mSampleCountOffset;
    private float mVolume = 1.0f;
    private boolean mReverbOn;
    private String mTitle;
    private String mArtist;
    private String mAudioSource;
    private boolean mDubbing;

    public DecodingAudio(Importer.Factory importerFactory) {
        mSource = new ImportingMovie(importerFactory, true);
    }

    /**
     * title and artist as shown in the editor, audioSource the file's path, dubbing true for a
     * take recorded in the app.
     */
    public void setExtraData(String title, String artist, String audioSource, boolean dubbing) {
        mTitle = title;
        mArtist = artist;
        mAudioSource = audioSource;
        mDubbing = dubbing;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getAudioSource() {
        return mAudioSource;
    }

    /** Written from its caller (the music menu's import): the file decodes to audio samples. */
    public boolean isFileCompatible() {
        return mSource.getAudioSampleCount() > 0;
    }

    /** Written from its callers (the audio importer, the movie editor): the length read elsewhere when the file reported no samples. */
    public void setAudioSampleCount(int count) {
        mSource.setAudioSampleCount(count);
    }

    public boolean isDubbing() {
        return mDubbing;
    }

    /**
     * Sample i of this audio is sample offset + i of the file.
     */
    @Override
    public RawAudioIterator newAudioIterator(int sampleIndex) {
        return mSource.newAudioIterator(mSampleCountOffset + sampleIndex);
    }

    @Override
    public int getAudioSampleCount() {
        return Math.max(0, getSourceSampleCount() - mSampleCountOffset);
    }

    @Override
    public void setSampleCountOffset(int offset) {
        mSampleCountOffset = offset;
    }

    @Override
    public int getSampleCountOffset() {
        return mSampleCountOffset;
    }

    @Override
    public int getSourceSampleCount() {
        return mSource.getAudioSampleCount();
    }

    @Override
    public void setMixSetting(float volume, boolean reverb) {
        mVolume = volume;
        mReverbOn = reverb;
    }

    @Override
    public float getVolume() {
        return mVolume;
    }

    @Override
    public boolean getReverbFlag() {
        return mReverbOn;
    }

    /**
     * A copy with its own settings over the same file.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
