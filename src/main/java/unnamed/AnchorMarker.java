/*
 * Marker interface that adds no members to KeyEventSource.
 */
package unnamed;

public interface AnchorMarker extends KeyEventSource {
}
