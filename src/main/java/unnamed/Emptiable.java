/*
 * Single-method contract for types that can report whether they hold nothing.
 */
package unnamed;

public interface Emptiable {
    boolean isEmpty();
}
