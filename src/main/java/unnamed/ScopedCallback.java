/*
 * Marker subtype of StateObserver that declares no members of its own.
 */
package unnamed;

public interface ScopedCallback extends StateObserver {
}
