package unnamed;

/** Stand-in (see MirroringStreamEngine.java): the RTMP client; connect reports success to its checker at once. */
public class RtmpConnection {
    public final ConnectionChecker checker;
    public int videoWidth;
    public int videoHeight;
    public String url;

    public RtmpConnection(ConnectionChecker checker) {
        this.checker = checker;
    }

    public void connect(String url) {
        this.url = url;
        checker.onConnectionSuccessRtmp();
    }

    public void close() {
        url = null;
    }
}
