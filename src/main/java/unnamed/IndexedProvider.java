/*
 * Declares a lookup that returns an item handle for an integer index.
 */
package unnamed;

public interface IndexedProvider {
    ItemHandle get(int i);
}
