/*
 * Maps one TransformInput to another in a single transform call.
 */
package unnamed;

public interface Transformer {
    TransformInput transform(TransformInput transformInput);
}
