package unnamed;

/** The KronosClock that ServerClock reads: its time comes from {@link #service}'s NTP responses. */
public final class DefaultKronosClock implements KronosClock {
    public final NtpSyncService service;

    public DefaultKronosClock(NtpSyncService service) {
        this.service = service;
    }
}
