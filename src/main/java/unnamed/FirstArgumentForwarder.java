/*
 * Intrinsic operation that writes its first input, read with h(0), straight to the output writer.
 * VERSION_1_0_2 is one shared instance built with 1, 0, 2.
 */
package unnamed;

public final class FirstArgumentForwarder extends IntrinsicOp {

    public static final FirstArgumentForwarder VERSION_1_0_2 = new FirstArgumentForwarder(1, 0, 2);

    @Override
    public final void c(OperationInputs inputs, ExecutionFrame frame, OutputWriter outputWriter, ExecutionTrace trace, ExecutionReport report) {
        outputWriter.a(inputs.h(0));
    }

    public FirstArgumentForwarder(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
