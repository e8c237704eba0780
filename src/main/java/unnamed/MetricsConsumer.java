/*
 * Deferred listener call. It holds an EventTime and an int and, when invoked with a
 * PlayerListener2, forwards both to one listener method picked by variant. The first constructor
 * always sets variant 0 and the third always sets 2. The second constructor takes the variant from
 * its caller: 1 and 3 to 6 select their own methods, and any value above 6 or below 0 reaches
 * onRepeatModeChanged.
 */
package unnamed;

public final class MetricsConsumer implements ListenerEvent {
    public final int variant;
    public final EventTime eventTime;
    public final int value;

    public MetricsConsumer(final EventTime eventTime, final MediaItem mediaItem, final int value) {
        this.variant = 0;
        this.eventTime = eventTime;
        this.value = value;
    }

    public MetricsConsumer(final EventTime eventTime, final int value, final int variant) {
        this.variant = variant;
        this.eventTime = eventTime;
        this.value = value;
    }

    public MetricsConsumer(final EventTime eventTime, final int value, final long n) {
        this.variant = 2;
        this.eventTime = eventTime;
        this.value = value;
    }

    @Override
    public final void invoke(final Object o) {
        final int variant = this.variant;
        final int value = this.value;
        final EventTime eventTime = this.eventTime;
        // The argument must be a PlayerListener2, otherwise the cast throws ClassCastException.
        final PlayerListener2 listener = (PlayerListener2)o;
        switch (variant) {
            case 0: {
                listener.onShuffleModeChanged(eventTime, value);
                break;
            }
            case 1: {
                listener.onReasonChanged(eventTime, value);
                break;
            }
            case 2: {
                listener.onAvailableCommands(eventTime, value);
                break;
            }
            case 3: {
                listener.onRepeatChanged(eventTime, value);
                break;
            }
            case 4: {
                listener.onDeviceVolumeChanged(eventTime, value);
                break;
            }
            case 5: {
                // getClass throws NullPointerException for a null listener before onValueChanged
                // runs; in the other cases the call itself throws.
                listener.getClass();
                listener.onValueChanged(eventTime, value);
                break;
            }
            case 6: {
                listener.onPlayerStateChanged(eventTime, value);
                break;
            }
            default: {
                listener.onRepeatModeChanged(eventTime, value);
                break;
            }
        }
    }
}
