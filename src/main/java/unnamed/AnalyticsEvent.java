/*
 * Holds one report event as six final fields and gives it value semantics: equals and hashCode
 * cover every field, toString prints them all, and toBuilder copies them into a fresh
 * AnalyticsEventBuilder so a changed event can be built.
 */
package unnamed;

public final class AnalyticsEvent extends ReportEvent {
    public final long timestamp;
    public final String type;
    public final EventApp app;
    public final EventDevice device;
    public final EventLog log;
    public final EventRollouts rollouts;

    public AnalyticsEvent(long timestamp, String type, EventApp app, EventDevice device, EventLog log, EventRollouts rollouts) {
        this.timestamp = timestamp;
        this.type = type;
        this.app = app;
        this.device = device;
        this.log = log;
        this.rollouts = rollouts;
    }

    /**
     * Copies each field by reference into a new builder; later changes to the builder never alter
     * this event's final fields.
     */
    public final AnalyticsEventBuilder toBuilder() {
        AnalyticsEventBuilder builder = new AnalyticsEventBuilder();
        builder.timestamp = this.timestamp;
        builder.type = this.type;
        builder.app = this.app;
        builder.device = this.device;
        builder.log = this.log;
        builder.rollouts = this.rollouts;
        builder.setMask = 1;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof ReportEvent) {
                AnalyticsEvent analyticsEvent = (AnalyticsEvent) ((ReportEvent) obj);
                // The cheap timestamp comparison runs first; type, app and device are then
                // compared with equals and so must be non-null, while log and rollouts may be null
                // and match only another null.
                if (this.timestamp == analyticsEvent.timestamp) {
                    if (this.type.equals(analyticsEvent.type) && this.app.equals(analyticsEvent.app) && this.device.equals(analyticsEvent.device)
                            && (this.log == null ? analyticsEvent.log == null : this.log.equals(analyticsEvent.log))
                            && (this.rollouts == null ? analyticsEvent.rollouts == null : this.rollouts.equals(analyticsEvent.rollouts))) {
                        return true;
                    }
                }
            }
        } else {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long timestamp = this.timestamp;
        // Folds the 64-bit timestamp into an int by XOR of its two halves, e.g. 0x100000002 gives
        // 1 ^ 2 = 3, then alternately XORs in each field hash and multiplies by 1000003.
        int hash = (((((int) (timestamp >>> 32 ^ timestamp) ^ 1000003) * 1000003 ^ this.type.hashCode()) * 1000003 ^ this.app.hashCode()) * 1000003
                ^ this.device.hashCode()) * 1000003;
        EventLog log = this.log;
        // A null log or rollouts adds 0, matching equals, where two nulls count as equal.
        int hash2 = (hash ^ (log == null ? 0 : log.hashCode())) * 1000003;
        EventRollouts rollouts = this.rollouts;
        return hash2 ^ (rollouts != null ? rollouts.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Event{timestamp=" + this.timestamp + ", type=" + this.type + ", app=" + this.app + ", device=" + this.device + ", log=" + this.log + ", rollouts=" + this.rollouts + "}";
    }
}
