/*
 * Records operations as a flat stream of int opcodes and operands in ops, plus a parallel queue of
 * object arguments in objects, then replays them onto a NodeApplier in the same order. Each record
 * method pushes one opcode and any int operands, and appends any objects. applyChanges reads the
 * two buffers back with one cursor each. A successful replay empties both buffers, so each
 * recording is applied once, and applier.finish runs whether replay succeeds or fails.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ChangeRecorder implements ExecutionFrame {
    public final OpBuffer ops = new OpBuffer();
    public final CollisionNode objects = new CollisionNode();
    public final Object root;

    public ChangeRecorder(Object root) {
        this.root = root;
    }

    /**
     * Example: recordTwoInts(4, 7) then recordObject(x) leave ops as [2, 4, 7, 1] and objects as
     * [x]. Replay reads opcode 2 and calls applyTwoInts(4, 7), then reads 1 and calls
     * applyObject(x), ending with objIndex 1, which equals the object count.
     */
    public final void applyChanges(NodeApplier applier, ExecutionTrace trace) {
        int size = this.ops.size;
        int opIndex = 0;
        int objIndex = 0;
        // Nodes reached by end operations are collected here so that a failure can report them.
        CollisionNode pending = new CollisionNode();
        try {
            try {
                while (true) {
                    if (opIndex >= size) {
                        // Every object must have been consumed by some opcode. A leftover object
                        // means the two streams went out of step, which is reported through
                        // OpChecks.check before the buffers are reset.
                        if (objIndex != this.objects.size) OpChecks.check("Applier operation size mismatch");
                        this.objects.clear();
                        this.ops.size = 0;
                        break;
                    }
                    int op = this.ops.get(opIndex++);
                    switch (op) {
                        case 0:
                            applier.noop();
                            continue;
                        case 1:
                            applier.applyObject(this.objects.get(objIndex++));
                            continue;
                        case 2: {
                            int value = this.ops.get(opIndex++);
                            applier.applyTwoInts(value, this.ops.get(opIndex++));
                            continue;
                        }
                        case 3: {
                            int a = this.ops.get(opIndex++);
                            int b = this.ops.get(opIndex++);
                            applier.applyThreeInts(a, b, this.ops.get(opIndex++));
                            continue;
                        }
                        case 4:
                            applier.reset();
                            continue;
                        case 5:
                            applier.applyUpdate(this.ops.get(opIndex++), this.objects.get(objIndex++));
                            continue;
                        case 6: {
                            // the recorded int is skipped and only the payload's type is checked
                            this.ops.get(opIndex++);
                            OpPayload payload = (OpPayload) this.objects.get(objIndex++);
                            continue;
                        }
                        case 7: {
                            Object top = this.objects.get(objIndex++);
                            // The first object of a pair must pass ImageResourceLoader.checkType
                            // with 2 before it is cast to Function2.
                            ImageResourceLoader.checkType(2, top);
                            Function2 fn = (Function2) top;
                            Object topObj = this.objects.get(objIndex++);
                            applier.applyPair(fn, topObj);
                            continue;
                        }
                        case 8: {
                            Object node = applier.current;
                            // Before the current node is ended, a Releasable2 that the trace's
                            // tracker tracks gets onReady.
                            if (node instanceof Releasable2) {
                                Releasable2 released = (Releasable2) node;
                                if (trace.tracker.isTracked(released)) released.onReady();
                            }
                            pending.add(node);
                            applier.end();
                            continue;
                        }
                        default:
                            continue;
                    }
                }
            } catch (Exception onto) {
                // The wrapped failure carries both buffers, the ended nodes and opIndex - 1, the
                // position of the last int read. That position is the failing opcode unless its
                // operands were already read. The buffers are not cleared on this path.
                throw new OpExecutionException(this.objects, pending, this.ops, opIndex - 1, onto);
            }
        } finally {
            applier.finish();
        }
    }

    @Override
    public final void recordThreeInts(int a, int b, int c) {
        OpBuffer buf = this.ops;
        buf.push(3);
        buf.push(a);
        buf.push(b);
        buf.push(c);
    }

    @Override
    public final void recordTwoInts(int a, int b) {
        OpBuffer buf = this.ops;
        buf.push(2);
        buf.push(a);
        buf.push(b);
    }

    @Override
    public final void recordIntAndObject(int a, Object b) {
        OpBuffer buf = this.ops;
        buf.push(6);
        buf.push(a);
        this.objects.add(b);
    }

    @Override
    public final Object getRoot() {
        return this.root;
    }

    @Override
    public final void recordPair(Function2 a, Object b) {
        OpBuffer buf = this.ops;
        buf.push(7);
        CollisionNode objs = this.objects;
        objs.add(a);
        objs.add(b);
    }

    @Override
    public final void recordUpdate(int a, Object b) {
        OpBuffer buf = this.ops;
        buf.push(5);
        buf.push(a);
        this.objects.add(b);
    }

    @Override
    public final void recordObject(Object o) {
        OpBuffer buf = this.ops;
        buf.push(1);
        this.objects.add(o);
    }

    @Override
    public final void recordEnd() {
        this.ops.push(8);
    }

    @Override
    public final void recordNoop() {
        this.ops.push(0);
    }
}
