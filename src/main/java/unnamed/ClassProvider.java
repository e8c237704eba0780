package unnamed;

/**
 * Pairs a class with its SizeConverter, and both are fixed at construction.
 */
public final class ClassProvider {

   public final Class type;
   public final SizeConverter factory;

   public ClassProvider(Class type, SizeConverter factory) {
      this.type = type;
      this.factory = factory;
   }
}
