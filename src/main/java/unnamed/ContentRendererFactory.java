/*
 * Creates a type descriptor for an element from a name and two bounds.
 */
package unnamed;

public interface ContentRendererFactory {
    TypeDescriptor create(ElementNode element, String name, TypeBound lowerBound, TypeBound upperBound);
}
