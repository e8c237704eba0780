/*
 * Declares an annotation type with no elements, applied purely as a marker.
 */
package unnamed;

public @interface Marker {
}
