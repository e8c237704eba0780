package unnamed;
import androidx.compose.ui.unit.Density;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;

/**
 * Wraps one RenderNode. Each property is also kept in a field, so the getters return the last
 * value set here without reading it back from the node. The exceptions are getTransform and
 * getHasDisplayList, which do read from the node.
 */
public final class RenderNodeGraphicsLayer implements GraphicsLayerBackend {
    public Paint paint;
    public Matrix matrix;
    public boolean hasOutline;
    public float translationX;
    public float translationY;
    public float shadowElevation;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public boolean clipToOutline;
    public boolean clipToBoundsApplied;
    public boolean outlineClipApplied;
    public final StoreHolder canvasHolder;
    public final LayerDrawScope drawScope;
    public final RenderNode renderNode;
    public long size;
    public float alpha;
    public int blendMode;
    public float scaleX;
    public float scaleY;
    public long ambientShadowColor;
    public long spotShadowColor;
    public float cameraDistance;
    public int layerType;

    public RenderNodeGraphicsLayer() {
        canvasHolder = new StoreHolder();
        drawScope = new LayerDrawScope();
        renderNode = RenderNodeHelper.createRenderNode();
        size = 0L;
        // Clip-to-bounds starts off so the node matches clipToBoundsApplied being false;
        // updateClip only calls the node when a flag changes.
        RenderNodeHelper.disableClipToBounds(renderNode);
        // Runs before any paint exists, so the paint handed to the helper is null here.
        applyLayerType(renderNode, 0);
        alpha = 1.0f;
        // 3 is the blend mode that updateLayerType treats as not needing a compositing layer.
        blendMode = 3;
        scaleX = 1.0f;
        scaleY = 1.0f;
        spotShadowColor = ambientShadowColor = AnimationSpecProvider.DEFAULT_COLOR;
        cameraDistance = 8.0f;
        layerType = 0;
    }

    /**
     * Mode 1 routes drawing through a compositing layer carrying the paint, with overlapping
     * rendering on. Mode 2 clears the layer and turns overlapping rendering off. Every other value
     * clears the layer and keeps overlapping rendering on. The paint may still be null.
     */
    public void applyLayerType(RenderNode renderNode, int i) {
        Paint paint = this.paint;
        if (i == 1) {
            RenderNodeHelper.setCompositingLayer(renderNode, paint);
            RenderNodeHelper.enableOverlappingRendering(renderNode);
        } else if (i == 2) {
            RenderNodeHelper.clearCompositingLayer(renderNode, paint);
            RenderNodeHelper.disableOverlappingRendering(renderNode);
        } else {
            RenderNodeHelper.clearCompositingLayer(renderNode, paint);
            RenderNodeHelper.enableOverlappingRendering(renderNode);
        }
    }

    public void updateClip() {
        // Clip to bounds is used only when clipping is requested and no outline is set; the
        // outline clip is used when one is set. The two are never on together. The applied flags
        // skip calls that would not change the node.
        boolean z = this.clipToOutline && !this.hasOutline;
        boolean z2 = this.clipToOutline && this.hasOutline;
        if (z != this.clipToBoundsApplied) {
            this.clipToBoundsApplied = z;
            RenderNodeCompat.setClipToBounds(this.renderNode, z);
        }
        if (z2 != this.outlineClipApplied) {
            this.outlineClipApplied = z2;
            RenderNodeHelper.setClipToOutline(this.renderNode, z2);
        }
    }

    public void updateLayerType() {
        // The blend mode lives on the paint, and the paint only reaches the node through a
        // compositing layer. So any blend mode other than 3 forces mode 1, whatever layerType
        // says.
        if (this.layerType == 1 || this.blendMode != 3) {
            applyLayerType(this.renderNode, 1);
        } else {
            applyLayerType(this.renderNode, this.layerType);
        }
    }

    @Override // unnamed.GraphicsLayerBackend
    public void clearColorFilter() {
        // The paint is created lazily, the first time a paint property is touched.
        if (this.paint == null) {
            this.paint = new Paint();
        }
        this.paint.setColorFilter(null);
        updateLayerType();
    }

    @Override // unnamed.GraphicsLayerBackend
    public void discard() {
        // After this call getHasDisplayList reports false until record runs again.
        this.renderNode.discardDisplayList();
    }

