/*
 * Opens a media file through a native demuxing session and sorts each packet it yields into audio
 * or video lists. getPacket is polled until it returns null, and only then are per-stream
 * durations and extra data read. The session is destroyed in a finally block, so it is released
 * even when a call throws. The collected lists are then combined into an EncodedMovie.
 */
package tv.quasalia.media.reimporter;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import tv.quasalia.media.exporter.AudioPacket;
import tv.quasalia.media.exporter.AudioPacketList;
import tv.quasalia.media.exporter.EncodedMovie;
import tv.quasalia.media.exporter.Packet;
import tv.quasalia.media.exporter.VideoPacket;
import tv.quasalia.media.exporter.VideoPacketList;
import tv.quasalia.util.NativeObject;

public class FFmpegDemuxer implements Demuxer {
    /**
     * Native-backed session that opens the file by calling initialize from its constructor.
     */
    private class Demuxing extends NativeObject {
        public Demuxing(final String path) {
            initialize(path);
        }

        @Override
        public native void destroy();
        public native void initialize(final String path);

        public native Packet getPacket();

        public native long getAudioDuration();

        public native long getVideoDuration();

        public native byte[] getAudioExtraData();

        public native byte[] getVideoExtraData();

    }

    @Override
    public EncodedMovie loadFrom(final File in) {
        final List<AudioPacket> audioPackets = new LinkedList<>();
        final List<VideoPacket> videoPackets = new LinkedList<>();

        // The absolute path is handed to native code, so the result does not depend on the working
        // directory.
        final Demuxing demuxing = new Demuxing(in.getAbsolutePath());
        final long audioDuration;
        final long videoDuration;
        final byte[] audioExtraData;
        final byte[] videoExtraData;
        try {
            // Packets that are neither audio nor video are dropped.
            for (Packet packet = demuxing.getPacket(); packet != null; packet = demuxing.getPacket()) {
                if (packet instanceof AudioPacket) {
                    audioPackets.add((AudioPacket) packet);
                } else if (packet instanceof VideoPacket) {
                    videoPackets.add((VideoPacket) packet);
                }
            }

            audioDuration = demuxing.getAudioDuration();
            videoDuration = demuxing.getVideoDuration();

            audioExtraData = demuxing.getAudioExtraData();
            videoExtraData = demuxing.getVideoExtraData();
        } finally {
            demuxing.destroy();
        }

        // The video list's duration is the larger of the two. For example, video 9000 and audio
        // 10000 gives 10000, so the video track is never reported as shorter than the audio.
        return new EncodedMovie(
                new AudioPacketList(audioPackets, audioExtraData, audioDuration),
                new VideoPacketList(videoPackets, videoExtraData, Math.max(videoDuration, audioDuration))
        );
    }
}
