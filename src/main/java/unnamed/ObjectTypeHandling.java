/*
 * Three handling modes, NONE, ALL_JSON_OBJECTS and POLYMORPHIC, in that ordinal order.
 */
package unnamed;

public enum ObjectTypeHandling {
    NONE,
    ALL_JSON_OBJECTS,
    POLYMORPHIC;
}
