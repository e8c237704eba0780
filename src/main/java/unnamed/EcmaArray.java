/*
 * Reads and writes an AMF ECMA array, a keyed container that is preceded by a 4-byte count.
 * Writing emits the marker, the count, each key and value in insertion order, and then the
 * terminator bytes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class EcmaArray extends ContainerBox {

    @Override
    public void read(InputStream in) throws IOException {
        // The stored count is read and discarded, because the base reader collects the entries
        // itself. The 4 bytes are added back to size afterwards.
        StreamUtils.readInt32(in);
        super.read(in);
        size += 4;
    }

    @Override
    public void write(ByteArrayOutputStream out) throws IOException {
        out.write(AmfType.ECMA_MAP.marker);
        LinkedHashMap entries = children;
        StreamUtils.writeInt32(out, entries.size());
        for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
            AmfString.writeString(out, (String) entry.getKey(), true);
            ((Box) entry.getValue()).write(out);
        }

        byte[] b = TERMINATOR;
        out.write(b);
    }

    @Override
    public int getSize() {
        // A size of -1 means the size has not been computed yet. It is filled in once as the base
        // size plus the 4-byte count.
        if (size == -1 ) {
            size = super.getSize() + 4;
        }
        return size;
    }
}
