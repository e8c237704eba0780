/*
 * Builds an adapter by taking the registry context's type with nullability set to true, raising
 * through ExceptionFactory if that yields null.
 */
package unnamed;

public final class ResultResolver extends ValueHolder2 {
   @Override
   public RequestParams createAdapter(TrackRegistry registry) {
      registry.getClass();
      wfb annotatedType = registry.getContext().getType().withNullability(true);
      if (annotatedType == null) {
         ExceptionFactory.throwNullParameter(49);
         throw null;
      }
      return annotatedType;
   }

   public ResultResolver(Object data) {
      super(data);
   }
}
