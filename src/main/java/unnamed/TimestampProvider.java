/*
 * Abstract source of a long time value, supplied by subclasses through getTime.
 */
package unnamed;

public abstract class TimestampProvider {
    public abstract long getTime();
}
