/*
 * Reads an in-memory JSON element tree through a streaming-reader interface. A stack holds the
 * elements being visited. Entering an array or object pushes an iterator over its contents
 * directly above it, so each iterator sits on top of its container. peek() derives a token code
 * from the top entry: 1 begin array, 2 end array, 3 begin object, 4 end object, 5 name, 6 string,
 * 7 number, 8 boolean, 9 null, 10 end of document. pathNames and pathIndices run parallel to the
 * stack at the same depth, and getPath() renders them. Callers must follow the order that peek
 * reports, because expect() rejects any other token.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public final class JsonTokenReader extends JsonReaderBase {

    /**
     * close() makes this the only stack entry, so any later peek fails with "JsonReader is
     * closed".
     */
    public static final Object CLOSED_SENTINEL = new Object();
    public static final EmptyReader EMPTY_READER = new EmptyReader();
    public Object[] stack = new Object[32];
    /**
     * Count of live stack entries. Slots at or above it are null after a pop.
     */
    public int stackSize;
    /**
     * Indexed by the stack depth of an iterator slot: a member name for objects, an element index
     * for arrays. push grows both arrays together with the stack.
     */
    public String[] pathNames = new String[32];
    public int[] pathIndices = new int[32];

    /**
     * The root element starts as the only stack entry.
     */
    public JsonTokenReader(Object element) {
        super(EMPTY_READER);
        push(element);
    }

    @Override
    public final boolean nextBoolean() {
        expect(8);
        boolean result = ((PrimitiveElement) pop()).getAsBoolean();
        // After a value is consumed, advance the index held in the enclosing iterator's slot. At
        // top level the stack is empty, so there is nothing to advance.
        int size = stackSize;
        if (size > 0) {
            int[] indices = pathIndices;
            int top = size - 1;
            indices[top] = indices[top] + 1;
        }
        return result;
    }

    @Override
    public final double nextDouble() {
        int p = peek();
        // Both string (6) and number (7) tokens are accepted; PrimitiveElement does the
        // conversion.
        if (p == 7 || p == 6) {
            double result = ((PrimitiveElement) peekStack()).getAsDouble();
            // NaN and infinities are rejected unless lenient. The check comes before pop, so a
            // rejected value stays on the stack.
            if (lenient || !Double.isNaN(result) && !Double.isInfinite(result)) {
                pop();
                int size = stackSize;
                if (size > 0) {
                    int[] indices = pathIndices;
                    int top = size - 1;
                    indices[top] = indices[top] + 1;
                }
                return result;
            }
            throw new NumberFormatException("JSON forbids NaN and infinities: " + result);
        } else {
            JsonErrors.unexpectedToken(JsonTokens.nameOf(7), JsonTokens.nameOf(p), " at path ".concat(getPath()));
            return 0.0d;
        }
    }

    @Override
    public final int nextInt() {
        int p = peek();
        if (p == 7 || p == 6) {
            int result = ((PrimitiveElement) peekStack()).getAsInt();
            pop();
            int size = stackSize;
            if (size > 0) {
                int[] indices = pathIndices;
                int top = size - 1;
                indices[top] = indices[top] + 1;
            }
            return result;
        } else {
            JsonErrors.unexpectedToken(JsonTokens.nameOf(7), JsonTokens.nameOf(p), " at path ".concat(getPath()));
            return 0;
        }
    }

    @Override
    public final long nextLong() {
        int p = peek();
        if (p == 7 || p == 6) {
            long result = ((PrimitiveElement) peekStack()).getAsLong();
            pop();
            int size = stackSize;
            if (size > 0) {
                int[] indices = pathIndices;
                int top = size - 1;
                indices[top] = indices[top] + 1;
            }
            return result;
        } else {
            JsonErrors.unexpectedToken(JsonTokens.nameOf(7), JsonTokens.nameOf(p), " at path ".concat(getPath()));
            return 0;
        }
    }

    @Override
    public final String nextName() {
        expect(5);
        // The key is stored in the iterator's slot before the value is pushed, so getPath shows
        // the key while the value is being read.
        Map.Entry<String, Object> e = (Map.Entry) ((Iterator<?>) peekStack()).next();
        String itemKey = e.getKey();
        pathNames[stackSize - 1] = itemKey;
        push(e.getValue());
        return itemKey;
    }

    @Override
    public final void skipValue() {
        // Accepts only a null token (9).
        expect(9);
        pop();
        int size = stackSize;
        if (size > 0) {
            int[] indices = pathIndices;
            int top = size - 1;
            indices[top] = indices[top] + 1;
        }
    }

    @Override
    public final void beginArray() {
        expect(1);
        push(((ArrayElement) peekStack()).elements.iterator());
        // After push, stackSize - 1 is the new iterator's slot, so the array index starts at 0
        // there.
        pathIndices[stackSize - 1] = 0;
    }

    @Override
    public final int peek() {
        if (stackSize == 0) {
            return 10;
        }

        Object o = peekStack();
        if (o instanceof Iterator) {
            // The container always sits directly below its iterator, and its type decides whether
            // the iterator yields names or elements.
            boolean isObject = stack[stackSize - 2] instanceof ObjectElement;
            Iterator<?> iterator = (Iterator) o;
            if (iterator.hasNext()) {
                if (isObject) {
                    return 5;
                } else {
                    // Array elements are pushed as soon as peek sees them, and peek then recurses
                    // to classify them. A repeated peek finds the element, not the iterator, so
                    // the iterator never advances twice.
                    push(iterator.next());
                    return peek();
                }
            } else {
                // An exhausted iterator reports the end of its container: 4 for an object, 2 for
                // an array.
                return isObject ? 4 : 2;
            }
        } else if (o instanceof ObjectElement) {
            return 3;
        } else {
            if (o instanceof ArrayElement) {
                return 1;
            }
            if (o instanceof PrimitiveElement) {
                Serializable primitive = ((PrimitiveElement) o).value;
                if (primitive instanceof String) {
                    return 6;
                }
                if (primitive instanceof Boolean) {
                    return 8;
                }
                if (primitive instanceof Number) {
                    return 7;
                }
                Unreachable.fail();
                return 0;
            } else if (o instanceof NullElement) {
                return 9;
            } else {
                if (o == CLOSED_SENTINEL) {
                    Failures.illegalState("JsonReader is closed");
                    return 0;
                }

                Unreachable.fail();
                return 0;
            }
        }
    }

    @Override
    public final void endArray() {
        expect(2);
        // Two pops remove the iterator and then the array itself, exposing the parent iterator
        // whose index is advanced.
        pop();
        pop();
        int size = stackSize;
        if (size > 0) {
            int[] indices = pathIndices;
            int top = size - 1;
            indices[top] = indices[top] + 1;
        }
    }

    @Override
    public final void beginObject() {
        expect(3);
        // Pushes an iterator over the member entries; peek then reports 5 for each remaining
        // entry.
        push(((TreeMapEntrySet) ((ObjectElement) peekStack()).members.entrySet()).iterator());
    }

    @Override
    public final boolean hasNext() {
        int p = peek();
        // Only the end of an array or object returns false; the end of the document (10) returns
        // true.
        return p != 4 && p != 2;
    }

    @Override
    public final String nextString() {
        int p = peek();
        if (p == 6 || p == 7) {
            String result = ((PrimitiveElement) pop()).getAsString();
            int size = stackSize;
            if (size > 0) {
                int[] indices = pathIndices;
                int top = size - 1;
                indices[top] = indices[top] + 1;
            }
            return result;
        } else {
            JsonErrors.unexpectedToken(JsonTokens.nameOf(6), JsonTokens.nameOf(p), " at path ".concat(getPath()));
            return null;
        }
    }

    @Override
    public final void close() {
        // Only the stack is replaced; the path arrays keep their old contents.
        stack = new Object[]{CLOSED_SENTINEL};
        stackSize = 1;
    }

    @Override
    public final void skipNullValue() {
        // If a member name is next, nextName consumes it and pushes its value, and the recorded
        // name is overwritten with "null". Otherwise the current value is popped and "null" is
        // written as the enclosing slot's name.
        if (peek() == 5) {
            nextName();
            pathNames[stackSize - 2] = "null";
        } else {
            pop();
            int size = stackSize;
            if (size > 0) {
                pathNames[size - 1] = "null";
            }
        }
        int size = stackSize;
        if (size > 0) {
            int[] indices = pathIndices;
            indices[size - 1] = indices[size - 1] + 1;
        }
    }

    @Override
    public final void endObject() {
        expect(4);
        pop();
        pop();
        int size = stackSize;
        if (size > 0) {
            int[] indices = pathIndices;
            int top = size - 1;
            indices[top] = indices[top] + 1;
        }
    }

    public final void expect(int p) {
        if (peek() == p) {
            return;
        }
        // peek is called again only to name the actual token in the error.
        JsonErrors.unexpectedToken(JsonTokens.nameOf(p), JsonTokens.nameOf(peek()), " at path ".concat(getPath()));
    }

    public final Object peekStack() {
        // There is no bounds check: with an empty stack the index is -1 and the array access
        // throws.
        return stack[stackSize - 1];
    }

    public final Object pop() {
        Object[] items = stack;
        int top = stackSize - 1;
        stackSize = top;
        Object result = items[top];
        // Clearing the slot stops the stack from keeping a popped element reachable.
        items[top] = null;
        return result;
    }

    public final void push(Object newTop) {
        int size = stackSize;
        Object[] items = stack;
        // Capacity doubles when full, for example 32 to 64, and the two path arrays are copied to
        // the same length.
        if (size == items.length) {
            int newLength = size * 2;
            stack = Arrays.copyOf(items, newLength);
            pathIndices = Arrays.copyOf(pathIndices, newLength);
            pathNames = Arrays.copyOf(pathNames, newLength);
        }
        Object[] grown = stack;
        int index = stackSize;
        stackSize = index + 1;
        grown[index] = newTop;
    }

    @Override
    public final String getPath() {
        // Each container followed by its iterator adds one step. For example, the stack
        // [ObjectElement, iterator with name "a", ArrayElement, iterator at index 2, value] gives
        // "$.a[2]".
        StringBuilder result = new StringBuilder("$");
        int i = 0;
        while (true) {
            int size = stackSize;
            if (i >= size) {
                return result.toString();
            }
            Object[] items = stack;
            Object stackToken = items[i];
            if (stackToken instanceof ArrayElement) {
                i++;
                if (items[i] instanceof Iterator) {
                    result.append('[');
                    result.append(pathIndices[i]);
                    result.append(']');
                }
            } else if (stackToken instanceof ObjectElement) {
                i++;
                if (items[i] instanceof Iterator) {
                    result.append('.');
                    String itemKey = pathNames[i];
                    if (itemKey != null) {
                        result.append(itemKey);
                    }
                }
            }
            i++;
        }
    }

    @Override
    public final String toString() {
        // Returns the simple class name, "JsonTokenReader".
        return JsonTokenReader.class.getSimpleName();
    }
}
