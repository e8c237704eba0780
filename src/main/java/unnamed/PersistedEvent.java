package unnamed;

/**
 * Value object for a stored event and its id; equality covers all three fields.
 */
public final class PersistedEvent {
    public final long id;
    public final TransportContext transportContext;
    public final EventRecord event;

    public PersistedEvent(final long id, final TransportContext transportContext, final EventRecord event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PersistedEvent) {
            final PersistedEvent persistedEvent = (PersistedEvent)o;
            // Both transportContext and event must be non-null, or equals and hashCode throw.
            if (this.id == persistedEvent.id && this.transportContext.equals(persistedEvent.transportContext) && this.event.equals(persistedEvent.event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the three field hashes with multiplier 1000003, using the same fields that equals
        // compares.
        return (((Long.hashCode(this.id) ^ 0xF4243) * 1000003 ^ this.transportContext.hashCode()) * 1000003 ^ this.event.hashCode());
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("PersistedEvent{id=");
        sb.append(this.id);
        sb.append(", transportContext=");
        sb.append(this.transportContext);
        sb.append(", event=");
        sb.append(this.event);
        sb.append("}");
        return sb.toString();
    }
}
