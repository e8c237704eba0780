package unnamed;

/**
 * The payload an EventHandler is handed, once per event. EventHandler reads no member of it; the
 * other first-commit files that name it (the event dispatchers, still left out) add what they read.
 */
public class EventPayload {
}
