package unnamed;

/**
 * The shrunk descriptor an ArrayIterator carries beside its array (written from ArrayIterator, its
 * only reader: the iterator keeps it and hands it to its clone; nothing else is read from it).
 */
public final class ArrayDescriptor {
}
