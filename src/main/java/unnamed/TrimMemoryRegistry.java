/*
 * Lets callers add and remove ResultConsumer listeners for trim-memory events.
 */
package unnamed;

public interface TrimMemoryRegistry {
    void addOnTrimMemoryListener(ResultConsumer resultConsumer);

    void removeOnTrimMemoryListener(ResultConsumer resultConsumer);
}
