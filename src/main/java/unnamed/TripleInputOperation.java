/*
 * Intrinsic operation that passes its first three inputs, in order, to the execution frame's
 * accept.
 */
package unnamed;

public final class TripleInputOperation extends IntrinsicOp {
    /**
     * Shared instance built with the arguments 3, 0 and 2 for IntrinsicOp.
     */
    public static final TripleInputOperation DEFAULT = new TripleInputOperation(3, 0, 2);

    public TripleInputOperation(int numComps, int firstSrcIndex, int secondSrcIndex) {
        super(numComps, firstSrcIndex, secondSrcIndex);
    }

    @Override
    public final void applyOperation(OperationInputs opIns, ExecutionFrame frame, OutputWriter outsWriter, ExecutionTrace comps, ExecutionReport stats) {
        frame.accept(opIns.getInput(0), opIns.getInput(1), opIns.getInput(2));
    }
}
