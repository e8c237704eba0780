/*
 * Appends every element of an Object array, read from the first operation input, to the execution
 * frame in index order; VARARGS_ITEM is a shared instance built with the arguments 0, 1, 1.
 */
package unnamed;

public final class ArrayAppender extends IntrinsicOp
{
    public static final ArrayAppender VARARGS_ITEM;
    
    static {
        VARARGS_ITEM = new ArrayAppender(0, 1, 1);
    }
    
    public ArrayAppender(final int n, final int n2, final int n3) {
        super(n, n2, n3);
    }
    
    @Override
    public final void appendItems(final OperationInputs operationInputs, final ExecutionFrame executionFrame, final OutputWriter outputWriter, final ExecutionTrace executionTrace, final ExecutionReport executionReport) {
        // The cast requires input 0 to hold an Object array; an empty array adds nothing.
        final Object[] array = (Object[])operationInputs.getObject(0);
        for (int length = array.length, i = 0; i < length; ++i) {
            executionFrame.add(array[i]);
        }
    }
}
