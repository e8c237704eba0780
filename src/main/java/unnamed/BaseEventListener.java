/*
 * Marker interface that only extends BaseContract and adds no members of its own.
 */
package unnamed;

public interface BaseEventListener extends BaseContract {
}