    @Override // unnamed.GraphicsLayerBackend
    public float getAlpha() {
        return this.alpha;
    }

    @Override // unnamed.GraphicsLayerBackend
    public int getBlendMode() {
        return this.blendMode;
    }

    @Override // unnamed.GraphicsLayerBackend
    public float getCameraDistance() {
        return this.cameraDistance;
    }

    @Override // unnamed.GraphicsLayerBackend
    public boolean getHasDisplayList() {
        return this.renderNode.hasDisplayList();
    }

    @Override // unnamed.GraphicsLayerBackend
    public int getLayerType() {
        return this.layerType;
    }

    @Override // unnamed.GraphicsLayerBackend
    public LayerRenderEffect getRenderEffect() {
        return null;
    }

    @Override // unnamed.GraphicsLayerBackend
    public float getRotationX() {
        return this.rotationX;
    }

    @Override // unnamed.GraphicsLayerBackend
    public float getRotationY() {
        return this.rotationY;
    }

    @Override // unnamed.GraphicsLayerBackend
    public float getRotationZ() {
        return this.rotationZ;
    }

    @Override // unnamed.GraphicsLayerBackend
    public float getScaleX() {
        return this.scaleX;
    }

    @Override // unnamed.GraphicsLayerBackend
    public float getScaleY() {
        return this.scaleY;
    }

    @Override // unnamed.GraphicsLayerBackend
    public float getShadowElevation() {
        return this.shadowElevation;
    }

    @Override // unnamed.GraphicsLayerBackend
    public Matrix getTransform() {
        // The same Matrix instance is reused and overwritten on every call. Callers that keep it
        // must copy it.
        if (this.matrix == null) {
            this.matrix = new Matrix();
        }
        this.renderNode.getMatrix(this.matrix);
        return this.matrix;
    }

    @Override // unnamed.GraphicsLayerBackend
    public long getSpotShadowColor() {
        return this.spotShadowColor;
    }

    @Override // unnamed.GraphicsLayerBackend
    public float getTranslationX() {
        return this.translationX;
    }

    @Override // unnamed.GraphicsLayerBackend
    public float getTranslationY() {
        return this.translationY;
    }

    @Override // unnamed.GraphicsLayerBackend
    public void setAlpha(float f) {
        this.alpha = f;
        RenderNodeHelper.setAlpha(this.renderNode, f);
    }

    @Override // unnamed.GraphicsLayerBackend
    public void setBlendMode(int i) {
        this.blendMode = i;
        if (this.paint == null) {
            this.paint = new Paint();
        }
        this.paint.setBlendMode(AttemptRunner.toBlendMode(i));
        updateLayerType();
    }

    @Override // unnamed.GraphicsLayerBackend
    public void setCameraDistance(float f) {
        this.cameraDistance = f;
        RenderNodeHelper.setCameraDistance(this.renderNode, f);
    }

    @Override // unnamed.GraphicsLayerBackend
    public void setClipToOutline(boolean z) {
        this.clipToOutline = z;
        updateClip();
    }

    @Override // unnamed.GraphicsLayerBackend
    public void setLayerType(int i) {
        this.layerType = i;
        updateLayerType();
    }

    @Override // unnamed.GraphicsLayerBackend
    public void setOutline(Outline outline, long outlineSize) {
        // hasOutline follows from whether the outline is null. updateClip must run after it so the
        // clip switches between bounds and outline.
        RenderNodeHelper.setOutline(this.renderNode, outline);
        this.hasOutline = outline != null;
        updateClip();
    }

    @Override // unnamed.GraphicsLayerBackend
    public void setPosition(int i, int i2, long packedSize) {
        // packedSize holds the width in its high 32 bits and the height in its low 32 bits. For
        // example, position (10, 20) with width 100 and height 50 gives right 110 and bottom 70.
        RenderNodeHelper.setPosition(this.renderNode, i, i2, i + ((int) (packedSize >> 32)), i2 + ((int) (packedSize & 4294967295L)));
        this.size = StateFlowFactory.toSize(packedSize);
    }

    @Override // unnamed.GraphicsLayerBackend
    public void setRotationX(float f) {
        this.rotationX = f;
        RenderNodeHelper.setRotationX(this.renderNode, f);
    }

    @Override // unnamed.GraphicsLayerBackend
    public void setRotationY(float f) {
        this.rotationY = f;
        RenderNodeHelper.setRotationY(this.renderNode, f);
    }

