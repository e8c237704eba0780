/*
 * Joins several audio outputs end to end into one audio output and carries volume and reverb
 * settings for mixing. The list is copied at construction, and the total length is the sum of the
 * parts' sample counts. An iterator tracks the current part's index and that part's own iterator.
 * Seeking maps a global sample index to a part and an offset in it, and reading moves on to the
 * next part whenever the current one returns null or an empty frame.
 */
package tv.quasalia.media.frame.flow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import tv.quasalia.media.frame.AudioFrame;
import tv.quasalia.media.frame.postprocess.MixableAudio;

public class RawAudioSequence implements RawAudioOutput, MixableAudio {
    private List<RawAudioOutput> mAudios;

    private float mVolume = 1.0f;
    private boolean mReverbOn = false;

    public RawAudioSequence(Collection<? extends RawAudioOutput> audios) {
        mAudios = new ArrayList<RawAudioOutput>(audios);
    }

    /**
     * Covers parts from index from up to but not including to; the new sequence starts with volume
     * 1 and reverb off.
     */
    public RawAudioSequence slice(int from, int to) {
        return new RawAudioSequence(mAudios.subList(from, to));
    }

    @Override
    public int getAudioSampleCount() {
        int count = 0;
        for (RawAudioOutput audio : mAudios) {
            count += audio.getAudioSampleCount();
        }
        return count;
    }

    @Override
    public RawAudioIterator newAudioIterator(int sampleIndex) {
        return new AudioIterator(sampleIndex);
    }

    @Override
    public void setMixSetting(float volume, boolean reverb) {
        mVolume = volume;
        mReverbOn = reverb;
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
        private RawAudioIterator mIterator;
        private int mAudioIndex;

        public AudioIterator(int startIndex) {
            seekAudioTo(startIndex);
        }

        @Override
        public void seekAudioTo(int sampleIndex) {
            RawAudioOutput audio = null;
            int i;
            // With parts of 1000 and 2000 samples and index 1500, the first part ends within 25
            // samples of it, so 1000 is subtracted and the second part opens at 500. Index 990
            // also skips the first part, leaving -10, which is clamped to 0. An index past every
            // part leaves mAudioIndex at the list size, so reading returns null at once.
            for (i = 0; i < mAudios.size(); i++) {
                audio = mAudios.get(i);
                int sampleCount = audio.getAudioSampleCount();
                // skip audios that end within 25 samples of the requested index
                if (sampleIndex >= sampleCount - 25 && sampleCount > 0) {
                    sampleIndex -= sampleCount;
                    continue;
                } else if (sampleIndex < 0) {
                    sampleIndex = 0;
                }
                break;
            }
            if (audio != null) {
                mIterator = audio.newAudioIterator(sampleIndex);
                mAudioIndex = i;
            }
        }

        @Override
        public int getAudioSampleCount() {
            return RawAudioSequence.this.getAudioSampleCount();
        }

        @Override
        public AudioFrame getNextAudioFrame() throws InterruptedException {
            // Later parts are opened from their first sample.
            while (mAudioIndex < mAudios.size()) {
                if (mIterator == null) {
                    mIterator = mAudios.get(mAudioIndex).newAudioIterator(0);
                }
                AudioFrame frame = mIterator.getNextAudioFrame();
                if (frame == null || frame.getSampleCount() <= 0) {
                    mAudioIndex++;
                    mIterator = null;
                } else {
                    return frame;
                }
            }
            return null;
        }
    }
}
