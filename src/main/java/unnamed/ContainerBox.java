/*
 * Reads and writes an object as key/value entries ended by a three-byte terminator, keeping the
 * entries in insertion order in children. Each key is written as length-prefixed ASCII text,
 * followed by a value encoded through Box. size caches the encoded byte count: one type byte, each
 * key and value, and three terminator bytes. read computes it while parsing, and getSize computes
 * it only while it is still -1.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ContainerBox implements Box {
    public static final byte[] TERMINATOR = {0, 0, 9};

    public final LinkedHashMap children = new LinkedHashMap<>();

    /**
     * -1 means not yet computed; any other value is returned by getSize as it stands.
     */
    public int size = -1;

    @Override
    public void read(InputStream in) throws IOException {
        size = 1;

        InputStream markable;
        // Mark and reset let the code peek at three bytes and rewind when they are not the
        // terminator; a stream without mark support is wrapped in a buffered one.
        if (in.markSupported()) {
            markable = in;
        } else {
            markable = new BufferedInputStream(in);
        }

        do {
            markable.mark(3);
            byte[] marker = new byte[3];
            markable.read(marker);
            byte[] terminator = TERMINATOR;
            if (marker[0] != terminator[0] || marker[1] != terminator[1] || marker[2] != terminator[2]) {
                // These bytes are not the terminator, so rewind and read them again as the start
                // of a key.
                markable.reset();
                byte[] keyBytes = new byte[AttemptRunner.readLength(markable)];
                AttemptRunner.readFully(markable, keyBytes);
                String key = new String(keyBytes, "ASCII");
                size += StringValue.sizeOf(key, true);
                Box value = ComposeUiUtils.readAmfValue(markable);
                size += value.getSize();
                children.put(key, value);
            } else {
                size += 3;
                break;
            }
        } while (true);

    }

    @Override
    public void write(ByteArrayOutputStream out) throws IOException {
        // The output order is the type code, then each entry in insertion order, then the
        // terminator.
        int type = ValueType.OBJECT.code;
        out.write(type);
        Iterator iterator = children.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            StringValue.writeString(out, (String) entry.getKey(), true);
            ((Box) entry.getValue()).write(out);
        }

        out.write(TERMINATOR);
    }

    public final void putNumber(int value, String key) {
        NumberValue number = new NumberValue();
        number.value = value;
        children.put(key, number);
    }

    public final void putString(String key, String value) {
        StringValue string = new StringValue(value);
        children.put(key, string);
    }

    @Override
    public int getSize() {
        if (size == -1) {
            // Starts at 1 for the type byte, so an object with no entries has size 1 + 3 = 4.
            size = 1;

            Map.Entry entry;
            for (Iterator iterator = children.entrySet().iterator(); iterator.hasNext(); size += ((Box) entry.getValue()).getSize()) {
                entry = (Map.Entry) iterator.next();
                size += StringValue.sizeOf((String) entry.getKey(), true);
            }

            size += 3;
        }
        return size;
    }
}
