package unnamed;

import java.util.List;

/**
 * Collectable type that also exposes its items as a raw List.
 */
public interface ItemListHolder extends FlowCollectable {
    List getItems();
}
