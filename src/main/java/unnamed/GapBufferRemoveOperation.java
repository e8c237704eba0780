/*
 * Removes the last N slots of the writer's current group, where N is the first int input. First it
 * walks those trailing slots, telling the remember manager to forget each LiveReaction and
 * releasing each ScopeUpdate. It then checks that N is positive and that the group holds at least
 * N slots. Finally it removes the slots and moves currentSlot back by N when currentSlot lay at or
 * past the group's slot start.
 */
package unnamed;

public final class GapBufferRemoveOperation extends IntrinsicOp {

    public static final GapBufferRemoveOperation DEFAULT = new GapBufferRemoveOperation(1, 0, 2);

    public GapBufferRemoveOperation(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void execute(OperationInputs operationInputs, ExecutionFrame executionFrame, OutputWriter outputWriter, ExecutionTrace rememberManager, ExecutionReport electedEntry) {
        int i = operationInputs.getInt(0);
        int i2 = outputWriter.currentGroup;
        int i3 = outputWriter.slotsStart(outputWriter.groupAddress(i2), outputWriter.groups);
        int i4 = outputWriter.slotsEnd(outputWriter.groupAddress(i2 + 1), outputWriter.groups);
        // Clamped to the group start so the walk stays inside the group: e.g. slots 10 to 15 and N
        // 8 gives max(10, 7) = 10.
        int iMax = Math.max(i3, i4 - i);
        while (iMax < i4) {
            Object obj = outputWriter.slots[outputWriter.slotAddress(iMax)];
            if (obj instanceof LiveReaction) {
                rememberManager.forget((LiveReaction) obj);
            } else if (obj instanceof ScopeUpdate) {
                ((ScopeUpdate) obj).release();
            }
            iMax++;
        }
        if (i <= 0) {
            Checks.fail("Check failed");
        }
        int i5 = outputWriter.currentGroup;
        int i6 = outputWriter.slotsStart(outputWriter.groupAddress(i5), outputWriter.groups);
        int i7 = outputWriter.slotsEnd(outputWriter.groupAddress(i5 + 1), outputWriter.groups) - i;
        if (i7 < i6) {
            Checks.fail("Check failed");
        }
        // i7 is the first slot to remove, computed again from the current group; e.g. group end 15
        // and N 3 removes slots 12, 13 and 14.
        outputWriter.removeSlots(i7, i, i5);
        int i8 = outputWriter.currentSlot;
        if (i8 >= i6) {
            outputWriter.currentSlot = i8 - i;
        }
    }

}
