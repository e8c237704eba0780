/*
 * Holds constraint data for one layout anchor: the anchor and its type, targets on each side plus
 * the center and baseline, a bias, and chain flags and bounds. Only the anchor, its type and the
 * match-parent flag are fixed at construction.
 */
package unnamed;

import java.util.ArrayList;

public final class LayoutConstraints {

    public final boolean isMatchParent;;
    public final int anchorType;
    public final LayoutAnchor anchor;
    public LayoutAnchor topTarget;
    public LayoutAnchor bottomTarget;
    public LayoutAnchor leftTarget;
    public LayoutAnchor rightTarget;
    public LayoutAnchor centerTarget;
    public LayoutAnchor baselineTarget;
    public float bias;

    public boolean hasLeftChain;
    public boolean hasRightChain;
    public boolean isChainHead;
    public boolean isChainTail;
    public ArrayList chainElements;
    public int chainStart;
    public int chainEnd;

    public LayoutConstraints(LayoutAnchor anchor, int type, boolean isMatchParent) {
        // Bias starts at 0.
        this.bias = 0.0F;
        this.anchorType = type;
        this.anchor = anchor;
        this.isMatchParent = isMatchParent;
    }
}
