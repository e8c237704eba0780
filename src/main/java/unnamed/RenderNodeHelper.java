/*
 * Static wrappers, each forwarding to one android.graphics.RenderNode method, for setting a render
 * node's position, transform, shadow colors, outline, clipping and layering. createRenderNode
 * makes the node, and every other method takes it as the first argument. The wrappers return
 * nothing, so the boolean results of the underlying setters are dropped. RenderNode is public
 * platform API from Android 10 (API level 29).
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RenderNode;

public abstract class RenderNodeHelper {

    public static void setElevation(RenderNode renderNodeDisplayView, float f) {
        renderNodeDisplayView.setElevation(f);
    }

    public static void setTranslationX(RenderNode renderNodeDisplayView, float f) {
        renderNodeDisplayView.setTranslationX(f);
    }

    /**
     * Rotations are in degrees, around the pivot from setPivotX and setPivotY, or around the
     * node's center after resetPivot.
     */
    public static void setRotationY(RenderNode renderNodeDisplayView, float f) {
        renderNodeDisplayView.setRotationY(f);
    }

    public static void setRotationZ(RenderNode renderNodeDisplayView, float f) {
        renderNodeDisplayView.setRotationZ(f);
    }

    public static RenderNode createRenderNode() {
        // Every node gets the same name, "graphicsLayer". The name is only a debugging label and
        // does not change drawing.
        return new RenderNode("graphicsLayer");
    }

    public static void setAlpha(RenderNode renderNodeDisplayView, float f) {
        renderNodeDisplayView.setAlpha(f);
    }

    public static void setAmbientShadowColor(RenderNode renderNodeDisplayView, int i) {
        renderNodeDisplayView.setAmbientShadowColor(i);
    }

    /**
     * The arguments are left, top, right and bottom, so width is i3 - i and height is i4 - i2. For
     * example, 10, 20, 110, 70 gives a 100 by 50 node.
     */
    public static void setPosition(RenderNode renderNodeDisplayView, int i, int i2, int i3, int i4) {
        renderNodeDisplayView.setPosition(i, i2, i3, i4);
    }

    public static void setOutline(RenderNode renderNodeDisplayView, Outline outline) {
        renderNodeDisplayView.setOutline(outline);
    }

    public static void enableCompositingLayer(RenderNode renderNodeDisplayView, Paint paint) {
        // The paint controls how the layer is composited. disableCompositingLayer passes false
        // with a paint in the same way.
        renderNodeDisplayView.setUseCompositingLayer(true, paint);
    }

    public static void setClipToOutline(RenderNode renderNodeDisplayView, boolean z) {
        renderNodeDisplayView.setClipToOutline(z);
    }

    public static void enableOverlappingRendering(RenderNode renderNodeDisplayView) {
        renderNodeDisplayView.setHasOverlappingRendering(true);
    }

    public static void setScaleX(RenderNode renderNodeDisplayView, float f) {
        renderNodeDisplayView.setScaleX(f);
    }

    public static void setSpotShadowColor(RenderNode renderNodeDisplayView, int i) {
        renderNodeDisplayView.setSpotShadowColor(i);
    }

    public static void disableCompositingLayer(RenderNode renderNodeDisplayView, Paint paint) {
        renderNodeDisplayView.setUseCompositingLayer(false, paint);
    }

    public static void disableOverlappingRendering(RenderNode renderNodeDisplayView) {
        renderNodeDisplayView.setHasOverlappingRendering(false);
    }

    public static void setRotationX(RenderNode renderNodeDisplayView, float f) {
        renderNodeDisplayView.setRotationX(f);
    }

    public static void resetPivot(RenderNode renderNodeDisplayView) {
        renderNodeDisplayView.resetPivot();
    }

    public static void setPivotX(RenderNode renderNodeDisplayView, float f) {
        renderNodeDisplayView.setPivotX(f);
    }

    public static void setPivotY(RenderNode renderNodeDisplayView, float f) {
        renderNodeDisplayView.setPivotY(f);
    }

    /**
     * Only turns clipping to bounds off; no wrapper here turns it back on.
     */
    public static void disableClipToBounds(RenderNode renderNodeDisplayView) {
        renderNodeDisplayView.setClipToBounds(false);
    }

    public static void setCameraDistance(RenderNode renderNodeDisplayView, float f) {
        renderNodeDisplayView.setCameraDistance(f);
    }
}
