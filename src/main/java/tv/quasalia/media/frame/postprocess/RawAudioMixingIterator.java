/*
 * Mixes up to four audio sources into 1024-sample frames at 44100 Hz through an AudioMixer. Each
 * source is wrapped so it yields exactly 1024 samples per request. Absent or exhausted sources are
 * replaced by one shared silent frame, and the stream ends when all four slots are silent. Volume
 * and reverb reach the mixer only through updateSetting, which the source setters call.
 */
package tv.quasalia.media.frame.postprocess;

import java.util.ArrayList;
import java.util.List;

import tv.quasalia.media.base.AudioMixer;
import tv.quasalia.media.frame.AudioFrame;
import tv.quasalia.media.frame.AudioFrameUtil;
import tv.quasalia.media.frame.flow.RawAudioIterator;

public class RawAudioMixingIterator implements RawAudioIterator {

    public static class MixSource {
        public RawAudioSplitterIterator mIterator;
        public boolean reverb;
        public float volume;

        public MixSource(RawAudioIterator iterator, boolean reverb, float volume) {
            mIterator = new RawAudioSplitterIterator(iterator);
            this.reverb = reverb;
            this.volume = volume;
        }
    }

    public static final int AUDIO_FRAME_SIZE = 1024;
    private List<MixSource> mMixSources = new ArrayList<MixSource>();

    private AudioFrame mSilentFrame;
    
    private AudioMixer mAudioMixer;    

    private int mPosition;
    /**
     * Output stops once the emitted position exceeds this value; with 2048, frames start at 0,
     * 1024 and 2048, and then null is returned.
     */
    private int mMaxSampleCount = Integer.MAX_VALUE;


    public RawAudioMixingIterator() {
        mAudioMixer = new AudioMixer(44100, AUDIO_FRAME_SIZE);
        mSilentFrame = AudioFrameUtil.newSilence(AUDIO_FRAME_SIZE);
    }

    /**
     * Replaces all sources, skipping null entries, and pushes their settings to the mixer.
     */
    public void setAudioSource(MixSource... mixSources) {
        mMixSources.clear();
        for (MixSource mixSource : mixSources) {
            if(mixSource != null)
                mMixSources.add(mixSource);
        }
        
        updateSetting();
    }

    public void setMaxSampleCount(int sampleCount) {
        mMaxSampleCount = sampleCount;
    }

    public void addAudioSource(MixSource mixSource) {
        mMixSources.add(mixSource);
        updateSetting();
    }

    @Override
    public void seekAudioTo(int sampleIndex) throws InterruptedException {
        for (MixSource mixSource : mMixSources) {  
            mixSource.mIterator.seekAudioTo(sampleIndex);
        }
        mPosition = sampleIndex;
    }

    @Override
    public int getAudioSampleCount() {
        // Reports the longest source, counting every source, including those beyond the fourth.
        int maxSampleCount = 0;
        for (MixSource mixSource : mMixSources) {
            int count = mixSource.mIterator.getAudioSampleCount();
            if (count > maxSampleCount) maxSampleCount = count;
        }
        return maxSampleCount;
    }

    @Override
    public AudioFrame getNextAudioFrame() throws InterruptedException {
        if (mMixSources.size() == 0)
            return null;

        if (mPosition > mMaxSampleCount) {
            return null;
        } else {
            AudioFrame frame = getNextMixAudioFrame();
            
            if (frame != null)
                mPosition += frame.getSampleCount();
            
            return frame;
        }
    }

    private AudioFrame getNextMixAudioFrame() throws InterruptedException {
        AudioFrame[] frames = new AudioFrame[4];
        
        int zeroCount = 0;
        // Only the first four sources are read; the identity check counts substituted silence, not
        // a source frame whose samples happen to be zero.
        for (int p = 0; p < 4; p++) {
            frames[p] = mMixSources.size() > p ? 
                    mMixSources.get(p).mIterator.getNextAudioFrame(AUDIO_FRAME_SIZE) : mSilentFrame;
            if (frames[p] == null) frames[p] = mSilentFrame;

            if (frames[p] == mSilentFrame) zeroCount++;
        }
        
        if (zeroCount == 4) {
            return null;
        } else {            
            return mAudioMixer.mix(mMixSources.size(), 
                    frames[0], frames[1],
                    frames[2], frames[3]);
        }
    }
    
    public void updateSetting () {
        for (int p = 0; p < 4; p++) {
            if(mMixSources.size() > p) {
                MixSource mixSource = mMixSources.get(p);
                // The mixer gets the squared volume, so 0.5 becomes 0.25; changing a MixSource's
                // fields has no effect until this runs again.
                mAudioMixer.updateSetting(p, mixSource.volume * mixSource.volume, mixSource.reverb);
            }
        }
    }
}
