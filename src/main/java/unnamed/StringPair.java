/*
 * Pair of two strings with equality and hashing based on both values.
 */
package unnamed;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if(!(other instanceof StringPair)) {
            return false;
        }

        // Both fields are dereferenced on this side, so a pair built with a null string throws
        // NullPointerException here and in hashCode.
        if(this.first.equals(((StringPair)other).first) && this.second.equals(((StringPair)other).second)) {
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times first's hash plus second's, so the same two strings in swapped
        // order usually hash differently.
        return this.first.hashCode() * 0x1F + this.second.hashCode();
    }
}
