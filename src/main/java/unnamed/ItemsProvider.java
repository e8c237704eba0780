/*
 * Supplies the Iterable of items that belong to a given item.
 */
package unnamed;

public interface ItemsProvider {
    Iterable itemsFor(Object item);
}
