package unnamed;

/**
 * Interface, with no implementation in this code, for a linked node. It exposes its parent link,
 * float-matrix and point transforms, value measuring against another link, a compositor factory,
 * and several single long-to-long conversions.
 */
public interface NodeAncestorLink {

    long getDuration();

    boolean isInvertible();

    void concatTransform(NodeAncestorLink other, float[] matrix);

    long measureTo(NodeAncestorLink other, long value);

    long measureOffset(NodeAncestorLink other, long value);

    NodeAncestorLink getParent();

    void transformPoints(float[] matrix);

    Config2 createCompositor(NodeAncestorLink other, boolean flag);

    long toLocalTime(long value);

    long toSourceTime(long value);

    long wrapTime(long value);

    long toFrameTime(long value);

    long toParentTime(long value);
}
