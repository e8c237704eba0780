/*
 * Source that passes items to a consumer, reports size, and clears.
 */
package unnamed;

public interface ItemSource2 {
    void accept(ItemConsumer consumer);

    int size();

    void clear();
}
