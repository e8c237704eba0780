/*
 * Stateless singleton serializer for Kotlin Short values, with a descriptor named kotlin.Short.
 */
package unnamed;

public final class rdb implements gd6 {
    public static final rdb a = new rdb();
    public static final wz9 b = new wz9("kotlin.Short", tz9.s);

    @Override
    public final Object deserialize(fl2 decoder) {
        return decoder.o();
    }

    @Override
    public final a7b getDescriptor() {
        return b;
    }

    @Override
    public final void serialize(jo3 encoder, Object value) {
        // Any Number is narrowed with shortValue, so an Integer 70000 is written as 4464.
        encoder.w(((Number) value).shortValue());
    }
}
