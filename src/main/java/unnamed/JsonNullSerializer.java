/*
 * Serializer for the JSON null value: encoding always writes null, and decoding accepts only a
 * null mark and yields the JsonNull singleton. A single shared instance and its descriptor are
 * built at class load.
 */
package unnamed;

public final class JsonNullSerializer implements PayloadSerializer {

   public static final JsonNullSerializer instance;
   public static final BuiltDescriptor descriptor;

   static {
      JsonNullSerializer serializer = new JsonNullSerializer();
      instance = serializer;
      descriptor = DescriptorBuilders.buildDescriptor("kotlinx.serialization.json.JsonNull", DescriptorKind.ENUM, new FunctionDescriptor[0]);
   }

   @Override
   public Object deserialize(Decoder decoder) {
      MathUtils.verifyDecoder(decoder);
      // A true decodeNotNullMark means a non-null value follows, which is rejected as a format
      // error.
      if(decoder.decodeNotNullMark()) {
         throw new JsonFormatException("Expected \'null\' literal");
      } else {
         return JsonNull.INSTANCE;
      }
   }

   @Override
   public FunctionDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      MathUtils.verifyEncoder(encoder);
      encoder.encodeNull();
   }
}
