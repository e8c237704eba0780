/*
 * Holds two constants made by zi4.P0: six attribute names and "shapes".
 */
package unnamed;

public abstract class VectorAttributeNames {
    public static final zi4 attributeNames = zi4.P0("ch", "size", "w", "style", "fFamily", "data");
    public static final zi4 shapeNames = zi4.P0("shapes");
}
