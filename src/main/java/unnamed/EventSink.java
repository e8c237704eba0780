/*
 * Receives each event's data together with the source that raised it.
 */
package unnamed;

public interface EventSink {
    void onEvent(EventSource source, EventData data);
}
