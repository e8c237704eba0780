/*
 * Writes an encoded movie, or an audio-only track, to a file through a native muxing object. The
 * static initializer loads the native backend before any Muxing is created. Each save copies the
 * packet lists into queues, sets the codec extra data first, then feeds the packets to the native
 * side. The native object is destroyed in a finally block even if a native call throws.
 */
package tv.quasalia.media.exporter;

import unnamed.Logger;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.Queue;

import tv.quasalia.media.base.NativeBackend;
import tv.quasalia.util.NativeObject;

public class FFmpegMuxer implements Muxer {

    static {
        // Must run before any native method of Muxing is called.
        NativeBackend.load();
    }

    /**
     * Holds a native muxing context; the constructor calls initialize with the output path, so the
     * object is ready as soon as it is built.
     */
    private class Muxing extends NativeObject {

        public Muxing(String outputPath) {
            super();
            initialize(outputPath);
        }

        public native void initialize(String outputPath);

        @Override
        public native void destroy();

        public native void setExtraData(byte[] audioExtraData, byte[] videoExtraData);

        public native void setAudioExtraData(byte[] audioExtraData);

        public native void addAudioPacket(ByteBuffer audioPacket);

        public native void addVideoPacket(ByteBuffer videoPacket, long pts, long dts, int keyframe);

        public native boolean shouldWriteAudio();

    }

    @Override
    public void saveTo(EncodedMovie encodedMovie, File outputPath) {
        Logger.log("muxer 1");
        Muxing muxing = new Muxing(outputPath.getAbsolutePath());
        try {
            AudioPacketList audioPackets = encodedMovie.getAudioPacketList();
            VideoPacketList videoPackets = encodedMovie.getVideoPacketList();

            // Extra data for both streams is passed before any packet is added.
            muxing.setExtraData(audioPackets.getExtraData(), videoPackets.getExtraData());

            Queue<AudioPacket> audioPacketQueue = new LinkedList<>();
            audioPacketQueue.addAll(audioPackets.getPackets());
            Queue<VideoPacket> videoPacketQueue = new LinkedList<>();
            videoPacketQueue.addAll(videoPackets.getPackets());

            while (!audioPacketQueue.isEmpty() || !videoPacketQueue.isEmpty()) {
                // Once video runs out, audio is always chosen. Once audio runs out, video is
                // always chosen. While both remain, the native side decides which comes next.
                boolean shouldWriteAudio = videoPacketQueue.isEmpty() || (
                        !audioPacketQueue.isEmpty() && muxing.shouldWriteAudio());
                if (shouldWriteAudio) {
                    ByteBuffer packet = audioPacketQueue.poll().getBuffer();
                    // A null or zero-capacity buffer is skipped, but its packet is still removed
                    // from the queue, so the loop always advances.
                    if (packet != null && packet.capacity() > 0) {
                        Logger.logFormat("Writing audio packet : %d bytes", packet.capacity());
                        muxing.addAudioPacket(packet);
                    }
                } else {
                    VideoPacket pkt = videoPacketQueue.poll();
                    ByteBuffer packet = pkt.getBuffer();
                    if (packet != null && packet.capacity() > 0) {
                        Logger.logFormat("Writing video packet : %d bytes, PTS=%d, DTS=%d, FRAME=%d", packet.capacity()
                                , pkt.getPts(), pkt.getDts(), pkt.getFrameType());
                        muxing.addVideoPacket(packet, pkt.getPts(), pkt.getDts(), pkt.getFrameType());
                    }
                }
            }
        } finally {
            // Releases the native context even when writing fails part way.
            muxing.destroy();
        }
    }

    @Override
    public void saveAudioTo(AudioPacketList audioPacketList, File outputPath) {
        Logger.log("muxer 1");
        Muxing muxing = new Muxing(outputPath.getAbsolutePath());
        try {
            AudioPacketList audioPackets = audioPacketList;
            // Only audio extra data is set, since no video stream is written.
            muxing.setAudioExtraData(audioPackets.getExtraData());

            Queue<AudioPacket> audioPacketQueue = new LinkedList<>();
            audioPacketQueue.addAll(audioPackets.getPackets());

            while (!audioPacketQueue.isEmpty()) {
                ByteBuffer packet = audioPacketQueue.poll().getBuffer();
                if (packet != null && packet.capacity() > 0) {
                    Logger.logFormat("Writing audio packet : %d bytes", packet.capacity());
                    muxing.addAudioPacket(packet);
                }
            }
        } finally {
            muxing.destroy();
        }
    }
}
