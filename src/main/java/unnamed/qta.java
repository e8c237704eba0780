package unnamed;

import java.util.Iterator;

/**
 * Walks the bytes of an rta piece by piece.
 */
public final class qta implements Iterator {
    public final pta a;
    public v50 b;
    public int c;

    public qta(rta rta1) {
        a = new pta(rta1);
        dx6 dx = a.next();
        b = new v50(dx);
        // The count comes from rta1.b, so hasNext turns false after exactly that many bytes,
        // whatever the pieces hold.
        c = rta1.b;
    }

    @Override
    public final boolean hasNext() {
        return c > 0;
    }

    @Override
    public final Object next() {
        // Move on to the next piece once the current one is used up
        if (!b.hasNext()) {
            dx6 dx = a.next();
            b = new v50(dx);
        }
        c--;
        return b.nextByte();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
