package unnamed;

/**
 * Immutable 256-bit value kept as four longs; two digests are equal only when all four words match
 * (packed colours, compared as values).
 */
public final class Digest256 {
    public final long word0;
    public final long word1;
    public final long word2;
    public final long word3;

    public Digest256(final long word0, final long word1, final long word2, final long word3) {
        this.word0 = word0;
        this.word1 = word1;
        this.word2 = word2;
        this.word3 = word3;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof Digest256)) {
            return false;
        }
        final Digest256 digest256 = (Digest256)o;
        return this.word0 == digest256.word0 && this.word1 == digest256.word1 && this.word2 == digest256.word2 && this.word3 == digest256.word3;
    }

    @Override
    public final int hashCode() {
        // All four words feed the hash, and it reads only the words that equals compares, so it
        // stays consistent with equals.
        return Long.hashCode(this.word3) + DataClassHelpers.hashLong(DataClassHelpers.hashLong(Long.hashCode(this.word0) * 31, 31, this.word1), 31, this.word2);
    }
}
