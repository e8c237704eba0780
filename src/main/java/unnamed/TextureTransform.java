package unnamed;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * How a pass places its source in its target. GlRenderThread.drawTree recomputes the quad's
 * positions (coordinates, coordinateBuffer) from GlQuad whenever the source or target size
 * changes or dirty is set: scaleMode fits the source's aspect into the target's (rotated swaps
 * the source's sides), then scale applies. vertexBuffer holds the texture coordinates, turned by
 * rotation and mirrored by flip and by each orientation set since the last reset.
 */
public final class TextureTransform {
    public final float[] coordinates = new float[8];
    public final FloatBuffer coordinateBuffer = floatBuffer(8);
    public final FloatBuffer vertexBuffer = floatBuffer(8);
    public final Point sourceSize = new Point();
    public final Point targetSize = new Point();
    public final Matrix matrix = new Matrix();
    public final PointF scale = new PointF(1f, 1f);
    public ScaleMode scaleMode = ScaleMode.FitXY;
    public boolean rotated = false;
    public boolean dirty = true;
    private Rotation rotation = Rotation.None;
    private Flip flip = Flip.None;
    private Orientation orientation = Orientation.Vertical;
    private boolean mirroredHorizontally = false;
    private boolean mirroredVertically = false;

    public TextureTransform() {
        updateTextureCoordinates();
    }

    public Rotation getRotation() {
        return rotation;
    }

    public void setRotation(Rotation rotation) {
        this.rotation = rotation;
        this.rotated = rotation == Rotation.Left || rotation == Rotation.Right;
        updateTextureCoordinates();
    }

    public Flip getFlip() {
        return flip;
    }

    public void setFlip(Flip flip) {
        this.flip = flip;
        updateTextureCoordinates();
    }

    /** scaleMode under the name the producers give it. */
    public ScaleMode getFitMode() {
        return scaleMode;
    }

    public void setFitMode(ScaleMode fitMode) {
        this.scaleMode = fitMode;
        this.dirty = true;
    }

    /** Back to the untouched placement: no rotation, flip or mirror, FitXY, scale 1. */
    public void resetMatrix() {
        scaleMode = ScaleMode.FitXY;
        scale.set(1f, 1f);
        matrix.reset();
        mirroredHorizontally = false;
        mirroredVertically = false;
        setFlip(Flip.None);
        setRotation(Rotation.None);
    }

    /** resetMatrix under LiveVideoProducer's name (its Transformation). */
    public void reset() {
        resetMatrix();
    }

    /** The axis last mirrored. */
    public Orientation getOrientation() {
        return orientation;
    }

    /**
     * Mirrors the texture along that axis, on top of the mirrors set since the last reset (setting
     * Horizontal then Vertical mirrors both ways, as LiveVideoProducer does for a front camera).
     */
    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
        if (orientation == Orientation.Horizontal) {
            mirroredHorizontally = true;
        } else {
            mirroredVertically = true;
        }
        updateTextureCoordinates();
    }

    /** scale under LiveVideoProducer's name: the factor applied after the scale mode. */
    public PointF getOffset() {
        return scale;
    }

    public void setOffset(PointF offset) {
        scale.set(offset.x, offset.y);
        dirty = true;
    }

    /** Mirrors GlQuad's texture coordinates by flip, then turns them about the centre by rotation. */
    private void updateTextureCoordinates() {
        float[] uv = GlQuad.TEXTURE_UV.clone();
        int turns = rotation.ordinal();
        for (int i = 0; i < uv.length; i += 2) {
            float s = uv[i];
            float t = uv[i + 1];
            if ((flip == Flip.Horizontal) != mirroredHorizontally) {
                s = 1f - s;
            }
            if ((flip == Flip.Vertical) != mirroredVertically) {
                t = 1f - t;
            }
            for (int k = 0; k < turns; k++) {
                float turned = t;
                t = 1f - s;
                s = turned;
            }
            uv[i] = s;
            uv[i + 1] = t;
        }
        vertexBuffer.position(0);
        vertexBuffer.put(uv);
        vertexBuffer.position(0);
        dirty = true;
    }

    private static FloatBuffer floatBuffer(int size) {
        return ByteBuffer.allocateDirect(size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }
}
