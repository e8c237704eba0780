/*
 * An immutable chain of context elements: each node holds one element and a left context that is
 * either another node or a single element. Lookup, removal, size and equality walk this left chain
 * from this node outwards, and fold visits the leftmost element first. Serialization replaces the
 * chain with a flat array of its elements, and direct deserialization is refused.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import kotlin.Unit;

public final class CombinedTaskContext implements TaskContext, Serializable {
    public final TaskContextElement element;
    public final TaskContext left;

    public CombinedTaskContext(TaskContextElement element, TaskContext left) {
        this.left = left;
        this.element = element;
    }

    /**
     * Rejects direct deserialization, so instances are rebuilt only from the object that
     * writeReplace produces.
     */
    private final void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    /**
     * Fills an array of size() slots through fold; the counter must end equal to size, or the
     * check fails.
     */
    private final Object writeReplace() {
        final int size = size();
        TaskContext[] elements = new TaskContext[size];
        IntHolder index = new IntHolder();
        fold(new ElementCollector(elements, index, 9), Unit.INSTANCE);
        if (index.value == size) {
            return new SerializedTaskContext(elements);
        }
        Errors.stateError("Check failed.");
        return null;
    }

    @Override
    public final TaskContext plus(TaskContext context) {
        if (context == EmptyTaskContext.INSTANCE) {
            return this;
        }
        return (TaskContext) context.fold(new ContextLambda((byte) 0, 27), this);
    }

    @Override
    public final TaskContextElement get(TaskContextKey key) {
        // Walks the chain without recursion, returns the first element that matches, and asks the
        // final non-node left part directly.
        CombinedTaskContext current = this;
        while (true) {
            TaskContextElement found = current.element.get(key);
            if (found != null) {
                return found;
            }
            TaskContext context = current.left;
            if (context instanceof CombinedTaskContext) {
                current = (CombinedTaskContext) context;
            } else {
                return context.get(key);
            }
        }
    }

    public final int size() {
        CombinedTaskContext current = this;
        // Starts at 2 for this node's element plus a non-node left part; e.g. three linked nodes
        // give 2 + 1 + 1 = 4 elements.
        int i = 2;
        while (true) {
            TaskContext context = current.left;
            if (context instanceof CombinedTaskContext) {
                current = (CombinedTaskContext) context;
            } else {
                current = null;
            }
            if (current == null) {
                return i;
            }
            i++;
        }
    }

    @Override
    public final TaskContext minusKey(TaskContextKey key) {
        TaskContextElement element = this.element;
        TaskContextElement found = element.get(key);
        TaskContext left = this.left;
        // If this node holds the key, the left part is the result; otherwise the key is removed
        // from the left, the node is rebuilt only if that changed something, and the result is the
        // bare element when the left becomes empty.
        if (found != null) {
            return left;
        }
        final TaskContext minusKey = left.minusKey(key);
        if (minusKey == left) {
            return this;
        }
        if (minusKey == EmptyTaskContext.INSTANCE) {
            return element;
        }
        return new CombinedTaskContext(element, minusKey);
    }

    @Override
    public final boolean equals(Object object) {
        CombinedTaskContext current = this;
        if (this != object) {
            if (object instanceof CombinedTaskContext) {
                CombinedTaskContext other = (CombinedTaskContext) object;
                // Equal sizes, plus each element of this chain being found by key in the other,
                // make the two equal regardless of order.
                if (other.size() == size()) {
                    boolean same;
                    while (true) {
                        TaskContextElement element = current.element;
                        if (!Checks.areEqual(other.get(element.getKey()), element)) {
                            same = false;
                            break;
                        }
                        TaskContext context = current.left;
                        if (!(context instanceof CombinedTaskContext)) {
                            TaskContextElement last = (TaskContextElement) context;
                            same = Checks.areEqual(other.get(last.getKey()), last);
                            break;
                        }
                        current = (CombinedTaskContext) context;
                    }
                    if (same) {
                        return true;
                    }
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A sum of element hashes, so it does not depend on order and matches equals.
        int hashCode = left.hashCode();
        return element.hashCode() + hashCode;
    }

    @Override
    public final Object fold(BinaryOperation operation, Object initial) {
        // Folds the left part first, so operation sees the leftmost element first and this node's
        // element last.
        return operation.invoke(left.fold(operation, initial), element);
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndClose(new StringBuilder("["), (String) fold(new ContextLambda((byte) 0, 1), ""), ']');
    }
}
