/*
 * Feeds raw audio frames into an encoder built from a factory and exposes the encoded packets once
 * input is finished. For FFmpeg encoders, frames that are not 1024 samples long go through a
 * splitter whose output is routed back into this object, so every frame reaching that encoder has
 * exactly 1024 samples. Natively buffered encoders get their worker thread started at
 * construction, take a tail cursor, and expose their frame cache.
 */
package tv.quasalia.media.frame.postprocess;

import java.nio.ByteBuffer;

import tv.quasalia.media.encoder.AudioEncoder;
import tv.quasalia.media.encoder.FFmpegAudioEncoder;
import tv.quasalia.media.encoder.NativeBufferedAudioEncoder;
import tv.quasalia.media.exporter.AudioPacketList;
import tv.quasalia.media.frame.AudioFrame;
import tv.quasalia.media.frame.flow.RawAudioInput;
import tv.quasalia.util.ByteBufferUtil;

public class EncodingAudioInput implements RawAudioInput {
    private boolean started = false;
    private long startTime = 0;
    private AudioEncoder mEncoder;
    private RawAudioSplitter mRawaudioSplitter;
    private long passedSample = 0;
    private final int FRAME_SAMPLE_COUNT = 1024;
    private AudioPacketList mEncodedAudio;
    private AudioEncoder.Factory mAudioEncoderFactory;

    public EncodingAudioInput(AudioEncoder.Factory audioEncoderFactory){
        mAudioEncoderFactory = audioEncoderFactory;
        mEncoder = mAudioEncoderFactory.create();

        if(mEncoder instanceof NativeBufferedAudioEncoder) {
        ((NativeBufferedAudioEncoder) mEncoder).startEncoderThread();
        }
        // The splitter's target is this object, so each 1024-sample piece re-enters addAudioFrame
        // and, now matching the fixed size, goes straight to the encoder.
        mRawaudioSplitter = new RawAudioSplitter(FRAME_SAMPLE_COUNT, this);
    }

    @Override
    public void addAudioFrame(AudioFrame frame) {
        if(mEncoder instanceof FFmpegAudioEncoder){
            addAudioFrameFFmpeg(frame);
        }else {
            mEncoder.add(frame);
        }
    }

    public void addAudioFrameFFmpeg(AudioFrame frame){
        // FFmpegはフレーム単価のサンプル数が固定なのでSplit処理を行う
        if(frame.getSampleCount() != FRAME_SAMPLE_COUNT){
            mRawaudioSplitter.addAudioFrame(frame);
        }else{
            mEncoder.add(frame);
        }
    }

    public void setTail(long tail){
        if(mEncoder instanceof NativeBufferedAudioEncoder) {
            ((NativeBufferedAudioEncoder) mEncoder).updateTailCursor(tail);
        }
    }



    /**
     * Returns a copy of the native encoder's frame cache with position 0 and limit at capacity, so
     * callers see the whole cache; any other encoder yields null.
     */
    public ByteBuffer getEncoderBuffer()
    {
        if(mEncoder instanceof NativeBufferedAudioEncoder) {
            ByteBuffer buffer = ByteBufferUtil.duplicate(((NativeBufferedAudioEncoder) mEncoder).getFrameCache());
            buffer.position(0);
            buffer.limit(buffer.capacity());
            return buffer;
        }else{
            return null;
        }
    }

    @Override
    public void setAudioFinished() {
        mEncoder.setFinished();
        // The packet list is fetched only after the encoder is told it is finished;
        // getEncodedAudio returns null before this.
        mEncodedAudio = mEncoder.getPacketList();
    }

    public AudioPacketList getEncodedAudio(){
        return mEncodedAudio;
    }

    public static Factory getFactory(final AudioEncoder.Factory audioEncoderFactory){
        return new Factory() {
            @Override
            public RawAudioInput create() {
                return new EncodingAudioInput(audioEncoderFactory);
            }
        };
    }

}
