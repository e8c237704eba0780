/*
 * Layout node for a scroll container. It lets its child measure without bound along one axis
 * (vertical when p is true, horizontal otherwise), clips the reported size to the incoming
 * constraints, and writes the overflow, viewport and content sizes into the shared pza state. W
 * publishes an axis range read through kza getters, under one of two keys chosen by p.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.collections.MapsKt;

public final class lza
        extends zi8
        implements tj6, k5b {
    public pza o;
    /**
     * True for the vertical axis, false for horizontal; every measure method branches on it.
     */
    public boolean p;

    @Override
    public final void W(v5b receiver) {
        t5b.h(receiver);
        kza valueGetter = new kza(this, 0);
        kza maxValueGetter = new kza(this, 1);
        zya axisRange = new zya(valueGetter, maxValueGetter, false);
        // The vertical key is used when p is set, the horizontal key otherwise.
        if (p) {
            u5b key = q5b.v;
            KProperty property = t5b.a[13];
            receiver.b(key, axisRange);
            return;
        }
        u5b key = q5b.u;
        KProperty property = t5b.a[12];
        receiver.b(key, axisRange);
    }

    @Override
    public final int a(pq7 scope, yw7 measurable, int size) {
        // Along the scroll axis the given size is replaced by Integer.MAX_VALUE before the child's
        // intrinsic is queried; c and g do the same for the other axis.
        int i = p ? Integer.MAX_VALUE : size;
        return measurable.J(i);
    }

    @Override
    public final int c(pq7 scope, yw7 measurable, int size) {
        int i = p ? size : Integer.MAX_VALUE;
        return measurable.c(i);
    }

    @Override
    public final int e(pq7 scope, yw7 measurable, int size) {
        int i = p ? Integer.MAX_VALUE : size;
        return measurable.F(i);
    }

    @Override
    public final ex7 f(fx7 scope, yw7 measurable, long constraints) {
        nt7.C(constraints, p ? ah9.Vertical : ah9.Horizontal);
        int maxHeight = p ? Integer.MAX_VALUE : r62.h(constraints);
        // The child gets minimums of 0 and no upper bound on the scroll axis, keeping the incoming
        // maximum on the other axis.
        kr9 placeable = measurable.Q(r62.b(constraints, 0, p ? r62.i(constraints) : Integer.MAX_VALUE, 0, maxHeight, 5));
        int width = placeable.a;
        int widthLimit = r62.i(constraints);
        // The reported size is clipped to the constraints. Example: vertical, child height 1500,
        // max height 1000 gives height 1000 and overflow 500.
        if (width > widthLimit) {
            width = widthLimit;
        }
        int height = placeable.b;
        int heightLimit = r62.h(constraints);
        if (height > heightLimit) {
            height = heightLimit;
        }
        int overflow = placeable.b - height;
        int widthOverflow = placeable.a - width;
        if (!p) {
            // Horizontally the overflow is the width excess instead.
            overflow = widthOverflow;
        }
        pza state = this.o;
        rlb limit = state.e;
        rlb current = state.a;
        // The scroll limit is set to the overflow, and the current value is clamped to it below.
        limit.l(overflow);
        glb snapshot = c55.s();
        Function1 observer;
        if (snapshot != null) {
            observer = snapshot.e();
        } else {
            observer = null;
        }
        // The clamp runs inside the current snapshot with its read observer set aside, and the
        // finally block always restores both. Example: current 700 with overflow 500 becomes 500.
        glb previous = c55.x(snapshot);
        try {
            if (current.k() > overflow) {
                current.l(overflow);
            }
        } finally {
            c55.E(snapshot, previous, observer);
        }
        pza viewportState = this.o;
        int viewport = p ? height : width;
        // Viewport is the clipped size on the scroll axis; content is the child's unclipped size
        // on that axis.
        viewportState.b.l(viewport);
        pza contentState = this.o;
        int content = p ? placeable.b : placeable.a;
        contentState.c.l(content);
        // The placement receives the overflow so it can offset the child by the scroll position.
        ufa placement = new ufa(this, overflow, placeable, 1);
        return scope.B(width, height, MapsKt.emptyMap(), placement);
    }

    @Override
    public final int g(pq7 scope, yw7 measurable, int size) {
        int i = p ? size : Integer.MAX_VALUE;
        return measurable.y(i);
    }
}
