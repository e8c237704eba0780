/*
 * Resolves one axis of a layout widget as a small dependency graph made of start and end anchor
 * nodes plus a dimension node. The static helpers find the node that an anchor connects to on
 * another widget's run. The connect methods record each edge in both directions: targets on the
 * dependent, dependents on the target. Once both target nodes are resolved, resolveAnchors settles
 * the dimension by the match-constraint mode, then positions start and end from margins and bias.
 * Subclasses supply apply, applyToWidget, clear and supportsWrapComputation.
 */
package unnamed;

public abstract class WidgetRun implements ChangeListener {

    public RunGroup runGroup;
    public LayoutWidget widget;
    public DimensionBehaviour dimensionBehaviour;
    public int matchConstraintMode;
    public final DimensionNode dimension = new DimensionNode(this);
    public int state = 0;
    public boolean measured = false;
    public final AnchorNode start = new AnchorNode(this);
    public final AnchorNode end = new AnchorNode(this);
    public int resolved = 1;

    public WidgetRun(LayoutWidget widget) {
        this.widget = widget;
    }

    /**
     * Each call on the same node overwrites margin, so a node keeps one margin however many
     * targets it has.
     */
    public static void connectDependency(AnchorNode node, AnchorNode target, int margin) {
        node.targets.add(target);
        node.margin = margin;
        target.dependents.add(node);
    }

    public static AnchorNode getTargetNode(WidgetAnchor anchor) {
        WidgetAnchor targetAnchor = anchor.target;
        if (targetAnchor == null) {
            return null;
        }
        LayoutWidget owner = targetAnchor.owner;
        // Ordinals 1 to 5 select the target's horizontal start, vertical start, horizontal end,
        // vertical end and baseline nodes. Any other ordinal, or an unconnected anchor, gives
        // null.
        int iD = AttributeTypes.ordinalOf(targetAnchor.type);
        if (iD == 1) {
            return owner.horizontalRun.start;
        }
        if (iD == 2) {
            return owner.verticalRun.start;
        }
        if (iD == 3) {
            return owner.horizontalRun.end;
        }
        if (iD == 4) {
            return owner.verticalRun.end;
        }
        if (iD != 5) {
            return null;
        }
        return owner.verticalRun.baseline;
    }

    public static AnchorNode getTargetNodeForSide(WidgetAnchor anchor, int i) {
        WidgetAnchor targetAnchor = anchor.target;
        if (targetAnchor == null) {
            return null;
        }
        LayoutWidget owner = targetAnchor.owner;
        // Unlike getTargetNode, the axis comes from i (0 is horizontal, anything else vertical).
        // The anchor type only picks start or end, so ordinal 5 and others give null.
        WidgetRun widgetRun = i == 0 ? owner.horizontalRun : owner.verticalRun;
        int iD = AttributeTypes.ordinalOf(targetAnchor.type);
        if (iD == 1 || iD == 2) {
            return widgetRun.start;
        }
        if (iD == 3 || iD == 4) {
            return widgetRun.end;
        }
        return null;
    }

    /**
     * Besides target, the node also waits on this run's own dimension and on dimensionNode, which
     * is stored as marginDependency alongside marginFactor.
     */
    public final void connectWithDimension(AnchorNode node, AnchorNode target, int marginFactor, DimensionNode dimensionNode) {
        node.targets.add(target);
        node.targets.add(this.dimension);
        node.marginFactor = marginFactor;
        node.marginDependency = dimensionNode;
        target.dependents.add(node);
        dimensionNode.dependents.add(node);
    }

    // Clamps a size to the widget's min/max bounds for the given orientation.
    public final int clampDimension(int i, int i2) {
        LayoutWidget layoutWidget = this.widget;
        if (i2 == 0) {
            int i3 = layoutWidget.maxWidth;
            int iMax2 = Math.max(layoutWidget.minWidth, i);
            // A max of zero or less means no upper limit. The minimum is applied first, so when it
            // exceeds the max, the max wins: size 50 with min 80 and max 60 gives 60. Here i2 of 0
            // selects width.
            if (i3 > 0) {
                iMax2 = Math.min(i3, iMax2);
            }
            if (iMax2 != i) {
                return iMax2;
            }
        } else {
            int i4 = layoutWidget.maxHeight;
            int iMax3 = Math.max(layoutWidget.minHeight, i);
            if (i4 > 0) {
                iMax3 = Math.min(i4, iMax3);
            }
            if (iMax3 != i) {
                return iMax3;
            }
        }
        return i;
    }

    /**
     * Callers get 0 while the dimension is still unresolved.
     */
    public long getResolvedSize() {
        DimensionNode dimensionNode = this.dimension;
        if (dimensionNode.resolved) {
            return dimensionNode.value;
        }
        return 0L;
    }

