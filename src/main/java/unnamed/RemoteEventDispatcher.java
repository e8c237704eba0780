/*
 * Builds event messages stamped with the session state and the session source's current state,
 * posts them to an EventBus, and emits payloads for configured entries of a given kind. Kinds
 * marked immediate emit on every call. Other kinds emit each entry name at most once over the
 * dispatcher's life, tracked per kind in sentKeysByType.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RemoteEventDispatcher {
    public final IntEntityConfig config;
    public final ConnectionCallback idSource;
    public final ConnectionCallback sessionSource;
    public final DependencyFactory scheduler;
    public final EventBus eventBus;
    public final EventSink eventSink;
    public final SessionState sessionState;
    /**
     * For each kind, the names already emitted; each set is created the first time its kind needs
     * one.
     */
    public final EnumMap sentKeysByType;
    public int nextSequence;
    public boolean isStarted;
    public boolean isStopped;
    public boolean isEnabled;
    public boolean isClosed;
    public final Handler mainHandler;
    public final boolean checkEnabled;

    public RemoteEventDispatcher(IntEntityConfig config, EventBus eventBus, EventSink eventSink, ConnectionCallback sessionSource, DependencyFactory scheduler, SessionState sessionState, boolean checkEnabled, ConnectionCallback idSource) {
        this.sentKeysByType = new EnumMap<EventKind, Set<String>>(EventKind.class);
        this.isStarted = false;
        this.isStopped = false;
        this.isEnabled = false;
        this.isClosed = false;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.config = config;
        this.eventBus = eventBus;
        this.eventSink = eventSink;
        this.sessionSource = sessionSource;
        this.scheduler = scheduler;
        this.sessionState = sessionState;
        this.checkEnabled = checkEnabled;
        this.idSource = idSource;
        this.nextSequence = 1;
    }

    /**
     * Builds a kind-3 message that carries flag but, unlike sendMessage, does not post it.
     */
    public final EventMessage createMessage(long timestamp, double value, boolean flag) {
        EventMessage msg = new EventMessage(
                this.sessionState, 3, this.sessionSource.currentState(),
                timestamp, value
        );
        msg.flag = flag;
        return msg;
    }

    public final void sendMessage(int kind,
                                  long timestamp,
                                  double value,
                                  SelectionKey key,
                                  Map properties) {
        EventBus eventBus = this.eventBus;
        // Each call reads sessionSource.currentState() at send time and attaches the key and
        // properties before posting.
        EventMessage event = new EventMessage(
                this.sessionState, kind, this.sessionSource.currentState(),
                timestamp, value
        );
        event.key = key;
        event.properties = properties;
        eventBus.post(event);
    }

    public final void dispatchEvents(EventKind kind) {
        List<EventEntry> entryList = this.sessionState.settings.entries;
        boolean flag = false;
        // A null entries list emits nothing.
        if (entryList != null) {
            // Element loop = look at each EventEntry
            for (EventEntry entry : entryList) {
                if (entry.type == kind) {
                    String name = entry.name;
                    flag = kind.immediate;
                    EventBus eventBus = this.eventBus;
                    // Immediate kinds bypass de-duplication and emit even for repeated names.
                    if (flag) {
                        eventBus.sink.emit(new EventPayload(name, eventBus.sessionId));
                    } else {
                        Set<String> set = (Set<String>) this.sentKeysByType.get(kind);
                        if (set == null) {
                            set = new HashSet<>();
                            this.sentKeysByType.put(kind, set);
                        }
                        // Set.add returns false for a name already emitted for this kind. For
                        // example, entries A, B, A of one non-immediate kind emit A and B on the
                        // first call and nothing on later calls.
                        if (set.add(name)) {
                            eventBus.sink.emit(new EventPayload(name, eventBus.sessionId));
                        }
                    }
                }
            }
        }
    }
}
