/*
 * Singleton gd6 whose descriptor is named "kotlin.UInt". deserialize wraps the int from
 * decoder.k(descriptor).j() in etc, and serialize passes field a of etc to
 * encoder.i(descriptor).D.
 */
package unnamed;

public final class UIntSerializer implements gd6 {
    public static final UIntSerializer INSTANCE = new UIntSerializer();
    public static final rv5 descriptor = ht5.h(hy5.a, "kotlin.UInt");

    @Override
    public final Object deserialize(fl2 decoder) {
        int value = decoder.k(descriptor).j();
        return new etc(value);
    }

    @Override
    public final a7b getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(jo3 encoder, Object obj) {
        encoder.i(descriptor).D(((etc) obj).a);
    }
}
