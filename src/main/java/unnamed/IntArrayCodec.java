/*
 * Codec for int[] values on top of ArrayCodec. Decoding appends each read int to an ArrayBuilder,
 * and encoding writes the first n elements in index order.
 */
package unnamed;

public final class IntArrayCodec extends ArrayCodec {
    /**
     * Shared instance built on InlineClassDescriptor.INSTANCE.
     */
    public static final IntArrayCodec instance = new IntArrayCodec(InlineClassDescriptor.INSTANCE);

    public IntArrayCodec(Descriptor descriptor) {
        super(descriptor);
    }

    @Override
    public final void writeElement(Reader reader, int i, Object obj) {
        ArrayBuilder arrayBuilder = (ArrayBuilder) obj;
        int l = reader.readInt(this.descriptor, i);
        // Room is ensured before the index is taken, so buffer[position] stays in range; position
        // then moves up by one.
        BuilderChecks.ensureRoom(arrayBuilder);
        int i2 = arrayBuilder.position;
        arrayBuilder.position = i2 + 1;
        arrayBuilder.buffer[i2] = l;
    }

    @Override
    public final Object builderFrom(Object obj) {
        int[] iArr = (int[]) obj;
        ArrayBuilder arrayBuilder = new ArrayBuilder();
        arrayBuilder.buffer = iArr;
        // position starts at the array's end so new elements append after the existing ones.
        arrayBuilder.position = iArr.length;
        arrayBuilder.ensureCapacity(10);
        return arrayBuilder;
    }

    @Override
    public final Object newEmpty() {
        return new int[0];
    }

    @Override
    public final int sizeOf(Object obj) {
        int[] iArr = (int[]) obj;
        return iArr.length;
    }

    @Override
    public final void writeTo(Writer writer, Object obj, int i) {
        int[] iArr = (int[]) obj;
        // Writes only the first i elements, so i must not exceed the array length.
        for (int i2 = 0; i2 < i; i2++) {
            writer.writeInt(i2, iArr[i2], this.descriptor);
        }
    }
}
