package unnamed;

/** A long value that ValueProvider reads from its state and hands out as a new instance. */
public final class TimeoutValue {
    public final long value;

    public TimeoutValue(long value) {
        this.value = value;
    }
}
