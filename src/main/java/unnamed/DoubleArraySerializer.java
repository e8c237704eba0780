/*
 * Serializes double arrays element by element through the descriptor inherited from
 * ArraySerializerBase, with DoubleValueSerializer for single values. Decoding appends each value
 * to a growable DoubleArrayBuffer, and encoding writes the first i values of an array.
 */
package unnamed;

public final class DoubleArraySerializer extends ArraySerializerBase {

    public static final DoubleArraySerializer INSTANCE = new DoubleArraySerializer(DoubleValueSerializer.INSTANCE);

    public DoubleArraySerializer(PayloadSerializer paymentSerializer) {
        super(paymentSerializer);
    }


    /**
     * The element count that the base class passes on as the count for writeContent.
     */
    @Override
    public final int sizeOf(Object obj) {
        double[] dArr = (double[]) obj;
        dArr.getClass();
        return dArr.length;
    }

    @Override
    public final void writeElement(ElementDecoder payloadReader, int i, Object obj) {
        DoubleArrayBuffer doubleArrayBuffer = (DoubleArrayBuffer) obj;
        doubleArrayBuffer.getClass();
        double value = payloadReader.readDouble(descriptor, i);
        ArrayBuilderSupport.ensureRoom(doubleArrayBuffer);
        double[] dArr = doubleArrayBuffer.values;
        int i2 = doubleArrayBuffer.size;
        doubleArrayBuffer.size = i2 + 1;
        dArr[i2] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        double[] dArr = (double[]) obj;
        dArr.getClass();
        DoubleArrayBuffer doubleArrayBuffer = new DoubleArrayBuffer();
        doubleArrayBuffer.values = dArr;
        doubleArrayBuffer.size = dArr.length;
        doubleArrayBuffer.ensureCapacity(10);
        return doubleArrayBuffer;
    }

    @Override
    public final Object empty() {
        return new double[0];
    }

    @Override
    public final void writeContent(ElementEncoder encodable, Object obj, int i) {
        double[] forHuman = (double[]) obj;
        encodable.getClass();
        forHuman.getClass();
        for (int i2 = 0; i2 < i; i2++) {
            encodable.writeDouble(descriptor, i2, forHuman[i2]);
        }
    }
}
