/*
 * Immutable key made of a kind, a mode, a long id and a Dimensions value, with value-based equals
 * and hashCode.
 */
package unnamed;

public final class SelectionKey {
    public final long id;
    public final Dimensions key;
    public final int kind;
    public final int mode;

    public SelectionKey(int kind, int mode, long id, Dimensions key) {
        this.kind = kind;
        this.mode = mode;
        this.id = id;
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof SelectionKey)) {
            return false;
        }
        SelectionKey that = (SelectionKey) other;
        // key must not be null, since both equals and hashCode call methods on it directly.
        return this.kind == that.kind && this.mode == that.mode && this.id == that.id && this.key.equals(that.key);
    }

    /**
     * Accepts only kind 1 or 2 and mode 1 to 3; any other value throws NullPointerException. With
     * kind 2, the first term is (2 + 2969) * 2969 = 8,820,899.
     */
    @Override
    public final int hashCode() {
        int kindVal;
        int kindVal2 = this.kind;
        if (kindVal2 == 1) {
            kindVal = 1;
        } else if (kindVal2 != 2) {
            throw null;
        } else {
            kindVal = 2;
        }
        int kindVal3 = (kindVal + 2969) * 2969;
        int modeVal = this.mode;
        int modeHash;
        if (modeVal == 1) {
            modeHash = 1;
        } else if (modeVal == 2) {
            modeHash = 2;
        } else if (modeVal == 3) {
            modeHash = 3;
        } else {
            throw null;
        }
        // Only the low 32 bits of id enter the hash, and the int arithmetic wraps on overflow.
        return ((((modeHash + kindVal3) * 2969) + ((int) this.id)) * 2969) + this.key.hashCode();
    }
}
