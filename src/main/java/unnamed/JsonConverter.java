/*
 * Converts values to and from JSON text using a serializer's descriptor. One converter holds its
 * settings, a type adapter set and a schema cache that every call on it shares, and DEFAULT pairs
 * one fixed settings set with the default adapters. Decoding runs a streaming decoder over a text
 * lexer, and encoding writes into a character buffer, preferably one borrowed from a shared pool.
 */
package unnamed;

public abstract class JsonConverter {
   public static final DefaultJsonConverter DEFAULT = new DefaultJsonConverter(new JsonSettings(false, false, false, true, "    ", "type", true, DiscriminatorMode.POLYMORPHIC), Adapters.DEFAULT);
   public final SchemaCache cache;
   public final JsonSettings options;
   public final MultiRoleAdapter typeFactory;

   public JsonConverter(JsonSettings options, MultiRoleAdapter typeFactory) {
      this.options = options;
      this.typeFactory = typeFactory;
      this.cache = new SchemaCache(0);
   }

   public final Object fromJson(PayloadSerializer serializer, String json) {
      TextLexer lexer = new TextLexer(json);
      Object result = new StreamingDecoder(this, StructureMode.OBJ, lexer, serializer.getDescriptor()).decode(serializer);
      // Token 10 marks the end of the input.
      if (lexer.nextToken() != 10) {
         // When input remains after decoding, the error names the character just before the
         // lexer's position.
         TextLexer.fail(lexer, "Expected EOF after parsing, but had " + json.charAt(lexer.position - 1) + " instead", 0, null, 6);
         throw null;
      }
      return result;
   }

   public final String toJson(PayloadSerializer serializer, Object value) {
      CharBufferWriter writer = new CharBufferWriter(6, false);
      CharBufferPool pool = CharBufferPool.INSTANCE;
      char[] buffer;
      // Reuse a pooled buffer when one is available.
      synchronized (pool) {
         BufferDeque arrays = pool.arrays;
         boolean empty = arrays.isEmpty();
         buffer = null;
         char[] pooled = (char[]) (empty ? null : arrays.removeLast());
         if (pooled != null) {
            // The pool tracks its total pooled characters, so the length of a taken buffer is
            // subtracted.
            pool.charsTotal -= pooled.length;
            buffer = pooled;
         }
      }
      // Without a pooled buffer, a fresh 128-character array is used.
      writer.buffer = buffer == null ? new char[128] : buffer;

      try {
         StructureMode mode = StructureMode.OBJ;
         StructureEncoder[] encoders = new StructureEncoder[StructureMode.ENTRIES.getSize()];
         OutputComposer composer = new OutputComposer(writer, 3);
         new StreamingEncoder(composer, this, mode, encoders).encode(serializer, value);
         return writer.toString();
      } finally {
         // Runs even when encoding throws.
         writer.release();
      }
   }
}
