/*
 * Measure scope for subcomposition: every density, unit and layout call forwards to the delegate
 * taken from MeasureState at construction, while subcompose maps a slot id to a layout node and
 * returns that node's child measurables. subcompose records slot ids in order, reuses a
 * precomposed or recyclable node where it can, otherwise appends and composes a new child, and
 * marks the returned measurables dirty. Each call advances currentApproachIndex, so the order of
 * calls sets each id's slot position.
 */
package unnamed;

import kotlin.collections.EmptyList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MeasureScopeDelegate implements SubcomposeScope, fx7 {
    public final MeasureState state;
    public final LayoutDelegate makeDelegate;

    public MeasureScopeDelegate(MeasureState measureState) {
        this.state = measureState;
        // Read once here; a later change to measureState.delegate is not seen by this scope.
        this.makeDelegate = measureState.delegate;
    }

    @Override
    public final long A(int i) {
        return this.makeDelegate.A(i);
    }

    @Override
    public final ex7 B(int i, int i2, Map map, Function1 function1) {
        // Passes null as x0's fourth argument, the only difference from the five-argument overload
        // below.
        return this.makeDelegate.x0(i, i2, map, null, function1);
    }

    @Override
    public final long B0(long j) {
        return this.makeDelegate.B0(j);
    }

    @Override
    public final long C(float f) {
        return this.makeDelegate.C(f);
    }

    @Override
    public final boolean K() {
        return this.makeDelegate.K();
    }

    @Override
    public final int T(float f) {
        return this.makeDelegate.T(f);
    }

    @Override
    public final float V(long j) {
        return this.makeDelegate.V(j);
    }

    @Override
    public final float b() {
        return this.makeDelegate.scale;
    }

    @Override
    public final List subcompose(Function2 function2, Object obj) {
        MeasureState measureState = this.state;
        CacheStore cacheStore = measureState.cacheStore;
        CacheStore cacheStore2 = measureState.placeableCache;
        bk6 focusModifier = measureState.focusNode;
        CacheStore cacheStore3 = measureState.keyCache;
        bk6 focusModifier2 = (bk6) cacheStore3.get(obj);
        // Fast path: a node already in keyCache whose index among focusNode's children is below
        // approachComposedCount is returned as is, with no slot bookkeeping.
        if (focusModifier2 != null && ((NodeStack) ((VectorList) focusModifier.getChildList()).vector).indexOf(focusModifier2) < measureState.approachComposedCount) {
            return focusModifier2.getMeasurables();
        }
        NodeStack nodeStack = measureState.slots;
        // An index past the end is only logged; the code below still proceeds.
        if (nodeStack.size < measureState.currentApproachIndex) {
            ComposeLog.reportError("Error: currentApproachIndex cannot be greater than the size of theapproachComposedSlotIds list.");
        }
        bk6 focusModifier3 = (bk6) cacheStore3.get(obj);
        int i = nodeStack.size;
        int i2 = measureState.currentApproachIndex;
        // At the end the id is appended, otherwise it overwrites the id at the current position;
        // either way the index then moves one slot on.
        if (i == i2) {
            nodeStack.add(obj);
        } else {
            Object[] slotIds = nodeStack.content;
            Object objCopy = slotIds[i2];
            slotIds[i2] = obj;
        }
        measureState.currentApproachIndex++;
        boolean z = cacheStore.containsKey(obj);
        // z means the id already has an active node; focusModifier3 means a precomposed one waits
        // in keyCache.
        if (z || focusModifier3 != null) {
            // A precomposed node exists for this slot: move it into the active set
            if (!z && focusModifier3 != null) {
                // Passes the node's index and the current child count to reuseNode and counts the
                // reuse, then shifts the id from keyCache to cacheStore with a fresh placeable.
                measureState.reuseNode(((NodeStack) ((VectorList) focusModifier.getChildList()).vector).indexOf(focusModifier3), ((NodeStack) ((VectorList) focusModifier.getChildList()).vector).size);
                measureState.reuseCount++;
                cacheStore3.remove(obj);
                cacheStore.set(obj, focusModifier3);
                cacheStore2.set(obj, measureState.createPlaceable(obj));
                if (focusModifier.isAttached()) {
                    measureState.prepareApproach();
                }
            }
            bk6 focusModifier4 = (bk6) cacheStore.get(obj);
            hk6 placeable = focusModifier4 != null ? (hk6) measureState.approachMap.get(focusModifier4) : null;
            // Recomposition runs only when the node's placeable is flagged needsRecompose; a
            // placeable with a composition is then applied.
            if (placeable != null && placeable.needsRecompose) {
                measureState.composeNode(focusModifier4, obj, false, function2);
            }
            if ((placeable != null ? placeable.composition : null) != null) {
                measureState.applyPlaceable(placeable, true);
            }
        } else {
            // Without an attached focusNode nothing is composed, but a placeable is still created
            // at the end of this branch.
            if (focusModifier.isAttached()) {
                measureState.prepareApproach();
                if (!cacheStore3.contains(obj)) {
                    cacheStore2.remove(obj);
                    Object focusModifier5 = cacheStore.get(obj);
                    // Order of preference: an existing active node, then findReusable's node, then
                    // a new bk6 appended as the last child.
                    if (focusModifier5 == null) {
                        focusModifier5 = measureState.findReusable(obj);
                        if (focusModifier5 != null) {
                            measureState.reuseNode(((NodeStack) ((VectorList) focusModifier.getChildList()).vector).indexOf(focusModifier5), ((NodeStack) ((VectorList) focusModifier.getChildList()).vector).size);
                            measureState.reuseCount++;
                        } else {
                            int i3 = ((NodeStack) ((VectorList) focusModifier.getChildList()).vector).size;
                            bk6 focusModifier6 = new bk6(2);
                            // insertingChild is true only around insertAt and cleared straight
                            // after.
                            focusModifier.insertingChild = true;
                            focusModifier.insertAt(i3, focusModifier6);
                            focusModifier.insertingChild = false;
                            measureState.reuseCount++;
                            focusModifier5 = focusModifier6;
                        }
                        cacheStore.set(obj, focusModifier5);
                    }
                    measureState.composeNode((bk6) focusModifier5, obj, false, function2);
                }
            }
            cacheStore2.set(obj, measureState.createPlaceable(obj));
        }
        bk6 focusModifier7 = (bk6) cacheStore.get(obj);
        // For example a new id seen while focusNode is detached has no node, so an empty list is
        // returned.
        if (focusModifier7 == null) {
            return EmptyList.INSTANCE;
        }
        List items = focusModifier7.nodeState.measureHolder.getChildItems();
        VectorList childList = (VectorList) items;
        int i4 = ((NodeStack) childList.vector).size;
        // Each returned child is flagged dirty before the list is handed back.
        for (int index = 0; index < i4; index++) {
            ((ChildMeasurable) childList.get(index)).state.dirty = true;
        }
        return items;
    }

    @Override
    public final kj6 getLayoutDirection() {
        return this.makeDelegate.layoutDirection;
    }

    @Override
    public final float l0(int i) {
        return this.makeDelegate.l0(i);
    }

    @Override
    public final long n(float f) {
        return this.makeDelegate.n(f);
    }

    @Override
    public final float n0(float f) {
        // n0 divides by makeDelegate.b() and r0 multiplies by it, so r0(n0(f)) gives back f when
        // b() is nonzero.
        return f / this.makeDelegate.b();
    }

    @Override
    public final long o(long j) {
        return this.makeDelegate.o(j);
    }

    @Override
    public final float q0() {
        return this.makeDelegate.densityValue;
    }

    @Override
    public final float r0(float f) {
        return this.makeDelegate.b() * f;
    }

    @Override
    public final float s(long j) {
        return this.makeDelegate.s(j);
    }

    @Override
    public final ex7 x0(int i, int i2, Map map, Function1 function1, Function1 function12) {
        return this.makeDelegate.x0(i, i2, map, function1, function12);
    }
}
