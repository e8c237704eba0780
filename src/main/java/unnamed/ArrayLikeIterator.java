/*
 * Walks several array-like sources through one Iterator, picking the behaviour from an integer
 * kind fixed at construction. Each method switches on kind and casts source to the matching type,
 * so kind and source must agree or a ClassCastException follows. The public index field is the
 * shared cursor. It counts up for lists, arrays and view children, but counts down from the buffer
 * size for the buffer kind. Primitive elements come back boxed in value wrappers, and remove works
 * only for view children.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

// kind selects the source: 0 read-only list, 1 object array, 2 buffer, 3-6 primitive arrays, otherwise a ViewGroup's children
public class ArrayLikeIterator implements Iterator, CollectionMarker {
    /**
     * Position of the next element; for kind 2 it is instead the number of elements still to
     * return.
     */
    public int index;
    public final Object source;
    public final int kind;

    public ArrayLikeIterator(Object[] array) {
        this.kind = 1;
        // Throws NullPointerException here when array is null, before anything is stored.
        array.getClass();
        this.source = array;
    }

    /**
     * Nothing checks that kind matches impl's type; a mismatch only shows up as a
     * ClassCastException on the first hasNext or next.
     */
    public ArrayLikeIterator(Object impl, int kind) {
        this.kind = kind;
        this.source = impl;
    }

    public ArrayLikeIterator(ArrayBuffer buffer) {
        this.kind = 2;
        this.source = buffer;
        // The countdown starts at the size read now; if buffer.size changes later, next reads
        // shifted slots.
        this.index = buffer.size;
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0: {
                kotlin.collections.AbstractList list = (kotlin.collections.AbstractList) source;
                return index < list.size();
            }
            case 1: {
                Object[] arr = (Object[]) source;
                return index < arr.length;
            }
            case 2: {
                // Iteration ends once the countdown reaches zero.
                return index > 0;
            }
            case 3: {
                byte[] arr = (byte[]) source;
                return index < arr.length;
            }
            case 4: {
                int[] arr = (int[]) source;
                return index < arr.length;
            }
            case 5: {
                long[] arr = (long[]) source;
                return index < arr.length;
            }
            case 6: {
                short[] arr = (short[]) source;
                return index < arr.length;
            }
             // Any kind outside 0 to 6 treats source as a ViewGroup, and the child count is read
             // again on every call.
             default: {
                ViewGroup group = (ViewGroup) source;
                return index < group.getChildCount();
                }
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0: {
                if (hasNext()) {
                    kotlin.collections.AbstractList list = (kotlin.collections.AbstractList) source;
                    return list.get(index++);
                } else {
                    Dispatcher.throwNoSuchElement();
                    return null;
                }
            }
            case 1: {
                try {
                    Object[] array = (Object[]) source;
                    return array[index++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // The failed read had already advanced index, so it is stepped back and the
                    // cursor stays at the end.
                    index--;
                    CollectionsThrower.fail(e.getMessage());
                    return null;
                }
            }
            case 2: {
                // Counts down from the buffer size, so elements come out front to back
                ArrayBuffer buffer = (ArrayBuffer) source;
                // With size 3, index 3 reads slot 0, index 2 reads slot 1 and index 1 reads slot
                // 2, after which hasNext sees 0.
                int bufferIndex = buffer.size - index--;
                Object[] array = buffer.items;
                return array[bufferIndex];
            }
            case 3: {
                // For kinds 3 to 6, index moves only after the bound check passes, so a failed
                // call leaves the cursor unchanged and reports the offending index as its message.
                int current = index;
                byte[] array = (byte[]) source;
                if (current < array.length) {
                    ++index;
                    byte value = array[current];
                    ByteValue boxed = new ByteValue(value);
                    return boxed;
                }
                CollectionsThrower.fail(String.valueOf(current));
                return null;
            }
            case 4: {
                int i = index;
                int[] array = (int[]) source;
                if (i < array.length) {
                    index = i + 1;
                    int val = array[i];
                    IntValue value = new IntValue(val);
                    return value;
                }
                CollectionsThrower.fail(String.valueOf(i));
                return null;
            }
            case 5: {
                int i = index;
                long[] array = (long[]) source;
                if (i < array.length) {
                    index = i + 1;
                    long lval = array[i];
                    LongValue value = new LongValue(lval);
                    return value;
                }
                CollectionsThrower.fail(String.valueOf(i));
                return null;
            }
            case 6: {
                int i = index;
                short[] array = (short[]) source;
                if (i < array.length) {
                    index = i + 1;
                    short sVal = array[i];
                    ShortValue value = new ShortValue(sVal);
                    return value;
                }
                CollectionsThrower.fail(String.valueOf(i));
                return null;
            }
             default: {
                ViewGroup group = (ViewGroup) source;
                // getChildAt gives null for an out-of-range position, which is reported as a
                // missing child after index has already moved past it.
                View child = group.getChildAt(index++);
                if (child != null) {
                    return child;
                } else {
                    ViewHelper.failMissingChild();
                    return null;
                    }
                }
            }
        }

    @Override
    public final void remove() {
         // Kinds 0 to 6 all refuse removal with the same message.
         switch (kind) {
            case 0: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
             case 1: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
             }
             case 2: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
             }
            case 3: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
             case 4: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
             }
             case 5: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
             }
             case 6: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
             }
             default: {
                ViewGroup group = (ViewGroup) source;
                // Decrements first so it removes the child that next last returned; the following
                // child shifts into that slot, and the next call reads it.
                group.removeViewAt(--index);
                return;
                 }
            }
        }
}
