/*
 * Lazily produces values for AbstractSequence: computeNext either stores the next element in
 * nextValue and sets state 1, or sets state 2 when nothing is left. The stack and seen fields
 * change meaning with mode: an iterator and a HashSet in mode 0, and an ArrayDeque of walk frames
 * and the SequenceSource request in mode 1. File mode is depth-first: the top frame is asked for
 * its next file, exhausted frames are popped, and subdirectories get new frames pushed through
 * createWalker, whose choice of node class comes from the request's order.
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Iterator;

// mode 0 yields the distinct elements of an iterator, mode 1 walks a file tree
public final class FileTreeWalker extends AbstractSequence {

    public final int mode;
    /**
     * Iterator in mode 0; in mode 1, an ArrayDeque of walk frames with the current directory on
     * top.
     */
    public final Object stack;
    /**
     * HashSet of values already returned in mode 0; the SequenceSource request in mode 1.
     */
    public final Object seen;

    public FileTreeWalker(final Iterator iterator, final ValueDecoder selector) {
        super();
        this.mode = 0;
        // getClass() makes a null iterator throw here rather than on the first computeNext.
        iterator.getClass();
        this.stack = iterator;
        this.seen = new HashSet();
    }

    @Override
    public final void computeNext() {
        final int mode = this.mode;
        final Object stack = this.stack;
        switch (mode) {
            case 0: {
                final Iterator iterator = (Iterator) stack;
                while (iterator.hasNext()) {
                    final Object next = iterator.next();
                    // HashSet.add returns false for repeats, so the input a, b, a yields a then b;
                    // the set keeps every distinct value returned.
                    if (((HashSet) seen).add(next)) {
                        nextValue = next;
                        state = 1;
                        return;
                    }
                }
                // The source iterator is exhausted, so the sequence ends.
                state = 2;
                return;
            }
            default: {
                final ArrayDeque deque = (ArrayDeque) stack;
                File file;
                while (true) {
                    final WalkFrame frame = (WalkFrame) deque.peek();
                    if (frame == null) {
                        file = null;
                        break;
                    }
                    file = frame.step();
                    // An exhausted frame is popped and the loop resumes with its parent frame.
                    if (file == null) {
                        deque.pop();
                        continue;
                    }
                    // A file is returned when it is the frame's own root or not a directory; once
                    // the deque holds Integer.MAX_VALUE frames, directories are returned instead
                    // of descended into.
                    if (file.equals(frame.root) || !file.isDirectory() || deque.size() >= Integer.MAX_VALUE) {
                        break;
                    }
                    // A subdirectory is not returned here; a walker for it is pushed and the loop
                    // continues with that new frame.
                    deque.push(createWalker(file));
                }
                if (file != null) {
                    nextValue = file;
                    state = 1;
                    return;
                }
                state = 2;
                return;
            }
        }
    }

    public WalkNode createWalker(final File file) {
        final SequenceSource sequenceSource = (SequenceSource) seen;
        final TraversalOrder order = (TraversalOrder) sequenceSource.order;
        // Order ordinal 0 builds a FileIterator and 1 a DirectoryWalkNode; any other ordinal goes
        // to throwUnsupportedOperation.
        final int n = order.ordinal();
        switch (n) {
            default: {
                ConfigurableDispatcher.throwUnsupportedOperation();
                return null;
            }
            case 1: {
                return new DirectoryWalkNode(file);
            }
            case 0: {
                return new FileIterator(file);
            }
        }
    }

    public FileTreeWalker(final SequenceSource request) {
        super();
        this.mode = 1;
        this.seen = request;
        this.stack = new ArrayDeque();
        final File file = (File) request.root;
        // A root directory starts with a walker and a regular file with a single frame for that
        // file.
        if (file.isDirectory()) {
            ((ArrayDeque) this.stack).push(this.createWalker(file));
        } else if (file.isFile()) {
            ((ArrayDeque) this.stack).push(new SingleUseFile(file));
        } else {
            // A root that is neither a directory nor a file ends the sequence before any value is
            // produced.
            this.state = 2;
        }
    }
}
