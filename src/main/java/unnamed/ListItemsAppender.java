/*
 * An intrinsic operation that reads a starting register number and a list from its inputs and
 * writes the list's items into consecutive registers of the execution frame.
 */
package unnamed;

import java.util.List;

public final class ListItemsAppender extends IntrinsicOp {
    public static final ListItemsAppender DEFAULT = new ListItemsAppender(0, 2, 1);

    public ListItemsAppender(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }

    @Override
    public final void appendItems(OperationInputs inputs, ExecutionFrame scope, OutputWriter output, ExecutionTrace trace, ExecutionReport report) {
        int startRegister = ((IntValue) inputs.get(0)).value;
        List items = (List) inputs.get(1);
        int count = items.size();
        for (int i = 0; i < count; i++) {
            Object item = items.get(i);
            // Item i goes to startRegister + i. For example, start 5 with three items fills
            // registers 5, 6 and 7, and an empty list writes nothing.
            int registerIndex = startRegister + i;
            scope.store(registerIndex, item);
            scope.record(registerIndex, item);
        }
    }
}
