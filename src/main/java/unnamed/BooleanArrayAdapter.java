/*
 * Converts between boolean[] values and an element encoder or decoder. Encoding walks the array by
 * index. Decoding appends each element to a BooleanListBuilder, which toBuilder can seed from an
 * existing array. The getClass calls act as null checks that throw NullPointerException.
 */
package unnamed;

public final class BooleanArrayAdapter extends PrimitiveArrayAdapter {

    public static final BooleanArrayAdapter INSTANCE = new BooleanArrayAdapter(BooleanSchema.INSTANCE);

    @Override
    public final int getSize(Object obj) {
        boolean[] array = (boolean[]) obj;
        array.getClass();
        return array.length;
    }

    @Override
    public final void writeValues(ElementEncoder encoder, Object obj, int size) {
        boolean[] array = (boolean[]) obj;
        encoder.getClass();
        array.getClass();
        // Only the first size elements are encoded, each with its index, so size must not exceed
        // the array length.
        for (int i = 0; i < size; i++) {
            boolean element = array[i];
            encoder.encodeBooleanElement(descriptor, i, element);
        }
    }

    @Override
    public final void writeElement(ElementDecoder decoder, int i, Object obj) {
        BooleanListBuilder booleanListBuilder = (BooleanListBuilder) obj;
        booleanListBuilder.getClass();
        boolean elementValue = decoder.decodeBooleanElement(descriptor, i);
        // Space is ensured before writing so that buffer[position] is in range; with position 3
        // the value lands at index 3 and position becomes 4.
        BuilderChecks.ensureSpace(booleanListBuilder);
        boolean[] buffer = booleanListBuilder.buffer;
        int nextIndex = booleanListBuilder.position;
        booleanListBuilder.position = nextIndex + 1;
        buffer[nextIndex] = elementValue;
    }

    @Override
    public final Object toBuilder(Object obj) {
        boolean[] array = (boolean[]) obj;
        array.getClass();
        BooleanListBuilder builder = new BooleanListBuilder();
        builder.buffer = array;
        // Position starts at the array length so that later decoded elements are appended after
        // the existing ones.
        builder.position = array.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object emptyArray() {
        return new boolean[0];
    }

    public BooleanArrayAdapter(SchemaDescriptor delegate) {
        super(delegate);
    }
}
