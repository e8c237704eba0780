/*
 * Intrinsic operation whose render does nothing beyond marking the execution frame complete, with
 * TABLET_SPEC as a shared instance.
 */
package unnamed;

public final class TabletSpec extends IntrinsicOp {

    public static final TabletSpec TABLET_SPEC = new TabletSpec(0, 0, 3);

    public TabletSpec(int start, int end, int kind) {
        super(start, end, kind);
    }

    @Override
    public final void render(OperationInputs operationInputs, ExecutionFrame executionFrame, OutputWriter outputWriter, ExecutionTrace executionTrace, ExecutionReport executionReport) {
        executionFrame.complete();
    }
}
