package unnamed;

import android.os.Handler;
import java.util.concurrent.LinkedBlockingQueue;

/** Stand-in (see MirroringStreamEngine.java): the FLV muxer that sends packets over its RTMP session. */
public class FlvStreamMuxer {
    public boolean isConnected;
    public FlvPacketizer packetizer;
    public boolean isStopped;
    public BufferPool videoBufferPool;
    public BufferPool audioBufferPool;
    public LinkedBlockingQueue<Object> videoQueue;
    public LinkedBlockingQueue<Object> audioQueue;
    public int sampleRate;
    public boolean headerSent;
    public ConnectionChecker connectChecker;
    public RtmpSession rtmpSession;
    public Handler handler;
    public Thread connectThread;

    public void connect(String url, boolean isRetry) {
        isStopped = false;
        ((RtmpConnection) rtmpSession.connection).connect(url);
        isConnected = true;
    }

    public void disconnect(ConnectionChecker checker) {
        ((RtmpConnection) rtmpSession.connection).close();
        isConnected = false;
        if (checker != null) {
            checker.onDisconnectRtmp();
        }
    }
}
