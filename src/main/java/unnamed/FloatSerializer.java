/*
 * Singleton serializer for float values. serialize writes through Encoder.encodeFloat, deserialize
 * returns whatever decoder.p() returns, and the descriptor is named kotlin.Float.
 */
package unnamed;

public final class FloatSerializer implements PayloadSerializer {
   public static final FloatSerializer INSTANCE;
   public static final PrimitiveSerialDescriptor descriptor;

   static {
      FloatSerializer instance = new FloatSerializer();
      INSTANCE = instance;
      descriptor = new PrimitiveSerialDescriptor("kotlin.Float", PrimitiveKinds.FLOAT);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      return decoder.p();
   }

   @Override
   public final SerialDescriptorType getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // Any Number is narrowed with floatValue, so a Double 2.5 is written as 2.5f; a value that
      // is not a Number throws ClassCastException.
      encoder.encodeFloat(((Number)value).floatValue());
   }
}
