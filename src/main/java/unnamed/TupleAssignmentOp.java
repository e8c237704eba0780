/*
 * Reads an Identifier from object input 0 and a ValueAccessor from object input 1. It then writes
 * the accessor's value, resolved for that identifier, back through the writer for the same
 * accessor.
 */
package unnamed;

public final class TupleAssignmentOp extends IntrinsicOp {

    /**
     * Declares 0 int inputs and 2 object inputs, matching the two getObject reads in apply, with
     * op code 1.
     */
    public static final TupleAssignmentOp Default = new TupleAssignmentOp(0, 2, 1);

    @Override
    public final void apply(OperationInputs inputs, ExecutionFrame frame, OutputWriter writer, ExecutionTrace trace, ExecutionReport report) {
        ValueAccessor valueAccessor = (ValueAccessor) inputs.getObject(1);
        Identifier identifier = (Identifier) inputs.getObject(0);
        // The single set is placed between beginWrite and endWrite, so the writer receives it as
        // one write.
        writer.beginWrite();
        writer.set(valueAccessor, valueAccessor.resolve(identifier));
        writer.endWrite();
    }

    public TupleAssignmentOp(int intCount, int objectCount, int opCode) {
        super(intCount, objectCount, opCode);
    }
}
