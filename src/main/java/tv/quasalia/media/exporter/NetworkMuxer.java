/*
 * Contract for a live streaming muxer: open a destination, set codec extra data and a callback,
 * feed audio and video packets, then stop. Callback reports connection state, lag and failures,
 * and ErrorCode tells whether opening, video writing or audio writing failed.
 */
package tv.quasalia.media.exporter;

public interface NetworkMuxer {

    void open(String destUrl);

    void writeAudio(AudioPacket packet);

    void writeVideo(VideoPacket packet);

    void clearQueue(boolean video, boolean audio);

    void setAudioExtraData(byte[] audioExtraData);

    void setVideoExtraData(byte[] videoExtraData);

    void setCallback(Callback callback);

    void stop();

    interface Callback {
        void onConnectionOpened();

        void onConnectionClosed();

        void onError(ErrorCode errorCode);

        void onSlowConnection(long timestampMs);

        void onSlowEncoder(long timestampMs);

        void onStableConnection();
    }

    enum ErrorCode {
        OPEN_ERROR, WRITE_VIDEO_ERROR, WRITE_AUDIO_ERROR
    }
}
