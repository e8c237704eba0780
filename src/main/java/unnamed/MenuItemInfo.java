/*
 * Joins three reference contracts and adds accessors for an instance, modifier checks, names and a
 * key-matching test.
 */
package unnamed;

public interface MenuItemInfo extends KClassRef, AnnotatedElementRef, ClassifierRef {
    Object getInstance();

    boolean isFinal();

    boolean isOpen();

    @Override
    int hashCode();

    boolean matchesKey(Object key);

    boolean isAbstract();

    String getQualifiedName();

    boolean isSealed();

    String getSimpleName();
}
