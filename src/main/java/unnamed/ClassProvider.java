/*
 * Immutable pair of a Class and a Compose Density stored as factory, with no behaviour of its own.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public final class ClassProvider {

   public final Class type;
   public final Density factory;

   public ClassProvider(Class type, Density factory) {
      this.type = type;
      this.factory = factory;
   }
}
