/*
 * Measures constraint-layout children whose companion is a PlaybackSource, serving as the
 * MeasureCallback for a root WidgetContainer it builds and for that container's MeasureGraph. For
 * each request, resolveDimensions turns each axis's size behavior into a min/max pair, and both
 * pairs are packed into constraints. The source then returns a LinePoint, which is clamped to the
 * widget's min/max sizes and measured again at exact sizes if clamping changed anything. The
 * result is stored in resultCache, and the last width, height and baseline go to measureCache for
 * the next pass to compare against.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

public final class ConstraintMeasurer implements MeasureCallback {
    public LayoutObserver observer;
    public final WidgetContainer container;
    /**
     * Latest LinePoint per item; when a measure is skipped, the entry from an earlier pass is what
     * gets reported.
     */
    public final LinkedHashMap resultCache;
    /**
     * Per item, an Integer[3] holding the last reported width, height and baseline
     * (Integer.MIN_VALUE when there is none).
     */
    public final LinkedHashMap measureCache;
    public final LinkedHashMap dimensionCache;
    public final vk6 measurerLazy;
    /**
     * Scratch [min, max] outputs of resolveDimensions, overwritten by every measure call;
     * horizontalSizes is for width and verticalSizes for height.
     */
    public final int[] horizontalSizes;
    public final int[] verticalSizes;

    public ConstraintMeasurer() {
        WidgetContainer root = new WidgetContainer(0, 0);
        root.children = new ArrayList<>();
        root.compositeHelper = new CompositeHelper(root);
        MeasureGraph graph = root.graph = new MeasureGraph(root);
        root.measurer = null;
        root.layoutDirty = false;
        root.solver = new SolverSystem();
        root.horizontalCount = 0;
        root.verticalCount = 0;
        root.horizontalConstraints = new LayoutConstraints[4];
        root.verticalConstraints = new LayoutConstraints[4];
        root.optimizationLevel = 257;
        root.horizontalWrapped = false;
        root.verticalWrapped = false;
        root.leftReference = null;
        root.topReference = null;
        root.rightReference = null;
        root.bottomReference = null;
        root.pendingWidgets = new HashSet<>();
        root.measureRequest = new MeasureRequest();
        // Both the root container and its graph call back into this instance for measuring.
        root.measurer = this;
        graph.measurer = this;

        this.container = root;
        this.resultCache = new LinkedHashMap<>();
        this.measureCache = new LinkedHashMap<>();
        this.dimensionCache = new LinkedHashMap<>();
        this.measurerLazy = l4d.A(jq6.NONE, new ProviderLambda(this, 17));
        this.horizontalSizes = new int[2];
        this.verticalSizes = new int[2];
        new ArrayList<>();
    }

    /**
     * Writes the [min, max] pair for one axis into out, chosen by the behavior's ordinal. Ordinal
     * 0 fixes both to parentSize, 1 gives 0..maxSize and 3 fixes both to maxSize. Ordinal 2 fixes
     * both to parentSize when the axis is resolved, or when measureStrategy is 2, or when it is 1
     * and not (childSize is 1 and the cache no longer matches); otherwise it gives 0..maxSize. For
     * example, strategy 1, childSize 1, matchesCache false and resolved false give {0, maxSize}.
     * Any other ordinal throws IllegalStateException.
     */
    public static void resolveDimensions(SizeBehavior behavior, int parentSize, int childSize, int measureStrategy, boolean matchesCache, boolean resolved, int maxSize, int[] out) {
        switch (behavior.ordinal()) {
            case 0: {
                out[0] = parentSize;
                out[1] = parentSize;
                return;
            }
            case 1: {
                out[0] = 0;
                out[1] = maxSize;
                return;
            }
            case 2: {
                boolean useParent = resolved
                        || !(measureStrategy != 1 && measureStrategy != 2 || measureStrategy != 2 && childSize == 1 && !matchesCache);

                out[0] = useParent ? parentSize : 0;
                out[1] = useParent ? parentSize : maxSize;
                return;
            }
            case 3: {
                out[0] = maxSize;
                out[1] = maxSize;
                return;
            }
            default: {
                throw new IllegalStateException((behavior + " is not supported").toString());
            }
        }
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void measure(LayoutWidget child, MeasureRequest requested) {
        child.getClass();
        requested.getClass();
        Object item = child.companion;
        // Widgets without a PlaybackSource companion return at once, leaving the request's
        // measured fields untouched.
        if (!(item instanceof PlaybackSource)) {
            return;
        }

        LinkedHashMap measureCache = this.measureCache;
        Integer[] sizes = (Integer[]) measureCache.get(item);
        SizeBehavior horizontalBehavior = requested.horizontalBehavior;
        horizontalBehavior.getClass();
        int parentWidth = requested.horizontalDimension;
        int horizontalDefault = child.horizontalMatchDefault;
        int mode = requested.measureStrategy;
        int cachedHeight;
        Integer storedHeight;
        // The height cached from the last pass (0 if none) is compared with the widget's current
        // height, and that comparison is the horizontal axis's matchesCache. The vertical axis
        // below uses the cached width against the current width in the same way.
        if (sizes != null && (storedHeight = sizes[1]) != null) {
            cachedHeight = storedHeight;
        } else {
            cachedHeight = 0;
        }
        // The horizontal maximum is the max width of the LayoutState's rootConstraints; the
        // vertical call below uses their max height.
        ConstraintMeasurer.resolveDimensions(horizontalBehavior, parentWidth, horizontalDefault, mode, cachedHeight == child.getHeight(), child.isHorizontallyResolved(), ConstraintUtils.maxWidth(this.getMeasurer().rootConstraints), this.horizontalSizes);
        SizeBehavior verticalBehavior = requested.verticalBehavior;
        verticalBehavior.getClass();
        int parentHeight = requested.verticalDimension;
        int verticalDefault = child.verticalMatchDefault;
        int verticalMode = requested.measureStrategy;
        int cachedWidth;
        Integer storedWidth;
        if (sizes != null && (storedWidth = sizes[0]) != null) {
            cachedWidth = storedWidth;
        } else {
            cachedWidth = 0;
        }
        ConstraintMeasurer.resolveDimensions(verticalBehavior, parentHeight, verticalDefault, verticalMode, cachedWidth == child.getWidth(), child.isVerticallyResolved(), ConstraintUtils.maxHeight(this.getMeasurer().rootConstraints), this.verticalSizes);
        // The arguments are min width, max width, min height and max height. For example,
        // horizontal {0, 300} and vertical {50, 50} give constraints allowing width 0..300 and
        // exactly height 50.
        long constraints = ConstraintsFactory.create(this.horizontalSizes[0], this.horizontalSizes[1], this.verticalSizes[0], this.verticalSizes[1]);
        int strategy = requested.measureStrategy;
        LinkedHashMap resultMap = this.resultCache;
        measure: {
            // Spread match-constraint widgets outside a forced pass keep their previous result
            if (strategy != 1 && strategy != 2) {
                if (requested.horizontalBehavior == SizeBehavior.MATCH_CONSTRAINT && child.horizontalMatchDefault == 0
                        && requested.verticalBehavior == SizeBehavior.MATCH_CONSTRAINT && child.verticalMatchDefault == 0) {
                    break measure;
                }
            }

            PlaybackSource source = (PlaybackSource) item;
            LinePoint result = source.getItemAt(constraints);
            resultMap.put(item, result);
            child.measureRequested = false;
            Integer measuredWidth = result.width;
            int minimumWidth = child.minWidth;
            // A limit of 0 or less is passed to clamp as null rather than as a bound.
            Integer minimumWidthWrapped = minimumWidth > 0 ? minimumWidth : null;
            int maximumWidth = child.maxWidth;
            Integer maximumWidthWrapped = maximumWidth > 0 ? maximumWidth : null;
            int width = ((Number) MathUtils.clamp(measuredWidth, minimumWidthWrapped, maximumWidthWrapped)).intValue();
            Integer measuredHeight = result.height;
            int minimumHeight = child.minHeight;
            Integer minimumHeightWrapped = minimumHeight > 0 ? minimumHeight : null;
            int maximumHeight = child.maxHeight;
            Integer maximumHeightWrapped = maximumHeight > 0 ? maximumHeight : null;
            int height = ((Number) MathUtils.clamp(measuredHeight, minimumHeightWrapped, maximumHeightWrapped)).intValue();
            boolean hasChanged;
            // When clamping changed a size, that axis becomes exact at the clamped value while the
            // other keeps its range, and the source is measured again. For example, a measured
            // width of 500 with maxWidth 300 leads to a second measure at width 300..300.
            if (width != result.width) {
                constraints = ConstraintsFactory.create(width, width, ConstraintUtils.minHeight(constraints), ConstraintUtils.maxHeight(constraints));
                hasChanged = true;
            } else {
                hasChanged = false;
            }

            if (height != result.height) {
                constraints = ConstraintsFactory.create(ConstraintUtils.minWidth(constraints), ConstraintUtils.maxWidth(constraints), height, height);
                hasChanged = true;
            }

            if (hasChanged) {
                resultMap.put(item, source.getItemAt(constraints));
                child.measureRequested = false;
            }
        }

        // After a skipped measure with no earlier result, measured is null and the widget's
        // current width and height are reported instead.
        LinePoint measured = (LinePoint) resultMap.get(item);
        Integer finalWidth;
        if (measured == null) {
            finalWidth = null;
        } else {
            finalWidth = measured.width;
        }
        requested.measuredWidth = finalWidth == null ? child.getWidth() : finalWidth.intValue();
        Integer finalHeight;
        if (measured == null) {
            finalHeight = null;
        } else {
            finalHeight = measured.height;
        }
        requested.measuredHeight = finalHeight == null ? child.getHeight() : finalHeight.intValue();
        int baseline;
        if (measured != null) {
            LayoutState state = this.getMeasurer();
            Set baselineWidgets = state.baselineWidgets;
            // The baseline widget set is rebuilt from baselineKeys only while baselinesDirty is
            // set; keys with no reference or no widget are skipped.
            if (state.baselinesDirty) {
                baselineWidgets.clear();
                for (Object key : state.baselineKeys) {
                    WidgetReference reference = (WidgetReference) state.references.get(key);
                    LayoutWidget widget;
                    if (reference == null) {
                        widget = null;
                    } else {
                        widget = reference.getWidget();
                    }
                    if (widget != null) {
                        baselineWidgets.add(widget);
                    }
                }
                state.baselinesDirty = false;
            }

            // Only widgets registered for baseline alignment report a baseline; Integer.MIN_VALUE
            // stands for none and turns measuredHasBaseline false.
            if (baselineWidgets.contains(child)) {
                baseline = measured.alignmentValue(AlignmentKeys.BASELINE);
            } else {
                baseline = Integer.MIN_VALUE;
            }
        } else {
            baseline = Integer.MIN_VALUE;
        }

        requested.measuredHasBaseline = baseline != Integer.MIN_VALUE;
        requested.measuredBaseline = baseline;
        Object cached = measureCache.get(item);
        if (cached == null) {
            // An item's first measure creates its {width, height, baseline} entry, which the lines
            // below then overwrite.
            cached = new Integer[]{0, 0, Integer.MIN_VALUE};
            measureCache.put(item, cached);
        }

        Integer[] lastSizes = (Integer[]) cached;
        lastSizes[0] = requested.measuredWidth;
        lastSizes[1] = requested.measuredHeight;
        lastSizes[2] = requested.measuredBaseline;
        // A solver pass is requested whenever the reported size differs from the requested
        // dimension on either axis.
        requested.measuredNeedsSolverPass = requested.measuredWidth != requested.horizontalDimension || requested.measuredHeight != requested.verticalDimension;
    }

    /**
     * Returns the LayoutState held by measurerLazy; its rootConstraints supply the maximum sizes
     * used by measure.
     */
    public final LayoutState getMeasurer() {
        return (LayoutState) this.measurerLazy.getValue();
    }
}
