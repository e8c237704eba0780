/*
 * Base for audio encoders. add records each frame's sample count and queues the frame with the
 * generic Encoder. Subclasses supply codec extra data. getPacketList bundles the collected packets
 * with that extra data and a duration derived from the total sample count. A progress listener can
 * be attached for subclasses to notify.
 */
package tv.quasalia.media.encoder;

import java.util.List;

import tv.quasalia.media.base.Timebase;
import tv.quasalia.media.exporter.AudioPacket;
import tv.quasalia.media.exporter.AudioPacketList;
import tv.quasalia.media.frame.AudioFrame;

abstract public class AudioEncoder extends Encoder<AudioFrame, AudioPacket> {

    public interface Factory extends Encoder.Factory  {
        AudioEncoder create();
        Factory setBitRate(int bit_rate);
    }
    public interface ProgressListener {
        void onFrameEncoded(long index);
    }

    protected ProgressListener mListener;

    protected long mEncodedSample = 0;  // エンコード済のsample数
    /**
     * Default bit rate. MediaCodecAudioEncoder's factory overrides it only with a positive value.
     */
    protected int mBitrate = 44100;
    /**
     * Counts the samples of every added frame, separately from mEncodedSample. The packet list
     * duration is derived from it.
     */
    private long mSampleCount = 0;

    protected AudioEncoder(String name) {
        super(name);
    }

    @Override
    public void add(AudioFrame frame) {
        mSampleCount += frame.getSampleCount();
        enqueue(frame);
    }

    abstract public byte[] getExtraData();


    @Override
    public AudioPacketList getPacketList() {
        List<AudioPacket> packets = getPackets();
        return new AudioPacketList(packets, getExtraData(), Timebase.getDurationFromSampleCount(mSampleCount));
    }

    public void setProgressListener(ProgressListener listener) {
        mListener = listener;
    }
}
