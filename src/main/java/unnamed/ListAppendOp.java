/*
 * Intrinsic operation that looks up its first input, a ScopeUpdate, in the trace's map i. On a
 * hit, it pushes the trace's current e onto list j, creating that list on first use, and then sets
 * e to the entry's b. A missing map or a missing entry leaves the trace unchanged.
 */
package unnamed;

import java.util.ArrayList;

public final class ListAppendOp extends IntrinsicOp {

    public static final ListAppendOp VERSION_0_1_1 = new ListAppendOp(0, 1, 1);

    @Override
    public final void c(OperationInputs inputs, ExecutionFrame frame, OutputWriter outputWriter, ExecutionTrace trace, ExecutionReport report) {
        CacheEntry cacheEntry;
        ScopeUpdate scopeUpdate = (ScopeUpdate) inputs.i(0);
        ArrayMap2 arrayMap2 = trace.i;
        if (arrayMap2 != null) {
            cacheEntry = (CacheEntry) arrayMap2.g(scopeUpdate);
        } else {
            cacheEntry = null;
        }
        if (cacheEntry != null) {
            ArrayList arrayList = trace.j;
            if (arrayList == null) {
                arrayList = new ArrayList();
                trace.j = arrayList;
            }
            Object obj = trace.e;
            arrayList.add(obj);
            trace.e = cacheEntry.b;
        }
    }

    public ListAppendOp(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
