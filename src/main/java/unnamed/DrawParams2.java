package unnamed;

/**
 * Plain mutable holder. Fields stay null or 0 until a caller assigns them.
 */
public final class DrawParams2 {
    public DensityScope density;
    public WritingDirection layoutDirection;
    public CanvasHandle canvas;
    public TextLayoutInput size;
    public Object payload;
    public long cacheTimestamp;
}
