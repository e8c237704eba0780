/*
 * Records a scope update in an ExecutionTrace: the one object input is mapped in the trace's scope
 * map to a ScopeSet built from the trace's scopes, and a LiveReaction for that set is added to the
 * trace's changes; with no scopes nothing is recorded.
 */
package unnamed;

import java.util.Set;

public final class ConnectionRecordBinder extends IntrinsicOp {
    public static final ConnectionRecordBinder INSTANCE = new ConnectionRecordBinder(0, 1, 1);

    @Override
    public final void execute(OperationInputs inputs, ExecutionFrame frame, OutputWriter writer, ExecutionTrace trace, ExecutionReport report) {
        ScopeUpdate scope = (ScopeUpdate) inputs.get(0);
        Set scopes = trace.scopes;
        if (scopes == null) {
            return;
        }

        ScopeSet scopeSet = new ScopeSet(scopes);
        ArrayMap2 scopeMap = trace.scopeMap;
        // The map is made on first use and kept on the trace for later calls.
        if (scopeMap == null) {
            long[] emptyGroup = ScatterDefaults.EMPTY_GROUP;
            scopeMap = new ArrayMap2();
            trace.scopeMap = scopeMap;
        }

        scopeMap.set(scope, scopeSet);
        trace.changes.add(new LiveReaction(scopeSet, -1));
    }

    public ConnectionRecordBinder(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }
}
