/*
 * Builds one shared FileRecord default when the class loads, from fixed ByteSettings and
 * ValueDecoder arguments.
 */
package unnamed;

public abstract class DefaultSettings {

    public static final FileRecord DEFAULT;

    static {
        ByteSettings keyManager = new ByteSettings((byte) 0, 14);
        ValueDecoder valueEncoder = new ValueDecoder(8);
        DEFAULT = new FileRecord(keyManager, valueEncoder, 6);
    }
}
