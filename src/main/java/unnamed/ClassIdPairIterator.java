package unnamed;

public final class ClassIdPairIterator extends qoc {
    public final aq9 owner;

    // Walks the backing array two slots at a time, pairing each key with its value
    @Override // java.util.Iterator
    public final Object next() {
        int i = this.c;
        // The cursor moves two slots per call, so the backing array needs an even length or i + 1
        // reads past the end.
        this.c = i + 2;
        Object[] objArr = this.a;
        return new nr8(this.owner, objArr[i], objArr[i + 1]);
    }

    public ClassIdPairIterator(aq9 owner) {
        this.owner = owner;
    }
}
