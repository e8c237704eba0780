package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Synchronises with NTP servers (SNTP over UDP, port 123) and keeps the last response in its
 * {@link TimeResponseCache}. {@link #sync()} tries each host in turn until one answers; a sync
 * runs only while the state is IDLE. The hosts are given by whoever builds the service.
 */
public final class NtpSyncService {
    private static final int NTP_PORT = 123;
    private static final int NTP_PACKET_SIZE = 48;
    /** Seconds from 1900 (NTP's epoch) to 1970. */
    private static final long OFFSET_1900_TO_1970 = 2208988800L;

    public final TimeResponseCache responseCache;
    public final AtomicReference<SyncState> state = new AtomicReference<>(SyncState.IDLE);
    public final AtomicLong lastSyncElapsedTime = new AtomicLong(-1L);
    public final long minSyncIntervalMs;
    public final long cacheExpirationMs;
    public final ExecutorService executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "kronos-android"));
    private final List<String> ntpHosts;
    private final int requestTimeoutMs;
    private final DeviceClock deviceClock;

    public NtpSyncService(List<String> ntpHosts, TimeResponseCache responseCache, int requestTimeoutMs,
            long minSyncIntervalMs, long cacheExpirationMs) {
        this.ntpHosts = ntpHosts;
        this.responseCache = responseCache;
        this.deviceClock = responseCache.clock;
        this.requestTimeoutMs = requestTimeoutMs;
        this.minSyncIntervalMs = minSyncIntervalMs;
        this.cacheExpirationMs = cacheExpirationMs;
    }

    public void ensureRunning() {
        if (state.get() == SyncState.STOPPED) {
            throw new IllegalStateException("Service already shutdown");
        }
    }

    /** Syncs with the first host that answers; false when none did or a sync was already running. */
    public boolean sync() {
        ensureRunning();
        for (String host : ntpHosts) {
            if (syncWith(host)) {
                return true;
            }
        }
        return false;
    }

    private boolean syncWith(String host) {
        if (!state.compareAndSet(SyncState.IDLE, SyncState.SYNCING)) {
            return false;
        }
        try {
            NtpResponse response = request(host);
            responseCache.update(response);
            lastSyncElapsedTime.set(response.deviceElapsedTime);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            state.compareAndSet(SyncState.SYNCING, SyncState.IDLE);
        }
    }

    private NtpResponse request(String host) throws IOException {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(requestTimeoutMs);
            byte[] buffer = new byte[NTP_PACKET_SIZE];
            buffer[0] = 0x1B; // leap indicator 0, version 3, mode 3 (client)
            long requestTime = deviceClock.currentTimeMs();
            long requestTicks = deviceClock.elapsedTimeMs();
            writeTimeStamp(buffer, 40, requestTime);
            socket.send(new DatagramPacket(buffer, buffer.length, InetAddress.getByName(host), NTP_PORT));
            DatagramPacket answer = new DatagramPacket(buffer, buffer.length);
            socket.receive(answer);
            long responseTicks = deviceClock.elapsedTimeMs();
            long responseTime = requestTime + (responseTicks - requestTicks);
            if ((buffer[0] & 0x7) != 4 && (buffer[0] & 0x7) != 5) {
                throw new IOException("Not a server answer: mode " + (buffer[0] & 0x7));
            }
            long originateTime = readTimeStamp(buffer, 24);
            long receiveTime = readTimeStamp(buffer, 32);
            long transmitTime = readTimeStamp(buffer, 40);
            long offset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;
            return new NtpResponse(responseTime, responseTicks, offset, deviceClock);
        }
    }

    private static long read32(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xFFL) << 24) | ((buffer[offset + 1] & 0xFFL) << 16)
                | ((buffer[offset + 2] & 0xFFL) << 8) | (buffer[offset + 3] & 0xFFL);
    }

    /** An NTP time stamp (seconds and fraction since 1900) in milliseconds since 1970. */
    private static long readTimeStamp(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        return (seconds - OFFSET_1900_TO_1970) * 1000L + (fraction * 1000L) / 0x100000000L;
    }

    private static void writeTimeStamp(byte[] buffer, int offset, long timeMs) {
        long seconds = timeMs / 1000L + OFFSET_1900_TO_1970;
        long fraction = (timeMs % 1000L) * 0x100000000L / 1000L;
        for (int i = 3; i >= 0; i--) {
            buffer[offset + i] = (byte) (seconds & 0xFF);
            seconds >>= 8;
        }
        for (int i = 7; i >= 4; i--) {
            buffer[offset + i] = (byte) (fraction & 0xFF);
            fraction >>= 8;
        }
    }
}
