/*
 * Lets a caller pull audio in chunks of any chosen size from an iterator that produces frames of
 * other sizes. Leftover samples are kept at the head of a queue for the next request, and the end
 * of input is padded with silence.
 */
package tv.quasalia.media.frame.postprocess;

import java.util.Deque;
import java.util.LinkedList;

import tv.quasalia.media.frame.AudioFrame;
import tv.quasalia.media.frame.AudioFrameUtil;
import tv.quasalia.media.frame.flow.RawAudioIterator;

public class RawAudioSplitterIterator implements RawAudioIterator {

    private RawAudioIterator mAudioIterator;
    private Deque<AudioFrame> mFrames = new LinkedList<AudioFrame>();
    
    public RawAudioSplitterIterator(RawAudioIterator audioIterator) {
        mAudioIterator = audioIterator;
    }
    
    /**
     * Passes straight through to the wrapped iterator without touching the leftover queue.
     */
    @Override
    public AudioFrame getNextAudioFrame() throws InterruptedException {
        if (mAudioIterator == null) 
            return null;
        else
            return mAudioIterator.getNextAudioFrame();
    }
    
    public AudioFrame getNextAudioFrame(int sampleCount) throws InterruptedException {
                
        AudioFrame cache = mFrames.poll();
        // Example for 1024 from 441-sample frames: the cache grows to 441, 882, then 1323, so 1024
        // are returned and 299 kept; the next call starts from those 299.
        while (cache == null || cache.getSampleCount() < sampleCount) {
            AudioFrame frame = null;
            if (mAudioIterator != null)
                frame = mAudioIterator.getNextAudioFrame();
            if (frame == null) {
                // At end of input a partial chunk is padded to the full size; with nothing cached
                // the result is null.
                return appendSilent(cache, sampleCount);
            } else {
                if (cache != null) {
                    cache = AudioFrame.concatenate(cache, frame);
                } else {
                    cache = frame;
                }
            }
        }

        AudioFrame result = AudioFrameUtil.slice(cache, 0, sampleCount);

        if (sampleCount < cache.getSampleCount()) {
            AudioFrame leftFrame = AudioFrameUtil.slice(cache, sampleCount, cache.getSampleCount() - sampleCount);
            mFrames.addFirst(leftFrame);
        }
        
        return result;
    }
    
    private AudioFrame appendSilent(AudioFrame frame, int sampleCount) {
        if (frame != null && frame.getSampleCount() < sampleCount) {
            AudioFrame silentFrame = AudioFrameUtil.newFlexibleSilence(
                    sampleCount - frame.getSampleCount()
                    );
            frame = AudioFrame.concatenate(frame, silentFrame);
        }
        return frame;
    }

    @Override
    public void seekAudioTo(int sampleIndex) throws InterruptedException {
        if (mAudioIterator != null)
            mAudioIterator.seekAudioTo(sampleIndex);
        // Leftover samples belong to the old position, so they are dropped.
        mFrames.clear();
    }

    @Override
    public int getAudioSampleCount() {
        if (mAudioIterator == null)
            return 0;
        else
            return mAudioIterator.getAudioSampleCount();
    }

}
