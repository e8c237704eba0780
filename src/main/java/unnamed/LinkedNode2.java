/*
 * Immutable singly linked cell holding one TypeDescriptor and a reference to another cell.
 */
package unnamed;

public final class LinkedNode2 {
    public final TypeDescriptor item;
    public final LinkedNode2 next;

    public LinkedNode2(TypeDescriptor typeDescriptor, LinkedNode2 linkedNode2) {
        this.item = typeDescriptor;
        this.next = linkedNode2;
    }
}
