/*
 * Serializer for plain strings. It writes through encoder.encodeString, reads through
 * decoder.decodeString, and is described by a primitive STRING descriptor named "kotlin.String".
 * INSTANCE is the shared instance.
 */
package unnamed;

public final class StringSerializer implements PayloadSerializer {
    public static final StringSerializer INSTANCE;
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.String", PrimitiveKinds.STRING);

    static {
        StringSerializer serializer = new StringSerializer();
        INSTANCE = serializer;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A value that is not a String fails here with ClassCastException.
        String str = (String) obj;
        encoder.encodeString(str);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeString();
    }
}