    /**
     * Both anchors must be connected, since the resolved checks read the target nodes directly.
     * Nothing happens until both targets are resolved.
     */
    public final void resolveAnchors(WidgetAnchor startAnchor, WidgetAnchor endAnchor, int i) {
        AnchorNode targetNode = getTargetNode(startAnchor);
        AnchorNode targetNode2 = getTargetNode(endAnchor);
        if (targetNode.resolved && targetNode2.resolved) {
            int iE = startAnchor.getMargin() + targetNode.value;
            int iE2 = targetNode2.value - endAnchor.getMargin();
            // This is the space between the margins. For example, start target 0 with margin 10
            // and end target 300 with margin 20 give iE 10, iE2 280 and a space of 270.
            int i2 = iE2 - iE;
            DimensionNode dimensionNode = this.dimension;
            if (!dimensionNode.resolved) {
                DimensionBehaviour matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT;
                if (this.dimensionBehaviour == matchConstraint) {
                    int iD = this.matchConstraintMode;
                    // Mode 0 takes all available space within min and max. Mode 1 takes the
                    // clamped wrap size, but no more than the available space.
                    if (iD == 0) {
                        dimensionNode.resolve(clampDimension(i2, i));
                    } else if (iD == 1) {
                        dimensionNode.resolve(Math.min(clampDimension(dimensionNode.wrapValue, i), i2));
                    } else if (iD == 2) {
                        LayoutWidget layoutWidget = this.widget;
                        LayoutWidget parent = layoutWidget.parent;
                        if (parent != null) {
                            AnchorNode parentDimension = (i == 0 ? parent.horizontalRun : parent.verticalRun).dimension;
                            if (parentDimension.resolved) {
                                float f = i == 0 ? layoutWidget.widthPercent : layoutWidget.heightPercent;
                                // The size is a percent of the parent's resolved size on this
                                // axis, rounded half up: 0.25 of 400 gives 100. With no parent, or
                                // an unresolved parent size, the dimension stays unresolved.
                                dimensionNode.resolve(clampDimension((int) (parentDimension.value * f + 0.5f), i));
                            }
                        }
                    } else if (iD == 3) {
                        LayoutWidget layoutWidget2 = this.widget;
                        WidgetRun horizontalRun = layoutWidget2.horizontalRun;
                        WidgetRun verticalRun;
                        // Ratio mode is skipped when both axes use it, since each would need the
                        // other resolved first.
                        if (horizontalRun.dimensionBehaviour != matchConstraint || horizontalRun.matchConstraintMode != 3
                                || (verticalRun = layoutWidget2.verticalRun).dimensionBehaviour != matchConstraint
                                || verticalRun.matchConstraintMode != 3) {
                            AnchorNode otherDimension = (i == 0 ? layoutWidget2.verticalRun : horizontalRun).dimension;
                            if (otherDimension.resolved) {
                                float f3 = layoutWidget2.dimensionRatio;
                                int f4 = otherDimension.value;
                                // A vertical run divides the other size by the ratio, and a
                                // horizontal run multiplies by it, each rounded. With ratio 2 and
                                // 100 on the other axis, height is 50 and width 200.
                                dimensionNode.resolve(i == 1 ? (int) ((f4 / f3) + 0.5f) : (int) ((f3 * f4) + 0.5f));
                            }
                        }
                    }
                }
            }
            if (dimensionNode.resolved) {
                int i3 = dimensionNode.value;
                AnchorNode endNode = this.end;
                AnchorNode startNode = this.start;
                // When the dimension fills the space exactly, start and end sit on the margins.
                if (i3 == i2) {
                    startNode.resolve(iE);
                    endNode.resolve(iE2);
                    return;
                }
                LayoutWidget layoutWidget3 = this.widget;
                float f5 = i == 0 ? layoutWidget3.horizontalBias : layoutWidget3.verticalBias;
                // When both anchors share one node, margins are dropped and bias is forced to 0.5,
                // centring on that node. A node value of 100 and a size of 40 give start (int)
                // 80.5 = 80.
                if (targetNode == targetNode2) {
                    iE = targetNode.value;
                    iE2 = targetNode2.value;
                    f5 = 0.5f;
                }
                // Otherwise leftover space is split by bias. iE 10, iE2 280, size 170 and bias 0.5
                // give start (int)(50 + 10.5) = 60 and end 230.
                startNode.resolve((int) ((iE2 - iE - i3) * f5 + (iE + 0.5f)));
                endNode.resolve(startNode.value + dimensionNode.value);
            }
        }
    }

    public abstract void apply();

    public abstract void applyToWidget();

    public abstract void clear();

    public abstract boolean supportsWrapComputation();
}
