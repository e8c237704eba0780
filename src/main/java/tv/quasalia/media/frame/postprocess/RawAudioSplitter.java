/*
 * Regroups incoming audio frames into frames of a fixed sample count and forwards them, holding
 * any shorter remainder until more samples arrive.
 */
package tv.quasalia.media.frame.postprocess;

import java.util.Collection;

import tv.quasalia.media.frame.AudioFrame;
import tv.quasalia.media.frame.AudioFrameUtil;
import tv.quasalia.media.frame.flow.RawAudioInput;

public class RawAudioSplitter implements RawAudioInput {

    private RawAudioInput mAudioInput;
    private int mSplitSampleCount = 0;
    /**
     * Remainder from the previous call, which AudioFrameUtil.cut joins in front of the next frame.
     */
    private AudioFrame mAudioBuffer;

    public RawAudioSplitter(RawAudioInput audioInput) {
        mAudioInput = audioInput;
    }
    
    public RawAudioSplitter(int sampleCount, RawAudioInput audioInput) {
        this(audioInput);
        setSplitSampleCount(sampleCount);
    }
    
    public void setSplitSampleCount(int count) {
        mSplitSampleCount = count;
    }

    @Override
    public synchronized void addAudioFrame(AudioFrame frame) {
        Collection<AudioFrame> result = AudioFrameUtil.cut(mAudioBuffer, frame, mSplitSampleCount);
        mAudioBuffer = null;


        for(AudioFrame buffer : result)
        {
            // Full-size pieces are forwarded in order; the first shorter piece is kept as the
            // remainder and the loop stops there. Finishing forwards no held remainder.
            if(buffer.getSampleCount() != mSplitSampleCount)
            {
                mAudioBuffer = buffer;
                break;
            }
            else
            {
                mAudioInput.addAudioFrame(buffer);
            }
        }
    }

    @Override
    public synchronized void setAudioFinished() {
        mAudioInput.setAudioFinished();
    }
}
