/*
 * One Comparator class whose kind field picks one of many unrelated orderings in a switch: focus
 * targets by layout tree position, semantics nodes by window bounds, descriptors by category and
 * name, layout nodes by depth, and various data objects by index, time, count, rank or text. Each
 * kind casts both arguments to its own type, so passing the wrong type throws ClassCastException.
 * The constants give shared instances for kinds 0 to 8; kinds 9 to 28 come only from the
 * constructor, and any other value falls to the default branch.
 */
package unnamed;
import androidx.compose.ui.Modifier;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.Comparator;
import java.util.WeakHashMap;

import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.focus.FocusTraversalKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsNode;
import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;

import tv.quasalia.service.data.BaseGiftProtocol;
import tv.quasalia.service.data.L1Gift;
import tv.quasalia.service.data.directmessage.DirectMessage;
import tv.quasalia.service.data.groupchat.GroupchatTopicsTemplate;
import tv.quasalia.service.data.groupchat.model.GroupchatUser;
import tv.quasalia.service.data.livearchive.model.LiveArchiveVisibility;

public final class SortComparator2 implements Comparator {
    /**
     * Shared instances; compare keeps no state beyond the final kind, so one instance can be
     * reused across sorts.
     */
    public static final SortComparator2 FOCUS_ANCESTOR = new SortComparator2(0);
    public static final SortComparator2 BY_COLOR = new SortComparator2(1);
    public static final SortComparator2 BY_NAME_LEVEL_1 = new SortComparator2(2);
    public static final SortComparator2 BY_NAME_LEVEL_2 = new SortComparator2(3);
    public static final SortComparator2 BY_NAME_LEVEL_3 = new SortComparator2(4);
    public static final SortComparator2 BY_TYPE_WEIGHT = new SortComparator2(5);
    public static final SortComparator2 BY_ORDER_KEY = new SortComparator2(6);
    public static final SortComparator2 BY_COUNT = new SortComparator2(7);
    public static final SortComparator2 BY_NODE_HASH = new SortComparator2(8);
    /**
     * Selects the switch branch in compare; fixed at construction, so one instance always applies
     * one ordering.
     */
    public final int kind;

    public SortComparator2(int i) {
        this.kind = i;
    }