    @Override // unnamed.GraphicsLayerBackend
    public void setRotationZ(float f) {
        this.rotationZ = f;
        RenderNodeHelper.setRotationZ(this.renderNode, f);
    }

    @Override // unnamed.GraphicsLayerBackend
    public void setScaleX(float f) {
        this.scaleX = f;
        RenderNodeHelper.setScaleX(this.renderNode, f);
    }

    @Override // unnamed.GraphicsLayerBackend
    public void setScaleY(float f) {
        this.scaleY = f;
        RenderNodeCompat.setScaleY(this.renderNode, f);
    }

    @Override // unnamed.GraphicsLayerBackend
    public void setShadowElevation(float f) {
        this.shadowElevation = f;
        RenderNodeHelper.setElevation(this.renderNode, f);
    }

    @Override // unnamed.GraphicsLayerBackend
    public void setSpotShadowColor(long j) {
        this.spotShadowColor = j;
        RenderNodeHelper.setSpotShadowColor(this.renderNode, ColorConversions.toArgb(j));
    }

    @Override // unnamed.GraphicsLayerBackend
    public void setPivot(long j) {
        RenderNode renderNode = this.renderNode;
        // The mask drops the sign bit of each 32-bit half, so the marker value matches whatever
        // the signs are. That marker resets the pivot; any other value sets x from the high half
        // and y from the low half as float bits.
        if ((9223372034707292159L & j) != 9205357640488583168L) {
            RenderNodeHelper.setPivotX(renderNode, Float.intBitsToFloat((int) (j >> 32)));
            RenderNodeHelper.setPivotY(this.renderNode, Float.intBitsToFloat((int) (j & 4294967295L)));
        } else {
            RenderNodeHelper.resetPivot(renderNode);
        }
    }

    @Override // unnamed.GraphicsLayerBackend
    public void setTranslationY(float f) {
        this.translationY = f;
        RenderNodeCompat.setTranslationY(this.renderNode, f);
    }

    @Override // unnamed.GraphicsLayerBackend
    public void setAmbientShadowColor(long j) {
        this.ambientShadowColor = j;
        RenderNodeHelper.setAmbientShadowColor(this.renderNode, ColorConversions.toArgb(j));
    }

    @Override // unnamed.GraphicsLayerBackend
    public long getAmbientShadowColor() {
        return this.ambientShadowColor;
    }

    @Override // unnamed.GraphicsLayerBackend
    public void setTranslationX(float f) {
        this.translationX = f;
        RenderNodeHelper.setTranslationX(this.renderNode, f);
    }

    @Override // unnamed.GraphicsLayerBackend
    public void draw(DrawingCanvas drawingCanvas) {
        Canvas canvas = EmptyCanvasHolder.emptyCanvas;
        ((AndroidCanvasHolder) drawingCanvas).canvas.drawRenderNode(this.renderNode);
    }

    @Override // unnamed.GraphicsLayerBackend
    public void record(Density density, LayoutDirectionValue layoutDirection, LayerSource layerSource, DrawBlock drawBlock) {
        LayerDrawScope layerDrawScope = this.drawScope;
        // The shared canvas holder is pointed at the recording canvas only while drawBlock runs.
        // The previous canvas is then put back.
        RecordingCanvas recordingCanvasBeginRecording = this.renderNode.beginRecording();
        try {
            StoreHolder storeHolder = this.canvasHolder;
            AndroidCanvasHolder androidCanvasHolder = storeHolder.store;
            Canvas canvas = androidCanvasHolder.canvas;
            androidCanvasHolder.canvas = recordingCanvasBeginRecording;
            CompositeHelper compositeHelper = layerDrawScope.drawContext;
            compositeHelper.setConfigTiming(density);
            compositeHelper.setConfigListener(layoutDirection);
            compositeHelper.source = layerSource;
            // The last size from setPosition becomes the draw size seen by drawBlock.
            compositeHelper.setConfigDuration(this.size);
            compositeHelper.setConfigCallback(androidCanvasHolder);
            drawBlock.invoke(layerDrawScope);
            storeHolder.store.canvas = canvas;
        } finally {
            // endRecording is in finally, so the node is never left recording.
            this.renderNode.endRecording();
        }
    }
}
