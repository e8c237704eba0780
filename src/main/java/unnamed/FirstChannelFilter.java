/*
 * Intrinsic operation that writes input 0 to the output unchanged and reads nothing from the
 * frame, trace or report; DEFAULT is built with 0, 1 and 1.
 */
package unnamed;

public final class FirstChannelFilter extends IntrinsicOp {
    public static final FirstChannelFilter DEFAULT = new FirstChannelFilter(0, 1, 1);

    @Override // unnamed.IntrinsicOp
    public final void execute(OperationInputs inputs, ExecutionFrame stack, OutputWriter output, ExecutionTrace processor, ExecutionReport runtime) {
        output.write(inputs.get(0));
    }

    public FirstChannelFilter(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
