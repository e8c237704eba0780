package unnamed;

public final class FinishStep extends IntrinsicOp {
    /**
     * Shared instance built with intCount 0, objectCount 0 and kind 3.
     */
    public static final FinishStep DEFAULT = new FinishStep(0, 0, 3);

    @Override
    public final void execute(OperationInputs operationInputs, ExecutionFrame executionFrame, OutputWriter outputWriter, ExecutionTrace executionTrace, ExecutionReport executionReport) {
        // Flushes the output writer and ignores all the other inputs.
        outputWriter.flush();
    }

    public FinishStep(int intCount, int objectCount, int kind) {
        super(intCount, objectCount, kind);
    }
}
