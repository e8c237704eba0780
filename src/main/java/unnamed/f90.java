/*
 * Singleton encoder that calls md4.c with "clientMetrics" at class load. encode always throws:
 * NullPointerException for a null value and ClassCastException for any other value.
 */
package unnamed;

public final class f90 implements k99 {
   public static final f90 a = new f90();

   static {
      md4.c("clientMetrics");
   }

   @Override
   public final void encode(Object value, Object context) {
      if (value == null) {
         l99 encoderContext = (l99)context;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }
}
