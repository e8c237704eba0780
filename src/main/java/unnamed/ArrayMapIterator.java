/*
 * Iterates a flat array of alternating keys and values. It yields entries in mode 0, keys in mode
 * 1 and values in any other mode.
 */
package unnamed;

public final class ArrayMapIterator extends ArrayIterator {
    public final int mode;

    public ArrayMapIterator(int mode) {
        this.mode = mode;
    }

    @Override
    public Object next() {
        // Entries are stored as consecutive key/value pairs.
        switch (this.mode) {
            case 0: {
                int position = this.index;
                // index always advances by two so it stays on a key slot. next does no bounds
                // check of its own.
                this.index = position + 2;
                Object[] entries = this.elements;
                return new ImmutableEntry2(entries[position], entries[position + 1], 0);
            }
            case 1: {
                int position = this.index;
                this.index = position + 2;
                return this.elements[position];
            }
            default: {
                int position = this.index;
                this.index = position + 2;
                return this.elements[position + 1];
            }
        }
    }
}
