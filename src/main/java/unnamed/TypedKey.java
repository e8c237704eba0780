package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Immutable triple. The converter has no getter and is read from the field.
 */
public final class TypedKey implements KeyTypeProvider {
   public final nx4 key;
   public final nx4 type;
   public final ComposableLambda converter;

   public TypedKey(nx4 key, nx4 type, ComposableLambda converter) {
      this.key = key;
      this.type = type;
      this.converter = converter;
   }

   @Override
   public final nx4 getKey() {
      return this.key;
   }

   @Override
   public final nx4 getType() {
      return this.type;
   }
}
