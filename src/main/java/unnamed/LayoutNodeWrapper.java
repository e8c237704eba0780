/*
 * Adapts two kinds of layout owner to one interface for density, layout direction, width, font
 * scale and alignment lines, dispatching each getter on kind: 0 reads a layout node, any other
 * value a root registry. For kind 0, getAlignmentLine uses the line's merge function when it has
 * one; otherwise it walks from the node outward through its outer nodes until one holds a value
 * for the line, then converts that value into the starting node's coordinates. Other kinds use the
 * inherited alignment lookup.
 */
package unnamed;

public final class LayoutNodeWrapper extends TooltipLayout {
    public final int kind;
    public final Object target;

    public LayoutNodeWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final float getDensityValue() {
        switch (this.kind) {
            case 0:
                return ((LayoutNodeImpl) this.target).getDensityValue();
            default:
                return ((ComposeRootRegistry) this.target).getDensity().getDensityValue();
        }
    }

    @Override
    public final DirectionKind getDirection() {
        switch (this.kind) {
            case 0:
                return ((LayoutNodeImpl) this.target).getLayoutDirection();
            default:
                return ((ComposeRootRegistry) this.target).getLayoutDirection_2();
        }
    }

    @Override
    public final int getLayoutWidth() {
        switch (this.kind) {
            case 0:
                return ((LayoutNodeImpl) this.target).getLayoutWidth();
            default:
                // Width is taken from the root node's measure pass.
                return ((ComposeRootRegistry) this.target).getRoot().layoutDelegate.measurePassDelegate.width;
        }
    }

    @Override
    public final float getFontScale() {
        switch (this.kind) {
            case 0:
                return ((LayoutNodeImpl) this.target).getFontScale();
            default:
                return ((ComposeRootRegistry) this.target).getDensity().getFontScale();
        }
    }

    @Override
    public float getAlignmentLine(AlignmentKey alignmentLine) {
        int i = this.kind;
        if (i == 0) {
            MergeFunction merger = alignmentLine.merger;
            // NaN stands for no alignment value and is the result whenever nothing in the chain
            // defines the line.
            float f = Float.NaN;
            if (merger != null) {
                // A merge function replaces the walk entirely; it receives this wrapper and NaN as
                // the starting value.
                f = ((Number) merger.invoke(this, Float.valueOf(Float.NaN))).floatValue();
            } else {
                LayoutNodeImpl owner = (LayoutNodeImpl) this.target;
                // A detached node is not searched, so NaN is returned.
                if (!owner.isDetached) {
                    LayoutNodeImpl wrapper = owner;
                    while (true) {
                        SessionInfo sessionInfo = wrapper.info;
                        float f2 = Float.NaN;
                        if (sessionInfo != null) {
                            // Keys and values sit in parallel arrays; a key that is not found
                            // leaves f2 as NaN and the walk moves to the next outer node.
                            int index = ArrayLookup.indexOf(alignmentLine, (AlignmentKey[]) sessionInfo.keys);
                            if (index >= 0) {
                                f2 = ((float[]) sessionInfo.values)[index];
                            }
                            if (!Float.isNaN(f2)) {
                                // Every exit from the walk calls updateAlignment first, whether or
                                // not a value was found.
                                wrapper.updateAlignment(owner.getOwner(), alignmentLine);
                                LayerTransform parent = wrapper.getLayerTransform();
                                LayerTransform focused = owner.getLayerTransform();
                                switch (alignmentLine.kind) {
                                    case 0: {
                                        // The line value is packed as x, half the wrapper width as y
                                        long halfWidth = Float.floatToRawIntBits(((int) (parent.getDuration() >> 32)) / 2.0f);
                                        // Only the low 32 bits of the converted packed offset are
                                        // kept, the half that carried the line value; for example
                                        // a size whose high half is 200 contributes 100.0 as the
                                        // other coordinate.
                                        return Float.intBitsToFloat((int) (focused.measureOffset(parent,
                                                (Float.floatToRawIntBits(f2) & 0xffffffffL) | (halfWidth << 32))
                                                & 0xffffffffL));
                                    }
                                    default: {
                                        // The line value is packed as y, half the wrapper height as x
                                        float halfHeight = ((int) (parent.getDuration() & 0xffffffffL)) / 2.0f;
                                        // Here the line value sits in the high 32 bits, and the
                                        // shift reads the converted value back from that same
                                        // half.
                                        return Float.intBitsToFloat((int) (focused.measureOffset(parent,
                                                ((long) Float.floatToRawIntBits(f2) << 32)
                                                | (0xffffffffL & Float.floatToRawIntBits(halfHeight))) >> 32));
                                    }
                                }
                            }
                        }
                        // Running out of outer nodes means no node held the line, so NaN is
                        // returned.
                        LayoutNodeImpl outer = wrapper.getOuterNode();
                        if (outer == null) {
                            wrapper.updateAlignment(owner.getOwner(), alignmentLine);
                            return f;
                        }
                        wrapper = outer;
                    }
                }
            }
            return f;
        } else {
            // Kinds other than 0 use the base class lookup.
            return super.getAlignmentLine(alignmentLine);
        }
    }
}
