/*
 * Serializer for Kotlin Char: one shared instance whose descriptor names "kotlin.Char" with the
 * CHAR kind, writing through encodeChar and reading through decodeChar.
 */
package unnamed;

public final class gl1 implements PayloadSerializer {
    public static final gl1 INSTANCE = new gl1();
    public static final wz9 descriptor = new wz9("kotlin.Char", PrimitiveKinds.CHAR);

    @Override
    public final a7b getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(jo3 encoder, Object obj) {
        encoder.encodeChar((Character) obj);
    }

    @Override
    public final Object deserialize(fl2 decoder) {
        return decoder.decodeChar();
    }
}
