/*
 * Annotation type that declares no elements.
 */
package unnamed;

public @interface MarkerAnnotation {
}
