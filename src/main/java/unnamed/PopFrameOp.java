/*
 * Intrinsic operation that acts only when the ScopeUpdate in input slot 0 has an entry in the
 * trace cache. It then restores the most recently pushed ListStore as the current store and
 * removes that cache entry.
 */
package unnamed;

import java.util.ArrayList;

public final class PopFrameOp extends IntrinsicOp {
    /**
     * DEFAULT passes 0, 1 and 1 as op, pops and pushes.
     */
    public static final PopFrameOp DEFAULT = new PopFrameOp(0, 1, 1);

    public PopFrameOp(int op, int pops, int pushes) {
        super(op, pops, pushes);
    }

    @Override
    public final void execute(OperationInputs inputs, ExecutionFrame frame, OutputWriter writer, ExecutionTrace trace, ExecutionReport report) {
        ScopeUpdate update = (ScopeUpdate) inputs.getObject(0);
        CacheStore cache = trace.cache;
        if (cache == null || (ScopeEntry) cache.get(update) == null) {
            return;
        }
        ArrayList list = trace.storeStack;
        if (list != null) {
            // Takes the top of storeStack; a null popped value leaves currentStore as it was, but
            // the cache entry is still removed.
            ListStore store = (ListStore) list.remove(list.size() - 1);
            if (store != null) {
                trace.currentStore = store;
            }
        }
        cache.remove(update);
    }
}
