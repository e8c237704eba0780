package unnamed;

/**
 * The data of an event an EventSink receives with its source (EventSink names it in this package,
 * without an import). EventSink reads no member of it; the left-out files that name it
 * (WeakCallbackTask, ActionInvoker) only carry it along.
 */
public class EventData {
}