    /**
     * Ranks a descriptor for case 5: enum entry 8, constructor 7, property without an extension
     * receiver 6 and with one 5, function without one 4 and with one 3, class 2, type alias 1,
     * anything else 0. The enum entry test runs first, so it wins over every type test below.
     */
    public static int categoryOf(DeclarationDescriptor node) {
        boolean isRoot = DescriptorUtils.isEnumEntry(node);
        if (isRoot) {
            return 8;
        }
        if (node instanceof ConstructorDescriptor) {
            return 7;
        }
        if (node instanceof PropertyDescriptor) {
            if (((PropertyDescriptor) node).getExtensionReceiverParameter() == null) {
                return 6;
            }
            return 5;
        } else if (!(node instanceof FunctionDescriptor)) {
            if (node instanceof ClassDescriptor) {
                return 2;
            }
            if (node instanceof TypeAliasDescriptor) {
                return 1;
            }
            return 0;
        } else if (((FunctionDescriptor) node).getExtensionReceiverParameter() == null) {
            return 4;
        } else {
            return 3;
        }
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0: {
                FocusTargetNode nodeA = (FocusTargetNode) left;
                FocusTargetNode nodeB = (FocusTargetNode) right;
                // An eligible node always sorts before an ineligible one; two ineligible nodes
                // compare equal with no further tie-break.
                if (!FocusTraversalKt.isEligibleForFocusSearch(nodeA) || !FocusTraversalKt.isEligibleForFocusSearch(nodeB)) {
                    if (FocusTraversalKt.isEligibleForFocusSearch(nodeA)) {
                        return -1;
                    }
                    return FocusTraversalKt.isEligibleForFocusSearch(nodeB) ? 1 : 0;
                } else {
                    LayoutNode treeA = DelegatableNodeKt.requireLayoutNode(nodeA);
                    LayoutNode treeB = DelegatableNodeKt.requireLayoutNode(nodeB);
                    // Targets on the same layout node compare equal, which also skips building the
                    // ancestor chains.
                    if (ValueChecks.areEqual(treeA, treeB)) {
                        return 0;
                    }
                    // Ancestor chains are collected root first, then compared at the first divergence.
                    Object[] aParents = new LayoutNode[16];
                    int aCount = 0;
                    for (; treeA != null; treeA = treeA.getParent$ui()) {
                        int needed = aCount + 1;
                        // Grows to max(needed, twice the length): 16 slots become 32 when a 17th
                        // ancestor is added.
                        if (aParents.length < needed) {
                            int length = aParents.length;
                            Object[] grown = new Object[Math.max(needed, length * 2)];
                            System.arraycopy(aParents, 0, grown, 0, length);
                            aParents = grown;
                        }
                        if (aCount != 0) {
                            // Shifts stored entries one slot right so the current node, nearer the
                            // root than all already stored, goes to index 0.
                            System.arraycopy(aParents, 0, aParents, 1, aCount);
                        }
                        aParents[0] = treeA;
                        aCount++;
                    }
                    Object[] bParents = new LayoutNode[16];
                    int bCount = 0;
                    for (; treeB != null; treeB = treeB.getParent$ui()) {
                        int needed = bCount + 1;
                        if (bParents.length < needed) {
                            int length = bParents.length;
                            Object[] grown = new Object[Math.max(needed, length * 2)];
                            System.arraycopy(bParents, 0, grown, 0, length);
                            bParents = grown;
                        }
                        if (bCount != 0) {
                            System.arraycopy(bParents, 0, bParents, 1, bCount);
                        }
                        bParents[0] = treeB;
                        bCount++;
                    }
                    // Only indexes present in both chains are compared. Example: chains [root, X,
                    // A] and [root, Y, B] match at index 0 and differ at 1, so X and Y decide by
                    // placement order.
                    int lastIndex = Math.min(aCount - 1, bCount - 1);
                    if (lastIndex >= 0) {
                        int index = 0;
                        while (true) {
                            if (!ValueChecks.areEqual(aParents[index], bParents[index])) {
                                return ValueChecks.compare(((LayoutNode) aParents[index]).getPlaceOrder$ui(), ((LayoutNode) bParents[index]).getPlaceOrder$ui());
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                    // Reached when the shorter chain equals the start of the longer one, as when
                    // one node's layout node is an ancestor of the other's.
                    ConfigurableDispatcher.throwIllegalState("Could not find a common ancestor between the two FocusModifiers.");
                    return 0;
                }
            }
            case 1: {
                SemanticsNode b1 = (SemanticsNode) left;
                SemanticsNode b2 = (SemanticsNode) right;
                Rect t1 = b1.getBoundsInWindow();
                Rect t2 = b2.getBoundsInWindow();
                // Left edge, then top, then bottom, then right, all ascending; Float.compare gives
                // NaN and -0.0 a fixed place.
                int diff = Float.compare(t1.getLeft(), t2.getLeft());
                if (diff != 0) {
                    return diff;
                }
                int diff2 = Float.compare(t1.getTop(), t2.getTop());
                if (diff2 != 0) {
                    return diff2;
                }
                int diff3 = Float.compare(t1.getBottom(), t2.getBottom());
                if (diff3 != 0) {
                    return diff3;
                }
                return Float.compare(t1.getRight(), t2.getRight());
            }
            case 2: {
                NameEntry o1 = (NameEntry) left;
                NameEntry o2 = (NameEntry) right;
                // Cases 2, 3 and 4 are the same ordering: NameEntry.name, ignoring case.
                return o1.name.compareToIgnoreCase(o2.name);
            }
            case 3: {
                NameEntry o1 = (NameEntry) left;
                NameEntry o2 = (NameEntry) right;
                return o1.name.compareToIgnoreCase(o2.name);
            }
            case 4: {
                NameEntry o1 = (NameEntry) left;
                NameEntry o2 = (NameEntry) right;
                return o1.name.compareToIgnoreCase(o2.name);
            }
            case 5: {
                DeclarationDescriptor nodeA = (DeclarationDescriptor) left;
                DeclarationDescriptor nodeB = (DeclarationDescriptor) right;
                Integer result;
                // Subtracts A's rank from B's, so a higher categoryOf rank sorts first. Example:
                // constructor (7) against class (2) gives 2 - 7 = -5, constructor first.
                Integer categoryDiff = Integer.valueOf(categoryOf(nodeB) - categoryOf(nodeA));
                if (categoryDiff.intValue() != 0) {
                    result = categoryDiff;
                } else if (DescriptorUtils.isEnumEntry(nodeA) && DescriptorUtils.isEnumEntry(nodeB)) {
                    result = 0;
                } else {
                    int nameDiff = nodeA.getName().compareTo(nodeB.getName());
                    if (nameDiff != 0) {
                        result = nameDiff;
                    } else {
                        result = null;
                    }
                }
                if (result != null) {
                    return result.intValue();
                }
                return 0;
            }
            case 6: {
                LayoutNode nodeA = (LayoutNode) left;
                LayoutNode nodeB = (LayoutNode) right;
                // Deeper nodes first, since B's depth is compared against A's. Equal depths fall
                // back to hashCode ascending, so equal depth and equal hash codes compare 0.
                int diff = ValueChecks.compare(nodeB.getDepth$ui(), nodeA.getDepth$ui());
                if (diff == 0) {
                    return ValueChecks.compare(nodeA.hashCode(), nodeB.hashCode());
                }
                return diff;
            }
            case 7: {
                SemanticsNode b1 = (SemanticsNode) left;
                SemanticsNode b2 = (SemanticsNode) right;
                Rect t1 = b1.getBoundsInWindow();
                Rect t2 = b2.getBoundsInWindow();
                // Mirror of case 1 for right-to-left layout: right edge descending, then top and
                // bottom ascending, then left edge descending.
                int diff = Float.compare(t2.getRight(), t1.getRight());
                if (diff != 0) {
                    return diff;
                }
                int diff2 = Float.compare(t1.getTop(), t2.getTop());
                if (diff2 != 0) {
                    return diff2;
                }
                int diff3 = Float.compare(t1.getBottom(), t2.getBottom());
                if (diff3 != 0) {
                    return diff3;
                }
                return Float.compare(t2.getLeft(), t1.getLeft());
            }
            case 8: {
                Pair e1 = (Pair) left;
                Pair e2 = (Pair) right;
                // Only the Rect in each pair's first slot is used, top then bottom ascending; the
                // second element never affects the order.
                int diff = Float.compare(((Rect) e1.getFirst()).getTop(), ((Rect) e2.getFirst()).getTop());
                if (diff != 0) {
                    return diff;
                }
                return Float.compare(((Rect) e1.getFirst()).getBottom(), ((Rect) e2.getFirst()).getBottom());
            }
            case 9: {
                int[] a = (int[]) left;
                int[] b = (int[]) right;
                // Ascending by the first element of each array; later elements are ignored.
                return a[0] - b[0];
            }
            case 10:
                // Cases 10 and 11 both order ascending by ItemWithIndex.index.
                return ComparisonsKt.compareValues(((ItemWithIndex) left).index, ((ItemWithIndex) right).index);
            case 11:
                return ComparisonsKt.compareValues(((ItemWithIndex) left).index, ((ItemWithIndex) right).index);
            case 12: {
                LiveArchiveVisibility t0 = (LiveArchiveVisibility) left;
                LiveArchiveVisibility t1 = (LiveArchiveVisibility) right;
                // Lower display priority first.
                return ComparisonsKt.compareValues(Integer.valueOf(t0.getDisplayPriority()), Integer.valueOf(t1.getDisplayPriority()));
            }
            case 13: {
                String a = (String) left;
                String b = (String) right;
                // Scanning stops at the shorter length; if every scanned character matches, the
                // shorter string comes first and equal lengths give 0. Example: "abcdX1" against
                // "wxyzX2" first differ at index 5, '1' before '2', so -1; "abcd" against "zzzz"
                // gives 0 because nothing past index 3 exists.
                int n = Math.min(a.length(), b.length());
                // Characters before index 4 are not compared.
                for (int index = 4; index < n; index++) {
                    char charA = a.charAt(index);
                    char charB = b.charAt(index);
                    if (charA != charB) {
                        if (ValueChecks.compare((int) charA, (int) charB) < 0) {
                            return -1;
                        }
                        return 1;
                    }
                }
                int aSize = a.length();
                int bSize = b.length();
                if (aSize == bSize) {
                    return 0;
                }
                if (aSize < bSize) {
                    return -1;
                }
                return 1;
            }
            case 14:
                // Ascending by the fully qualified class name as a string.
                return ComparisonsKt.compareValues(DescriptorUtils.getFqName((ClassDescriptor) left).asString(), DescriptorUtils.getFqName((ClassDescriptor) right).asString());
            case 15: {
                Collection a = (Collection) left;
                Collection b = (Collection) right;
                // Larger collections first.
                return b.size() - a.size();
            }
            case 16: {
                View aView = (View) left;
                View bView = (View) right;
                WeakHashMap registry = ViewRegistry.views;
                // Higher elevation from ViewCompat.getZ sorts first; equal Z gives 0.
                float aZ = ViewCompat.getZ(aView);
                float bZ = ViewCompat.getZ(bView);
                if (aZ > bZ) {
                    return -1;
                }
                if (aZ < bZ) {
                    return 1;
                }
                return 0;
            }
            case 17: {
                LayoutNode nodeA = (LayoutNode) left;
                LayoutNode nodeB = (LayoutNode) right;
                // Same as case 6 but with shallower nodes first.
                int diff = ValueChecks.compare(nodeA.getDepth$ui(), nodeB.getDepth$ui());
                if (diff == 0) {
                    return ValueChecks.compare(nodeA.hashCode(), nodeB.hashCode());
                }
                return diff;
            }
            case 18: {
                Indexed v1 = (Indexed) left;
                Indexed v2 = (Indexed) right;
                // Ascending by Indexed.index.
                return v1.index - v2.index;
            }
            case 19: {
                DirectMessage o1 = (DirectMessage) left;
                DirectMessage o2 = (DirectMessage) right;
                // Oldest message first, by creation time in milliseconds.
                return ComparisonsKt.compareValues(Long.valueOf(o1.getCreatedMillis()), Long.valueOf(o2.getCreatedMillis()));
            }
            case 20: {
                RecyclerTask v1 = (RecyclerTask) left;
                RecyclerTask v2 = (RecyclerTask) right;
                RecyclerView recyclerView = v1.recyclerView;
                // Tasks that have a RecyclerView sort before tasks without one.
                if ((recyclerView == null) != (v2.recyclerView == null)) {
                    if (recyclerView != null) {
                        return -1;
                    }
                    return 1;
                } else if (v1.reversed == v2.reversed) {
                    int offsetDiff = v2.offset - v1.offset;
                    if (offsetDiff != 0) {
                        return offsetDiff;
                    }
                    int positionDiff = v1.position - v2.position;
                    if (positionDiff != 0) {
                        return positionDiff;
                    }
                } else if (!v1.reversed) {
                    return 1;
                } else {
                    return -1;
                }
                return 0;
            }
            case 21: {
                BaseGiftProtocol rightProtocol = (BaseGiftProtocol) right;
                L1Gift rightGift = rightProtocol instanceof L1Gift ? (L1Gift) rightProtocol : null;
                // Anything that is not an L1Gift counts as 0; comparing the right count against
                // the left puts larger counts first.
                Integer rightCount = rightGift != null ? Integer.valueOf(rightGift.getCount()) : 0;
                BaseGiftProtocol leftProtocol = (BaseGiftProtocol) left;
                L1Gift leftGift = leftProtocol instanceof L1Gift ? (L1Gift) leftProtocol : null;
                return ComparisonsKt.compareValues(rightCount, leftGift != null ? Integer.valueOf(leftGift.getCount()) : 0);
            }
            case 22: {
                GroupchatUser o1 = (GroupchatUser) left;
                GroupchatUser o2 = (GroupchatUser) right;
                // Boolean ordering puts false before true, so non-owners come first and owners
                // last.
                return ComparisonsKt.compareValues(o1.getRole() == GroupchatUser.Role.OWNER, o2.getRole() == GroupchatUser.Role.OWNER);
            }
            case 23: {
                GroupchatUser o1 = (GroupchatUser) left;
                GroupchatUser o2 = (GroupchatUser) right;
                // Higher superfan rank first, since the arguments are swapped.
                return ComparisonsKt.compareValues(o2.getSuperfanRank(), o1.getSuperfanRank());
            }
            case 24:
                // Descending by the first value of each GiftCount range.
                return ComparisonsKt.compareValues(((GiftCount) right).range.first, ((GiftCount) left).range.first);
            case 25: {
                TokenMatch o1 = (TokenMatch) left;
                TokenMatch o2 = (TokenMatch) right;
                // Ascending by match start.
                return ComparisonsKt.compareValues(o1.start, o2.start);
            }
            case 26: {
                GroupchatTopicsTemplate.Topics t1 = (GroupchatTopicsTemplate.Topics) left;
                GroupchatTopicsTemplate.Topics t2 = (GroupchatTopicsTemplate.Topics) right;
                // Cases 26, 27 and 28 all order topics ascending by index.
                return ComparisonsKt.compareValues(t1.getIndex(), t2.getIndex());
            }
            case 27: {
                GroupchatTopicsTemplate.Topics t1 = (GroupchatTopicsTemplate.Topics) left;
                GroupchatTopicsTemplate.Topics t2 = (GroupchatTopicsTemplate.Topics) right;
                return ComparisonsKt.compareValues(t1.getIndex(), t2.getIndex());
            }
            case 28: {
                GroupchatTopicsTemplate.Topics t1 = (GroupchatTopicsTemplate.Topics) left;
                GroupchatTopicsTemplate.Topics t2 = (GroupchatTopicsTemplate.Topics) right;
                return ComparisonsKt.compareValues(t1.getIndex(), t2.getIndex());
            }
            default: {
                TextLabel a = (TextLabel) left;
                TextLabel b = (TextLabel) right;
                // A null text falls back to the label's fallback, and the chosen strings are
                // compared ignoring case.
                String text = a.text;
                if (text == null) {
                    text = a.fallback;
                }
                String text2 = b.text;
                if (text2 == null) {
                    text2 = b.fallback;
                }
                return text.compareToIgnoreCase(text2);
            }
        }
    }
}
