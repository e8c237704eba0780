/*
 * A StateObserver subtype that declares no members of its own.
 */
package unnamed;

public interface SyncableSource extends StateObserver {
}
