/*
 * Three sync states: idle, syncing and stopped.
 */
package unnamed;

public enum SyncState {
    IDLE,
    SYNCING,
    STOPPED;
}
