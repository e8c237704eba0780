/*
 * Queue of IntrinsicOp operations in which each op owns length slots in offsets and count slots in
 * values. addNode appends an op and grows the arrays as needed; execute runs the ops in order
 * through an OperationInputs cursor and then clears the queue. The running totals size,
 * totalLength and totalCount must match the stored ops, because clear and the capacity checks rely
 * on them.
 */
package unnamed;

import java.util.Arrays;

public final class NodeBuffer extends fr5 {

    public IntrinsicOp[] nodes = new IntrinsicOp[16];
    public int size;
    public int[] offsets = new int[16];
    public int totalLength;
    public Object[] values = new Object[16];
    public int totalCount;


    public final void clear() {
        this.size = 0;
        this.totalLength = 0;
        // Only the first totalCount values are nulled so the stored objects can be freed; offsets
        // are not cleared and are simply reused.
        Arrays.fill(this.values, 0, this.totalCount, null);
        this.totalCount = 0;

    }

    public final void execute(ExecutionFrame frame, OutputWriter writer, ExecutionTrace trace, ExecutionReport report) {
        if (this.isNotEmpty()) {


            OperationInputs inputs = new OperationInputs(this);
            NodeBuffer buffer = (NodeBuffer) inputs.buffer;

            while (true) {
                IntrinsicOp op = buffer.nodes[inputs.index];
                // identify runs before execute so the failure report can name the op that threw.
                Identifier id = op.identify(inputs);


                try {
                    op.execute(inputs, frame, writer, trace, report);
                } catch (Throwable err) {
                    // A failure is recorded only when a report is given and is always rethrown;
                    // clear is then skipped, so the buffer keeps its ops.
                    if (report != null) {
                        ComposeState.recordFailure(err, new MultiActionRunnable(24, id, writer, report));
                    }
                    throw err;
                }

                // After each op, the cursor moves past that op's data: dataOffset grows by its
                // length, valueOffset by its count, and the loop stops once index reaches size.
                int index = inputs.index;
                int size = buffer.size;
                if (index >= size) {
                    break;
                }
                // step the offsets past the data of the operation just run
                IntrinsicOp node = buffer.nodes[index];
                inputs.dataOffset += node.length;
                inputs.valueOffset += node.count;
                index++;
                inputs.index = index;
                if (index >= size) {
                    break;
                }
            }

        }
        this.clear();
    }

    public final boolean isEmpty() {
        return size == 0;

    }

    public final boolean isNotEmpty() {
        return this.size != 0;

    }



    public final void addNode(IntrinsicOp intrinsicOp) {

        if (this.size == this.nodes.length) {
            // Capacity grows by its own size up to a step of 1024: 16 becomes 32, and 2048 becomes
            // 3072.
            int newSize = this.size + (Math.min(this.size, 1024));
            IntrinsicOp[] newNodes = new IntrinsicOp[newSize];
            System.arraycopy(this.nodes, 0, newNodes, 0, this.size);
            this.nodes = newNodes;
        }

        int toAdd = intrinsicOp.length;
        int tmp = this.totalLength;
        int targetCapacity = tmp + toAdd;
        int size = this.offsets.length;
        if (targetCapacity > size) {

            // Growth is at least the amount needed: with 16 slots, totalLength 10 and an op of
            // length 40, the target of 50 beats the doubled 32, so the new size is 50.
            tmp = size + Math.min(size, 1024);
            size = Math.max(tmp, targetCapacity);
            int[] prev = this.offsets;
            int[] newOffsets = new int[size];
            l20.W(0, 0, prev.length, prev, newOffsets);
            this.offsets = newOffsets;
        }
        toAdd = intrinsicOp.count;
        targetCapacity = totalCount + toAdd;
        Object[] prev = this.values;
        size = prev.length;
        if (targetCapacity > size) {
            int newSize = Math.max(size + (Math.min(size, 1024)), targetCapacity);
            Object[] newNewValues = new Object[newSize];
            System.arraycopy(prev, 0, newNewValues, 0, size);
            this.values = newNewValues;


        }
        // The op is stored only after both data arrays are large enough for it.
        this.nodes[this.size++] = intrinsicOp;
        this.totalLength += intrinsicOp.length;
        this.totalCount += intrinsicOp.count;
    }
}
