package unnamed;

/** Stand-in (see MirroringStreamEngine.java): the engine's RTMP connection listener. */
public interface ConnectionChecker {
    void onAuthErrorRtmp();

    void onAuthSuccessRtmp();

    void onConnectionFailedRtmp(String reason);

    void onConnectionSuccessRtmp();

    void onDisconnectRtmp();

    void onNewBitrateRtmp(long bitrate);
}
