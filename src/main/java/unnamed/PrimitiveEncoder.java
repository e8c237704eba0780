/*
 * Writes a value to a DataWriter based on kind: kind 0 casts the value to String, and any other
 * kind unboxes it as a Boolean.
 */
package unnamed;

import java.io.IOException;

public final class PrimitiveEncoder implements Encoder {
    public final int kind;

    public PrimitiveEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object v, Object writer) throws IOException {
        switch (this.kind) {
            case 0:
                String s = (String) v;
                ((DataWriter) writer).add(s);
                return;
            default:
                // Any nonzero kind ends up here; a null value fails when it is unboxed.
                boolean b = (Boolean) v;
                ((DataWriter) writer).add(b);
        }
    }
}
