/*
 * Value encoder exposed as the shared INSTANCE. Loading the class creates the "clsId" field key.
 */
package unnamed;

public final class ClsIdSerializer implements ValueEncoder {
    public static final ClsIdSerializer INSTANCE = new ClsIdSerializer();

    static {
        FieldKey.named("clsId");
    }

    /**
     * Every path throws: a null value raises NullPointerException, and any other value a
     * ClassCastException.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
