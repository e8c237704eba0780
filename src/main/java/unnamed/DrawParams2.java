/*
 * Mutable holder of drawing parameters: density, layout direction, canvas, size, a payload object
 * and a cache timestamp.
 */
package unnamed;
import androidx.compose.ui.unit.Density;

public final class DrawParams2 {
    public Density density;
    public WritingDirection layoutDirection;
    public CanvasHandle canvas;
    public TextLayoutInput size;
    public Object payload;
    public long cacheTimestamp;
}
