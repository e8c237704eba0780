package unnamed;

/** A time read from the NTP cache: the age of the response it came from, and the time itself. */
public final class NtpTime {
    public final long responseAgeMs;
    public final long timeMs;

    public NtpTime(long responseAgeMs, long timeMs) {
        this.responseAgeMs = responseAgeMs;
        this.timeMs = timeMs;
    }
}
