/*
 * Measures and places children in a vertical stack, with gaps between them taken from
 * verticalArrangement. Methods a and c return the largest cross-axis value the children report for
 * a given height n, and d and e return the summed height for a given width n. In all four,
 * unweighted children are sized first, and any remaining space is shared by weight among children
 * with a positive weight. Method b hands the real measure pass to CoroutineUtils.layoutChildren,
 * which calls back into f, g, i, j and l on this policy.
 */
package unnamed;

import java.util.List;

public final class ColumnMeasurePolicy implements LayoutPolicy,
                                                  IntrinsicMeasurePolicy {
    /**
     * Gives the gap between children through spacing(), which each method converts to pixels, and
     * positions children in f; it also takes part in equals and hashCode.
     */
    public final VerticalArrangement verticalArrangement;
    /**
     * Compared in equals; only its bias goes into hashCode.
     */
    public final BiasHorizontalAlignment horizontalAlignment;

    /**
     * Given an available height n, returns the largest getTrailingCount value over all children;
     * an empty list gives 0. The first pass sizes the unweighted children against what is left of
     * n, and the second pass gives each weighted child its share of what remains.
     */
    @Override
    public final int a(final LayoutDirectionAware layoutDirectionAware,
                       final List list, final int n) {
        final int pixelsFrom =
                layoutDirectionAware.toPx(verticalArrangement.spacing());
        if (!list.isEmpty()) {
            // Gaps are reserved first and capped at n, so the budget left for children never
            // starts below zero; for example, 3 children with 8 px spacing and n = 100 reserve 16.
            int min = Math.min((list.size() - 1) * pixelsFrom, n);
            final int size = list.size();
            float n2 = 0.0f;
            int max = 0;
            for (int i = 0; i < size; ++i) {
                final PlaybackSource playbackSource = (PlaybackSource) list.get(i);
                final float weight =
                        AnalyticsLogger.getWeight(AnalyticsLogger.getParentData(playbackSource));
                if (weight == 0.0f) {
                    int n3;
                    // Integer.MAX_VALUE marks an unbounded height; it is passed on unchanged
                    // rather than reduced by what is already used.
                    if (n != Integer.MAX_VALUE) {
                        n3 = n - min;
                    }
                    else {
                        n3 = Integer.MAX_VALUE;
                    }
                    // Each unweighted child gets its unconstrained getCountOf value, but never
                    // more than the height still left; min keeps a running total of the height
                    // used.
                    final int min3 =
                            Math.min(playbackSource.getCountOf(Integer.MAX_VALUE), n3);
                    min += min3;
                    max = Math.max(max, playbackSource.getTrailingCount(min3));
                }
                else if (weight > 0.0f) {
                    // Children with a negative weight are skipped in both passes; only positive
                    // weights add to the total.
                    n2 += weight;
                }
            }
            int n5;
            // n5 is the height per unit of weight; for example, n = 100, min = 40 and a total
            // weight of 3 give round(60 / 3) = 20. With no positive weights it stays 0, and
            // max(..., 0) keeps it from going negative.
            if (n2 == 0.0f) {
                n5 = 0;
            }
            else if (n == Integer.MAX_VALUE) {
                n5 = Integer.MAX_VALUE;
            }
            else {
                n5 = Math.round(Math.max(n - min, 0) / n2);
            }
            for (int j = 0; j < list.size(); ++j) {
                final PlaybackSource playbackSource2 = (PlaybackSource) list.get(j);
                final float weight2 =
                        AnalyticsLogger.getWeight(AnalyticsLogger.getParentData(playbackSource2));
                if (weight2 > 0.0f) {
                    int n4;
                    if (n5 != Integer.MAX_VALUE) {
                        // A child with weight 1.5 and n5 = 20 is measured with round(30) = 30.
                        n4 = Math.round(n5 * weight2);
                    }
                    else {
                        n4 = Integer.MAX_VALUE;
                    }
                    max = Math.max(max, playbackSource2.getTrailingCount(n4));
                }
            }
            return max;
        }
        return 0;
    }

    /**
     * Unpacks the four constraint bounds from the packed long n and passes them on, with the
     * spacing in pixels and a new LinePoint array with one slot per child, to
     * CoroutineUtils.layoutChildren over the range 0 to size.
     */
    @Override
    public final LayoutResult b(final LayoutContext density,
                                final List list, final long n) {
        return CoroutineUtils.layoutChildren(
                this,
                ConstraintUtils.minWidth(n),
                ConstraintUtils.maxWidth(n),
                ConstraintUtils.minHeight(n),
                ConstraintUtils.maxHeight(n),
                density.toPx(verticalArrangement.spacing()),
                density, list, new LinePoint[list.size()], 0, list.size(), null, 0);
    }

    /**
     * Works in the same way as a but asks each child for getLeadingCount; any change to the
     * sharing logic should be made in both.
     */
    @Override
    public final int c(final LayoutDirectionAware layoutDirectionAware,
                       final List list, final int n) {
        final int pixelsFrom =
                layoutDirectionAware.toPx(verticalArrangement.spacing());
        if (!list.isEmpty()) {
            int min = Math.min((list.size() - 1) * pixelsFrom, n);
            final int size = list.size();
            float n2 = 0.0f;
            int max = 0;
            for (int i = 0; i < size; ++i) {
                final PlaybackSource playbackSource = (PlaybackSource) list.get(i);
                final float weight =
                        AnalyticsLogger.getWeight(AnalyticsLogger.getParentData(playbackSource));
                if (weight == 0.0f) {
                    int n3;
                    if (n != Integer.MAX_VALUE) {
                        n3 = n - min;
                    }
                    else {
                        n3 = Integer.MAX_VALUE;
                    }
                    final int min3 =
                            Math.min(playbackSource.getCountOf(Integer.MAX_VALUE), n3);
                    min += min3;
                    max = Math.max(max, playbackSource.getLeadingCount(min3));
                }
                else if (weight > 0.0f) {
                    n2 += weight;
                }
            }
            int n5;
            if (n2 == 0.0f) {
                n5 = 0;
            }
            else if (n == Integer.MAX_VALUE) {
                n5 = Integer.MAX_VALUE;
            }
            else {
                n5 = Math.round(Math.max(n - min, 0) / n2);
            }
            for (int j = 0; j < list.size(); ++j) {
                final PlaybackSource playbackSource2 = (PlaybackSource) list.get(j);
                final float weight2 =
                        AnalyticsLogger.getWeight(AnalyticsLogger.getParentData(playbackSource2));
                if (weight2 > 0.0f) {
                    int n4;
                    if (n5 != Integer.MAX_VALUE) {
                        n4 = Math.round(n5 * weight2);
                    }
                    else {
                        n4 = Integer.MAX_VALUE;
                    }
                    max = Math.max(max, playbackSource2.getLeadingCount(n4));
                }
            }
            return max;
        }
        return 0;
    }

    /**
     * Given a width n, returns the total height: the unweighted children's getCountOf(n) summed,
     * plus the gaps, plus the weighted share. The weighted share is the largest countOf / weight
     * ratio times the total weight, so every weighted child gets at least its own size. For
     * example, weights 1 and 2 with sizes 30 and 40 give ratios 30 and 20, so the share is 30 * 3
     * = 90.
     */
    @Override
    public final int d(final LayoutDirectionAware layoutDirectionAware,
                       final List list, final int n) {
        final int pixelsFrom =
                layoutDirectionAware.toPx(verticalArrangement.spacing());
        int i = 0;
        if (!list.isEmpty()) {
            int size;
            float n3;
            int n2;
            int max;
            for (size = list.size(), n2 = 0, max = 0, n3 = 0.0f; i < size; ++i) {
                final PlaybackSource playbackSource = (PlaybackSource) list.get(i);
                final float weight =
                        AnalyticsLogger.getWeight(AnalyticsLogger.getParentData(playbackSource));
                final int countOf = playbackSource.getCountOf(n);
                if (weight == 0.0f) {
                    n2 += countOf;
                }
                else if (weight > 0.0f) {
                    n3 += weight;
                    max = Math.max(max, Math.round(countOf / weight));
                }
            }
            // There are size - 1 gaps, one between each pair of neighbouring children.
            return n2 + Math.round(max * n3) + (list.size() - 1) * pixelsFrom;
        }
        return 0;
    }

    /**
     * Follows the same steps as d, but takes each child's size from getIndexOf.
     */
    @Override
    public final int e(final LayoutDirectionAware layoutDirectionAware,
                       final List list, final int n) {
        final int pixelsFrom =
                layoutDirectionAware.toPx(verticalArrangement.spacing());
        int i = 0;
        if (!list.isEmpty()) {
            int size;
            float n2;
            int round;
            int max;
            for (size = list.size(), round = 0, max = 0, n2 = 0.0f; i < size; ++i) {
                final PlaybackSource playbackSource = (PlaybackSource) list.get(i);
                final float weight =
                        AnalyticsLogger.getWeight(AnalyticsLogger.getParentData(playbackSource));
                final int indexOf = playbackSource.getIndexOf(n);
                if (weight == 0.0f) {
                    round += indexOf;
                }
                else if (weight > 0.0f) {
                    n2 += weight;
                    max = Math.max(max, Math.round(indexOf / weight));
                }
            }
            return round + Math.round(max * n2) + (list.size() - 1) * pixelsFrom;
        }
        return 0;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ColumnMeasurePolicy) {
            final ColumnMeasurePolicy columnMeasurePolicy = (ColumnMeasurePolicy)o;
            if (verticalArrangement.equals(columnMeasurePolicy.verticalArrangement) &&
                horizontalAlignment.equals(columnMeasurePolicy.horizontalAlignment)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Leaves positioning to verticalArrangement, passing the total n and both arrays unchanged.
     */
    @Override
    public final void f(final int n, final int[] array, final int[] array2,
                        final LayoutContext density) {
        verticalArrangement.arrange(density, n, array, array2);
    }

    /**
     * Builds the result through density.layout with n3 and n2, no extra lines, and a MeasureBlock
     * that captures the children, this policy, n3, n, density and array2 for the placement step.
     */
    @Override
    public final LayoutResult g(final LinePoint[] array,
                                final LayoutContext density, final int n, final int[] array2,
                                final int n2, final int n3, final int[] array3,
                                final int n4, final int n5, final int n6) {
        return density.layout(n3, n2, EmptyLines.INSTANCE, new MeasureBlock(array, this,
                                                                            n3, n,
                                                                            density,
                                                                            array2));
    }

    @Override
    public final int hashCode() {
        // Mixes the arrangement's hash with the alignment's bias, using multiplier 31.
        return verticalArrangement.hashCode() * 31 +
               Float.hashCode(horizontalAlignment.bias);
    }

    @Override
    public final int i(final LinePoint linePoint) {
        return linePoint.width;
    }

    @Override
    public final int j(final LinePoint linePoint) {
        return linePoint.height;
    }

    /**
     * When b is false, the offset comes from ConstraintsFactory.startOffset; when b is true, it
     * comes from CoroutineUtils.endOffset. Both are given 0, n3, n and n2.
     */
    @Override
    public final long l(final int n, final int n2, final int n3,
                        final boolean b) {
        long startOffset;
        if (!b) {
            startOffset = ConstraintsFactory.startOffset(0, n3, n, n2);
        }
        else {
            startOffset = CoroutineUtils.endOffset(0, n3, n, n2);
        }
        return startOffset;
    }

    @Override
    public final String toString() {
        return "ColumnMeasurePolicy(verticalArrangement=" + verticalArrangement + ", horizontalAlignment=" + horizontalAlignment + ")";
    }

    public ColumnMeasurePolicy(final VerticalArrangement verticalArrangement,
                               final BiasHorizontalAlignment horizontalAlignment) {
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
    }
}
