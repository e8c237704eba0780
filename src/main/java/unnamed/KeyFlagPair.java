/*
 * Immutable pair of an int and a boolean, with equality and hashing over both fields.
 */
package unnamed;

public final class KeyFlagPair {
    public final int key;
    public final boolean flag;

    public KeyFlagPair(int key, boolean flag) {
        super();
        this.key = key;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(other == null) {
            return false;
        }
        // Exact class comparison means an object of any other type never compares equal.
        if(KeyFlagPair.class != other.getClass()) {
            return false;
        }
        return this.key == ((KeyFlagPair)other).key && this.flag == ((KeyFlagPair)other).flag;
    }

    @Override
    public final int hashCode() {
        int flagBit = 1;
        if(!this.flag) {
            flagBit = 0;
        }
        // Computes key times 31, plus 1 when the flag is true. Key 2 with true hashes to 63, and
        // with false to 62.
        return flagBit + this.key * 0x1F;
    }
}
