/*
 * Wraps a single mixing iterator as an audio output, capping the reported sample count at a
 * maximum that is also passed to the iterator.
 */
package tv.quasalia.media.frame.postprocess;

import tv.quasalia.media.frame.flow.RawAudioIterator;
import tv.quasalia.media.frame.flow.RawAudioOutput;

public class RawAudioMixingOutput implements RawAudioOutput {

    /**
     * Assigning this field directly leaves the iterator unchanged; setMaxSampleCount updates both.
     */
    public int mMaxSampleCount = Integer.MAX_VALUE;
    public RawAudioMixingIterator mIterator;

    public RawAudioMixingOutput(RawAudioMixingIterator.MixSource... mixSources) {
        mIterator = new RawAudioMixingIterator();
        mIterator.setAudioSource(mixSources);
    }

    public void addAudioInput(RawAudioMixingIterator.MixSource mixSource) {
        mIterator.addAudioSource(mixSource);
    }

    @Override
    public RawAudioIterator newAudioIterator(int sampleIndex) {
        try {
            mIterator.seekAudioTo(sampleIndex);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Seek to sample " + sampleIndex + " was interrupted", e);
        }
        return mIterator;
    }

    @Override
    public int getAudioSampleCount() {
        return  Math.min(mMaxSampleCount, mIterator.getAudioSampleCount());
    }

    public void updateSetting()
    {
        if(mIterator != null) {
            mIterator.updateSetting();
        }
    }

    public void setMaxSampleCount(int sampleCount) {
        mMaxSampleCount = sampleCount;
        mIterator.setMaxSampleCount(sampleCount);
    }

    public int getMaxSampleCount() {
        return mMaxSampleCount;
    }
}
