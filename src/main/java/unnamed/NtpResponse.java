package unnamed;

/**
 * One NTP answer: the device's wall-clock and elapsed times when it arrived, and the offset to add
 * to the device time to get the server's.
 */
public final class NtpResponse {
    public final long deviceCurrentTime;
    public final long deviceElapsedTime;
    public final long offset;
    public final DeviceClock clock;

    public NtpResponse(long deviceCurrentTime, long deviceElapsedTime, long offset, DeviceClock clock) {
        this.deviceCurrentTime = deviceCurrentTime;
        this.deviceElapsedTime = deviceElapsedTime;
        this.offset = offset;
        this.clock = clock;
    }
}
