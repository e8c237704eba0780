/*
 * Marker interface: an ItemHolder3 that declares no further members.
 */
package unnamed;

public interface ScopedSource extends ItemHolder3 {
}
