/*
 * Returns its input unchanged as the transform result.
 */
package unnamed;

public final class IdentityTransform implements Transformer {
    @Override
    public final TransformInput transform(TransformInput mv) { return mv; }
}
