package unnamed;

/** A receiver value: the type it has. */
public interface TypeFactory {
    TypeDescriptor getType();
}
