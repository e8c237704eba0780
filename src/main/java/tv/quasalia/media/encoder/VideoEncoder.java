/*
 * Adds video-specific pieces to the generic Encoder: a profile choice, per-frame progress
 * callbacks, a factory with rate and key-frame setters, dropping of repeated timestamps on
 * enqueue, and assembly of packets into a list with a duration.
 */
package tv.quasalia.media.encoder;

import java.io.IOException;
import java.util.List;

import tv.quasalia.media.exporter.VideoPacket;
import tv.quasalia.media.exporter.VideoPacketList;
import tv.quasalia.media.frame.VideoFrame;

import unnamed.Logger;

public abstract class VideoEncoder extends Encoder<VideoFrame, VideoPacket> {

    public enum ENCODING_PROFILE{
        BASELINE_PROFILE,
        MAIN_PROFILE
    }

    public interface ProgressListener {
        void onFrameEncoded(VideoFrame videoFrame);
    }

    public interface Factory extends Encoder.Factory {
        @Override
        VideoEncoder create();

        boolean isSurfaceCapable();

        Factory setFrameRate(float frameRate);

        Factory setBitRate(int bitRate);

        Factory setKeyFrameInterval(int keyFrameInterval);

        Factory setProfile(ENCODING_PROFILE profile);
    }

    /**
     * Starting at Long.MIN_VALUE means a first frame is dropped only if its PTS is exactly that
     * value.
     */
    private long mPrevPts = Long.MIN_VALUE;
    protected ProgressListener mListener;
    protected ENCODING_PROFILE mEncodingProfile = ENCODING_PROFILE.MAIN_PROFILE;

    public VideoEncoder(String TAG) {
        super(TAG);
    }

    public abstract byte[] getExtraData();

    public abstract void setup() throws IOException;

    @Override
    public void enqueue(VideoFrame input) {
        // Avoid giving a same video pts several times.
        long pts = input.getPts();
        // Compares only with the last accepted PTS, so for 0, 33, 33, 0 the second 33 is dropped
        // but the final 0 is passed on.
        if (pts == mPrevPts) {
            Logger.warn("Ignoring PTS duplication : PTS=" + Long.toString(pts));
            return;
        }
        mPrevPts = pts;
        super.enqueue(input);
    }

    @Override
    public VideoPacketList getPacketList(){
        List<VideoPacket> packetList = getPackets();
        long duration = 0;
        if(packetList.size() > 0){
            // Duration is the last packet's PTS minus the first's, 0 for an empty list and for a
            // single packet.
            duration = packetList.get(packetList.size() - 1).getPts() - packetList.get(0).getPts();
        }
        return new VideoPacketList(packetList, getExtraData(), duration);
    }

    public abstract void finishEncoding();

    public void setProgressListener(ProgressListener listener){
        mListener = listener;
    }
}
