package unnamed;

/** The event recorder a LazyHolder is built with. */
public final class EventRecorder {
}
