/*
 * Builds a CursorAnchorInfo from the cached selection, offset mapping, text layout and bounds
 * fields, then sends it to the InputMethodManager for the host view. Callers set those fields and
 * the four include flags before calling updateCursorAnchorInfo2. If the input method is not active
 * for the view, or any of the five inputs is null, it returns without sending and leaves
 * updatePending as it was. The builder, float array and Matrix are single fields reused on every
 * call, so calls must not overlap.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public final class CursorAnchorInfoUpdater {
    public final LegacyLocalToScreenHandler handler;
    public final BillingItemHolder inputHost;
    public final Object lock;
    public boolean updatePending;
    public boolean hasFocus;
    public final android.view.inputmethod.CursorAnchorInfo.Builder anchorInfoBuilder;
    public final float[] matrixValues;
    public final Matrix transformMatrix;
    /**
     * isMultiLine gates the insertion marker, showBounds gates the composing character bounds,
     * showEditorBounds gates the editor bounds and showCharacterBounds gates the visible line
     * bounds, as the locals they are copied into show.
     */
    public boolean isMultiLine;
    public boolean showBounds;
    public boolean showEditorBounds;
    public boolean showCharacterBounds;
    public AnnotatedText selection;
    public Model offsetMapping;
    public TextLayoutResult textLayoutResult;
    public Config2 innerBounds;
    public Config2 cursorRect;

    public CursorAnchorInfoUpdater(LegacyLocalToScreenHandler handler, BillingItemHolder inputHost) {
        super();
        this.handler = handler;
        this.inputHost = inputHost;
        this.lock = new Object();
        this.anchorInfoBuilder = new CursorAnchorInfo.Builder();
        this.matrixValues = MatrixUtils.createFloatArray();
        this.transformMatrix = new Matrix();
    }

    public final void updateCursorAnchorInfo2() {
        BillingItemHolder inputHost = this.inputHost;
        InputMethodManager manager = inputHost.getInputMethodManager();
        View view = (View) inputHost.view;
        if (!manager.isActive(view)) {
            return;
        }

        if (this.selection == null) {
            return;
        }

        if (this.offsetMapping == null) {
            return;
        }

        if (this.textLayoutResult == null) {
            return;
        }

        if (this.innerBounds == null) {
            return;
        }

        if (this.cursorRect == null) {
            return;
        }

        // The values are reset, then passed through transformPoints only when a layer transform
        // exists and is invertible, then translated by minus cursorRect's left and top, and
        // finally written into transformMatrix.
        float[] values = this.matrixValues;
        MatrixUtils.reset(values);
        LayerTransform transform = (LayerTransform)((MutableLiveData2) this.handler.adapter.transformLiveData).getValue();
        if (transform != null) {
            LayerTransform invertible = transform.isInvertible() ? transform : null;
            if (invertible != null) {
                invertible.transformPoints(values);
            }
        }

        Config2 translation = this.cursorRect;
        MatrixUtils.translate(values, -translation.left, -translation.top);
        Matrix matrix = this.transformMatrix;
        SpacerKt.writeMatrixTransformed(matrix, values);
        AnnotatedText selection = this.selection;
        long selectionRange = selection.range;
        Model offsetMapping = this.offsetMapping;
        TextLayoutResult layoutResult = this.textLayoutResult;
        TextOverflowInfo layoutInfo = layoutResult.layoutInfo;
        Config2 innerBounds = this.innerBounds;
        float bottom = innerBounds.bottom;
        float top = innerBounds.top;
        Config2 decorationBounds = this.cursorRect;
        boolean includeInsertionMarker = this.isMultiLine;
        boolean includeCharacterBounds = this.showBounds;
        boolean includeEditorBounds = this.showEditorBounds;
        boolean includeLineBounds = this.showCharacterBounds;
        CursorAnchorInfo.Builder builder = this.anchorInfoBuilder;
        // The builder is shared across calls, so it is reset before anything is set.
        builder.reset();
        builder.setMatrix(matrix);
        TextRange composition = selection.composition;
        // TextRange min and max keep start at or below end even for a reversed selection.
        int selectionStart = TextRange.getMin(selectionRange);
        builder.setSelectionRange(selectionStart, TextRange.getMax(selectionRange));
        ResolvedDirection rtl = ResolvedDirection.Rtl;
        if (includeInsertionMarker && selectionStart >= 0) {
            int transformedOffset = offsetMapping.lineForOffset(selectionStart);
            Config2 markerRect = layoutResult.getLineBounds(transformedOffset);
            // A negative selection start skips the marker. The marker x is clamped to the layout
            // width, which is taken from the upper 32 bits of the packed size, so a left of -3 in
            // a 200-wide layout becomes 0.
            float markerX = MathUtils.clamp(markerRect.left, 0.0F, (int) (layoutResult.size >> 32));
            boolean topVisible = AttemptRunner.containsPoint(innerBounds, markerX, markerRect.top);
            boolean bottomVisible = AttemptRunner.containsPoint(innerBounds, markerX, markerRect.bottom);
            int isRtl = layoutResult.getDirection(transformedOffset) == rtl ? 1 : 0;
            int flags;
            // Bit 1 is set when the marker's top or bottom point lies inside innerBounds, and bit
            // 2 when either point does not. Both inside gives 1, one inside gives 3 and neither
            // gives 2; bit 4 is then added for right-to-left text.
            if (!topVisible && !bottomVisible) {
                flags = 0;
            } else {
                flags = 1;
            }

            if (!topVisible || !bottomVisible) {
                flags |= 2;
            }

            int markerFlags = isRtl != 0 ? flags | 4 : flags;
            builder.setInsertionMarkerLocation(markerX, markerRect.top, markerRect.bottom, markerRect.bottom, markerFlags);
        }

        if (includeCharacterBounds) {
            int compositionEnd = -1;
            int compositionStart;
            if (composition != null) {
                compositionStart = TextRange.getMin(composition.pack);
            } else {
                compositionStart = -1;
            }

            if (composition != null) {
                compositionEnd = TextRange.getMax(composition.pack);
            }

            // Both values stay -1 without a composition, and an empty range fails the start < end
            // test, so character bounds are sent only for a non-empty composition.
            if (compositionStart >= 0 && compositionStart < compositionEnd) {
                builder.setComposingText(compositionStart, selection.text.text.subSequence(compositionStart, compositionEnd));
                int startOffset = offsetMapping.lineForOffset(compositionStart);
                int endOffset = offsetMapping.lineForOffset(compositionEnd);
                // Holds four floats (left, top, right, bottom) for each transformed offset in
                // [startOffset, endOffset). For a composition mapped to 3..5 the array has 8
                // floats, and offset 4 reads from index 4.
                float[] boxes = new float[(endOffset - startOffset) * 4];
                layoutInfo.getBoxes(DeleteCacheDialog.lineRange(startOffset, endOffset), boxes);

                for (; compositionStart < compositionEnd; ++compositionStart) {
                    int offset = offsetMapping.lineForOffset(compositionStart);
                    int index = (offset - startOffset) * 4;
                    float boxLeft = boxes[index];
                    float boxTop = boxes[index + 1];
                    float boxRight = boxes[index + 2];
                    float boxBottom = boxes[index + 3];
                    // bit 1: box overlaps the visible bounds
                    int flags = (innerBounds.left < boxRight ? 1 : 0) & (boxLeft < innerBounds.right ? 1 : 0)
                            & (top < boxBottom ? 1 : 0) & (boxTop < bottom ? 1 : 0);
                    // Bit 2 is added when the box's top-left or bottom-right corner lies outside
                    // innerBounds, and bit 4 is added below for right-to-left text.
                    if (!AttemptRunner.containsPoint(innerBounds, boxLeft, boxTop)
                            || !AttemptRunner.containsPoint(innerBounds, boxRight, boxBottom)) {
                        flags |= 2;
                    }

                    if (layoutResult.getDirection(offset) == rtl) {
                        flags |= 4;
                    }

                    builder.addCharacterBounds(compositionStart, boxLeft, boxTop, boxRight, boxBottom, flags);
                }
            }
        }

        int sdkInt = Build.VERSION.SDK_INT;
        // Editor bounds need API 33 and line bounds need API 34. Both the editor and the
        // handwriting bounds come from cursorRect.
        if (sdkInt >= 33 && includeEditorBounds) {
            builder.setEditorBoundsInfo(EditorBoundsBuilders.newBuilder().setEditorBounds(SharedComposeUtils.toAndroidRectF(decorationBounds)).setHandwritingBounds(SharedComposeUtils.toAndroidRectF(decorationBounds)).build());
        }

        if (sdkInt >= 34 && includeLineBounds && !innerBounds.isEmpty()) {
            int lastLine = layoutInfo.lineCount - 1;
            // With no lines, lineCount - 1 is -1, so it is raised to 0 to keep the clamp range
            // valid.
            lastLine = lastLine < 0 ? 0 : lastLine;
            int firstVisible = MathUtils.clampIndex(layoutInfo.getLineForVertical(top), 0, lastLine);
            int lastVisible = MathUtils.clampIndex(layoutInfo.getLineForVertical(bottom), 0, lastLine);
            if (firstVisible <= lastVisible) {
                while(true) {
                    CursorAnchorHelper.addLineBounds(builder, layoutResult.getLineLeft(firstVisible), layoutInfo.getLineTop(firstVisible), layoutResult.getLineRight(firstVisible), layoutInfo.getLineBottom(firstVisible));
                    if (firstVisible == lastVisible) {
                        break;
                    }

                    ++firstVisible;
                }
            }
        }

        CursorAnchorInfo info = builder.build();
        inputHost.getInputMethodManager().updateCursorAnchorInfo(view, info);
        // Cleared only once the info has been sent; the early returns leave it as it was.
        this.updatePending = false;
    }
}
