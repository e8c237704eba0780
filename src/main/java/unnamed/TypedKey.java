/*
 * Immutable holder for a key function and a type function, both returned by the KeyTypeProvider
 * getters. The composable converter is reachable only through its public field.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function1;

public final class TypedKey implements KeyTypeProvider {
   public final Function1 key;
   public final Function1 type;
   public final ComposableLambda converter;

   public TypedKey(Function1 key, Function1 type, ComposableLambda converter) {
      this.key = key;
      this.type = type;
      this.converter = converter;
   }

   @Override
   public final Function1 getKey() {
      return this.key;
   }

   @Override
   public final Function1 getType() {
      return this.type;
   }
}
