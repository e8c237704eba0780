/*
 * Presents a source's audio shifted by a sample offset: a positive offset skips that many leading
 * source samples, and a negative one puts silence before them. Iterators read the outer offset on
 * every call, so changing it later alters their position arithmetic but not a seek already done.
 * Volume and reverb are only stored here, for a mixer to read.
 */
package tv.quasalia.media.frame.store;

import tv.quasalia.media.frame.AudioFrame;
import tv.quasalia.media.frame.AudioFrameUtil;
import tv.quasalia.media.frame.flow.RawAudioIterator;
import tv.quasalia.media.frame.flow.RawAudioOutput;
import tv.quasalia.media.frame.postprocess.MixableAudio;
import tv.quasalia.media.frame.postprocess.ShiftableAudio;

public class ShiftedAudioOutput implements RawAudioOutput, MixableAudio, ShiftableAudio {

    public int mOffsetSampleCount;
    public RawAudioOutput mSource;

    private boolean mReverbOn;
    private float mVolume = 1.0f;

    public ShiftedAudioOutput(RawAudioOutput source, int offsetSampleCount) {
        mSource = source;
        mOffsetSampleCount = offsetSampleCount;
    }

    @Override
    public void setSampleCountOffset(int offsetSampleCount) {
        mOffsetSampleCount = offsetSampleCount;
    }

    @Override
    public int getSampleCountOffset() {
        return mOffsetSampleCount;
    }

    @Override
    public int getSourceSampleCount() {
        return mSource.getAudioSampleCount();
    }

    @Override
    public RawAudioIterator newAudioIterator(int sampleCount) {
        if (mSource == null) {
            return null;
        }

        // The source iterator starts at 0 and is then moved by the wrapper's own seek, so the
        // requested count becomes the wrapper's start position in shifted terms.
        return new AudioIterator(mSource.newAudioIterator(0), sampleCount);
    }

    @Override
    public int getAudioSampleCount() {
        // With 1000 source samples, an offset of 100 gives 900 and an offset of -100 gives 1100.
        return mSource.getAudioSampleCount() - mOffsetSampleCount;
    }

    @Override
    public void setMixSetting(float volume, boolean reverbFlag) {
        mVolume = volume;
        mReverbOn = reverbFlag;
    }

    @Override
    public boolean getReverbFlag() {
        return mReverbOn;
    }

    @Override
    public float getVolume() {
        return mVolume;
    }

    private class AudioIterator implements RawAudioIterator {

        private RawAudioIterator mMainAudioIterator;
        private int mAudioPosition;

        public AudioIterator(RawAudioIterator mainAudioIterator, int position) {
            mMainAudioIterator = mainAudioIterator;
            try {
                // If the seek is interrupted, the interrupt flag is restored and the position
                // stays 0.
                seekAudioTo(position);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public void seekAudioTo(int samples) throws InterruptedException {
            // Negative targets clamp to the source start. The silence in front of the source comes
            // from getNextAudioFrame, not from the seek.
            mMainAudioIterator.seekAudioTo(Math.max(0, mOffsetSampleCount + samples));
            mAudioPosition = samples;
        }

        @Override
        public int getAudioSampleCount() {
            return mMainAudioIterator.getAudioSampleCount() - mOffsetSampleCount;
        }

        @Override
        public AudioFrame getNextAudioFrame() throws InterruptedException {
            AudioFrame af;

            // With offset -100 and position 0, the sum is -100, so silence for those 100 samples
            // is returned. Once the position has advanced by that frame's sample count, reads come
            // from the source.
            if (mAudioPosition + mOffsetSampleCount < 0) {
                af = AudioFrameUtil.newFlexibleSilence(-(mAudioPosition + mOffsetSampleCount));
            } else {
                af= mMainAudioIterator.getNextAudioFrame();
            }

            // A null frame means end of stream and leaves the position unchanged.
            mAudioPosition += af != null ? af.getSampleCount() : 0;

            return af;
        }
    }
}
