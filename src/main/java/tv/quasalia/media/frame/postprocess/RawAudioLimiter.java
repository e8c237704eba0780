/*
 * Passes audio frames to another input until a sample-count limit is reached, queuing frames that
 * do not yet fit. Whole frames are forwarded only while they stay strictly under the remaining
 * allowance. On finish, the first frame still queued is cut to the remaining count, the rest are
 * dropped, and then the downstream input is finished.
 */
package tv.quasalia.media.frame.postprocess;

import java.util.Deque;
import java.util.LinkedList;
import java.util.NoSuchElementException;

import tv.quasalia.media.frame.AudioFrame;
import tv.quasalia.media.frame.AudioFrameUtil;
import tv.quasalia.media.frame.flow.RawAudioInput;

public class RawAudioLimiter implements RawAudioInput {

    private RawAudioInput mAudioInput;
    private Deque<AudioFrame> mFrames = new LinkedList<AudioFrame>();

    /**
     * Starts at 0, so nothing is forwarded until a limit is set; a new limit takes effect on the
     * next added frame or on finish.
     */
    private int mSampleCountLimit = 0;
    private int mAvailableSampleCount = 0;
    private int mPassedSampleCount = 0;

    public RawAudioLimiter(RawAudioInput audioInput) {
        mAudioInput = audioInput;
    }

    @Override
    public void addAudioFrame(AudioFrame frame) {
        mFrames.add(frame);
        mAvailableSampleCount += frame.getSampleCount();

        passSamples();
    }

    public void setSampleCountLimit(int limit) {
        mSampleCountLimit = limit;
    }

    public boolean isFull() {
        return mAvailableSampleCount >= mSampleCountLimit;
    }

    private synchronized void passSamples() {
        int leftCount = mSampleCountLimit - mPassedSampleCount;

        while (true) {
            AudioFrame frame = mFrames.peekFirst();
            if (frame != null) {

                // With limit 2500 and 1024-sample frames, two frames pass (leaving 452) and the
                // third waits; a frame exactly equal to the allowance also waits here and is
                // forwarded whole at finish.
                if(frame.getSampleCount() < leftCount) {
                    mAudioInput.addAudioFrame(frame);
                    mPassedSampleCount += frame.getSampleCount();
                    leftCount -= frame.getSampleCount();

                    mFrames.remove();
                } else {
                    break;
                }
            } else break;
        }
    }
    

    @Override
    public synchronized void setAudioFinished() {
        if (!mFrames.isEmpty()) {
            passSamples();
            
            if (!mFrames.isEmpty()) {                
                try {
                    int leftCount = mSampleCountLimit - mPassedSampleCount;
                    AudioFrame frame = mFrames.poll();

                    if (frame != null && leftCount > 0) {
                        if (frame.getSampleCount() > leftCount) {
                            mAudioInput.addAudioFrame(AudioFrameUtil.slice(frame, 0, leftCount));
                        } else {
                            mAudioInput.addAudioFrame(frame);
                        }
                    }
                } catch (NoSuchElementException e) {
                }
            }
            mFrames.clear();
        }
        mAudioInput.setAudioFinished();
    }

    public RawAudioInput getAudioInput() {
        return mAudioInput;
    }

    /**
     * Sets the limit to every sample received so far, so finishing forwards all of them.
     */
    public void setLimitToAvailable() {
        mSampleCountLimit = mAvailableSampleCount;
    }
}
