/*
 * Encodes and decodes a byte-array value one byte per element. sizeOf reports the array length,
 * and writeElements emits each byte as a child of the descriptor. readElement appends decoded
 * bytes to a growable buffer, which toBuilder can seed from an existing value.
 */
package unnamed;

public final class ByteStringCodec extends FieldCodec {
   public static final ByteStringCodec DEFAULT = new ByteStringCodec(ByteStringTypes.BYTES);

   public ByteStringCodec(PayloadSerializer format) {
      super(format);
   }

   @Override
   public final int sizeOf(Object value) {
      ByteArrayValue byteArray = (ByteArrayValue) value;
      return byteArray.data.length;
   }

   @Override
   public final void readElement(ElementReader reader, int index, Object collection) {
      GrowableByteArray collection2 = (GrowableByteArray) collection;
      collection2.getClass();
      byte value = reader.readChild(this.descriptor, index).readByte();
      GrowableArrays.ensureCapacity(collection2);
      collection2.buffer[collection2.position++] = value;
   }

   @Override
   public final Object toBuilder(Object value) {
      byte[] data = ((ByteArrayValue) value).data;
      GrowableByteArray builder = new GrowableByteArray();
      // The builder starts on the value's own array rather than a copy, with position at its end
      // so later reads append after the existing bytes.
      builder.buffer = data;
      builder.position = data.length;
      builder.ensureCapacity(10);
      return builder;
   }

   @Override
   public final Object newEmptyValue() {
      byte[] empty = new byte[0];
      return new ByteArrayValue(empty);
   }

   @Override
   public final void writeElements(ElementWriter builder, Object value, int count) {
      byte[] data = ((ByteArrayValue) value).data;
      builder.getClass();

      // count is used as given, so a count above data.length raises
      // ArrayIndexOutOfBoundsException.
      for (int i = 0; i < count; ++i) {
         builder.writeChild(this.descriptor, i).writeByte(data[i]);
      }

   }
}
