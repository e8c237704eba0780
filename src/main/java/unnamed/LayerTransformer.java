/*
 * Keeps a layer's 4x4 transform and its inverse in step with the layer's rotation, scale,
 * translation and pivot, and tracks whether the layer sits in the view's dirty-layer list.
 * computeMatrix rebuilds the matrix only while isMatrixDirty is set, and getInverseMatrix derives
 * the inverse only while isInverseDirty is set, marking a failed inversion with NaN in slot 0.
 * invalidateLayer lists the layer, using a postponed list while the view draws. applyProperties
 * then pushes pivot, size, density and direction to the layer and unlists it.
 */
package unnamed;

import android.view.ViewParent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LayerTransformer implements LayerListener {

    /**
     * Allocated on first use by getInverseMatrix. A NaN at index 0 records that the last inversion
     * failed.
     */
    public float[] inverseMatrix;
    public boolean isDetached;
    public kj6 layoutDirection;
    public int pendingFlags;
    public LayerProperties layer;
    public boolean isAddedToLayers;
    public final InvalidateAction invalidateAction;
    public boolean isInverseDirty;
    public boolean isMatrixValid;
    public Function0 drawCallback;
    public MagnifierParams density;
    /**
     * Packed size with width in the high and height in the low 32 bits, read as ints by
     * applyProperties. It starts with Integer.MAX_VALUE in both halves.
     */
    public long offset;
    public final float[] matrix;
    public boolean hasClip;
    public final TouchDispatcher view;
    public NoOpAction colorFilter;
    public boolean isMatrixDirty;
    public final LayerHost layerHost;
    public final db1 tmpPath;
    public Function2 drawBlock;
    /**
     * Packed float bits used as fractions of offset to place the pivot. While it equals ulc.b,
     * applyProperties leaves the pivot alone.
     */
    public long transformOrigin;

    public LayerTransformer(LayerProperties layer, LayerHost layerHost, TouchDispatcher view, Function2 drawBlock, Function0 drawCallback) {
        super();
        this.layer = layer;
        this.layerHost = layerHost;
        this.view = view;
        this.drawBlock = drawBlock;
        this.drawCallback = drawCallback;
        this.offset = 0x7FFFFFFF7FFFFFFFL;
        this.matrix = MatrixHelper.create();
        this.density = CommonUtils.unitScale();
        this.layoutDirection = kj6.Ltr;
        this.tmpPath = new db1();
        this.transformOrigin = ulc.b;
        this.isMatrixValid = true;
        this.invalidateAction = new InvalidateAction(this, 1);
    }

    /**
     * Returns null when the matrix cannot be inverted. With isInverseDirty clear, the cached array
     * is reused. Otherwise the matrix is recomputed, and when isMatrixValid is then true, the
     * forward array itself is returned and inverse is left as is.
     */
    public final float[] getInverseMatrix() {
        float[] inverse = this.inverseMatrix;
        if(inverse == null) {
            inverse = MatrixHelper.create();
            this.inverseMatrix = inverse;
        }

        if(!this.isInverseDirty) {
            if(Float.isNaN(inverse[0])) {
                return null;
            }

            return inverse;
        }

        this.isInverseDirty = false;
        float[] current = this.computeMatrix();
        if(this.isMatrixValid) {
            return current;
        }

        // invertInto writes into the cached array. On failure, the NaN marker makes later calls
        // return null until isInverseDirty is set again.
        if(!ImageResourceLoader.invertInto(current, inverse)) {
            inverse[0] = Float.NaN;
            return null;
        }

        return inverse;
    }

    // Rebuilds the transform from rotation X/Y/Z, scale, pivot and translation
    public final float[] computeMatrix() {
        float[] matrix = this.matrix;
        if(this.isMatrixDirty) {
            LayerProperties layer = this.layer;
            long pivot = layer.pivotOffset;
            s65 impl = layer.impl;
            // When the pivot, with each half's sign bit masked off, equals this constant, the
            // pivot defaults to the center of the current size.
            if((0x7fffffff7fffffffL & pivot) == 9205357640488583168L) {
                pivot = AttemptRunner.center(StateFlowFactory.toSize(this.offset));
            }

            float pivotX = Float.intBitsToFloat((int) (pivot >> 32));
            float pivotY = Float.intBitsToFloat((int) (pivot & 0xffffffffL));
            float translationX = impl.H();
            float translationY = impl.F();
            float rotationX = impl.I();
            float rotationY = impl.h();
            float rotationZ = impl.j();
            float scaleX = impl.x();
            float scaleY = impl.M();
            // Degrees become radians through pi/180. The translation (X, Y, 0) is rotated by the X
            // angle and then the Y angle. The Z angle and the scales act only on the 3x3 part.
            double radiansX = rotationX * 0.017453292519943295;
            float sinX = (float) Math.sin(radiansX);
            float cosX = (float) Math.cos(radiansX);
            float negSinX = -sinX;
            float rotatedY = translationY * cosX - 0.0F * sinX;
            float rotatedZ = 0.0F * cosX + translationY * sinX;
            double radiansY = rotationY * 0.017453292519943295;
            float sinY = (float) Math.sin(radiansY);
            float cosY = (float) Math.cos(radiansY);
            float negSinY = -sinY;
            float sinXsinY = sinX * sinY;
            float sinXcosY = sinX * cosY;
            float cosXsinY = cosX * sinY;
            float cosXcosY = cosX * cosY;
            float translatedX = rotatedZ * sinY + translationX * cosY;
            float translatedZ = rotatedZ * cosY + -translationX * sinY;
            double radiansZ = rotationZ * 0.017453292519943295;
            float sinZ = (float) Math.sin(radiansZ);
            float cosZ = (float) Math.cos(radiansZ);
            float negSinZ = -sinZ;
            float m00 = (sinXsinY * sinZ + cosY * cosZ) * scaleX;
            float m01 = sinZ * cosX * scaleX;
            float m02 = (sinZ * sinXcosY + cosZ * negSinY) * scaleX;
            float m10 = (cosZ * sinXsinY + negSinZ * cosY) * scaleY;
            float m11 = cosX * cosZ * scaleY;
            float m12 = (cosZ * sinXcosY + negSinZ * negSinY) * scaleY;
            float m20 = cosXsinY * 1.0F;
            float m21 = negSinX * 1.0F;
            float m22 = cosXcosY * 1.0F;
            // Entries are stored column by column, and indices 12 to 14 hold the translation with
            // the pivot folded in.
            if(matrix.length >= 16) {
                matrix[0] = m00;
                matrix[1] = m01;
                matrix[2] = m02;
                matrix[3] = 0.0F;
                matrix[4] = m10;
                matrix[5] = m11;
                matrix[6] = m12;
                matrix[7] = 0.0F;
                matrix[8] = m20;
                matrix[9] = m21;
                matrix[10] = m22;
                matrix[11] = 0.0F;
                float negPivotX = -pivotX;
                // Example: with no rotation, scaleX 2, zero translation and pivot (10, 20), index
                // 12 is 2*-10 - 20*0 + 0 + 10 = -10. So x = 10 maps to 2*10 - 10 = 10, and the
                // pivot stays fixed.
                matrix[12] = m00 * negPivotX - pivotY * m10 + translatedX + pivotX;
                matrix[13] = m01 * negPivotX - pivotY * m11 + rotatedY + pivotY;
                matrix[14] = negPivotX * m02 - pivotY * m12 + translatedZ;
                matrix[15] = 1.0F;
            }

            this.isMatrixDirty = false;
            // Recomputed from ji2.W on the new matrix. getInverseMatrix uses it to decide whether
            // inversion is skipped.
            this.isMatrixValid = ji2.W(matrix);
        }

        return matrix;
    }

    public final void invalidateLayer() {
        // Does nothing when the layer is already listed or detached. Repeated calls therefore
        // invalidate the view once until applyProperties unlists the layer.
        if(!this.isAddedToLayers && !this.isDetached) {
            this.view.invalidate();
            this.setLayerListed(true);
        }
    }

    /**
     * While the view is drawing, listing goes to postponedDirtyLayers, which is created on demand.
     * Unlisting removes the layer from both lists only when the view is not drawing; otherwise
     * only the flag changes.
     */
    public final void setLayerListed(boolean listed) {
        if(listed != this.isAddedToLayers) {
            this.isAddedToLayers = listed;
            TouchDispatcher view = this.view;
            CollisionNode dirtyLayers = view.dirtyLayers;
            boolean drawing = view.isDrawingContent;
            if(!listed) {
                if(!drawing) {
                    dirtyLayers.remove(this);
                    CollisionNode postponed = view.postponedDirtyLayers;
                    if(postponed != null) {
                        postponed.remove(this);
                        return;
                    }
                }
            }
            else {
                if(!drawing) {
                    dirtyLayers.add(this);
                    return;
                }

                CollisionNode postponed = view.postponedDirtyLayers;
                if(postponed == null) {
                    postponed = new CollisionNode();
                    view.postponedDirtyLayers = postponed;
                }

                postponed.add(this);
            }
        }
    }

    public final void applyProperties() {
        if(this.isAddedToLayers) {
            // The pivot is derived before layer.size is updated below, so it is recomputed only on
            // a call where the size is about to change. Example: origin halves 0.5 and 0.25 with
            // offset 200 by 100 give pivot (100, 25). It is written only if it differs from the
            // current pivot.
            if(this.transformOrigin != ulc.b && !PackedSize.areEqual(this.layer.size, this.offset)) {
                LayerProperties layer = this.layer;
                float pivotX = Float.intBitsToFloat((int) (this.transformOrigin >> 32)) * (int) (this.offset >> 32);
                float pivotY = Float.intBitsToFloat((int) (this.transformOrigin & 0xffffffffL)) * (int) (this.offset & 0xffffffffL);
                long packedX = Float.floatToRawIntBits(pivotX);
                long pivot = Float.floatToRawIntBits(pivotY) & 0xffffffffL | packedX << 32;
                if(!PackedOffset.areEqual(layer.pivotOffset, pivot)) {
                    layer.pivotOffset = pivot;
                    layer.impl.D(pivot);
                }
            }

            LayerProperties layer = this.layer;
            MagnifierParams density = this.density;
            kj6 layoutDirection = this.layoutDirection;
            long size = this.offset;
            s65 impl = layer.impl;
            if(!PackedSize.areEqual(layer.size, size)) {
                layer.size = size;
                long topLeft = layer.topLeft;
                impl.g((int) (topLeft >> 32), (int) (0xffffffffL & topLeft), size);
                // A changed size reconfigures the outline only when outlineSize equals this
                // constant, after marking the outline dirty.
                if(layer.outlineSize == 9205357640488583168L) {
                    layer.outlineDirty = true;
                    layer.configureOutline();
                }
            }

            layer.density = density;
            layer.layoutDirection = layoutDirection;
            // Density, direction and invalidateAction are assigned on every call, whether or not
            // the size changed, before the impl receives them.
            layer.drawBlock = this.invalidateAction;
            impl.G(density, layoutDirection, layer, layer.drawContent);
            // Unlisting comes last, so a later invalidateLayer can list the layer again.
            this.setLayerListed(false);
        }
    }

    /**
     * An equal value returns early with no invalidation. A change notes it on the view when
     * tracking is on, stores the new offset and lists the layer for the next applyProperties.
     */
    public final void setPosition(long position) {
        if(PackedSize.areEqual(position, this.offset)) {
            return;
        }

        TouchDispatcher view = this.view;
        if(view.layerChangeTracking) {
            view.markLayerChanged(-4f);
        }

        this.offset = position;
        this.invalidateLayer();
    }

    /**
     * Unlike setPosition, this marks the change even for an equal value. It stores the value as
     * layer.topLeft rather than in offset, and asks the parent to redraw the view instead of
     * listing the layer. A view with no parent skips that step.
     */
    public final void updateLayerSize(long size) {
        TouchDispatcher view = this.view;
        if(view.layerChangeTracking) {
            view.markLayerChanged(-4f);
        }

        LayerProperties layer = this.layer;
        if(!LongValue.areEqual(layer.topLeft, size)) {
            layer.topLeft = size;
            long layerSize = layer.size;
            layer.impl.g((int) (size >> 32), (int) (size & 0xFFFFFFFFL), layerSize);
        }

        ViewParent parent = view.getParent();
        if(parent == null) {
            return;
        }

        parent.onDescendantInvalidated(view, view);
    }
}
