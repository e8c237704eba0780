/*
 * Lazily computes one of two values for a reflected type, chosen by index. Index 0 wraps the Java
 * type from the type provider; any other index converts the stored type through the source.
 */
package unnamed;

import java.lang.reflect.Type;
import kotlin.jvm.functions.Function0;

public final class ReflectTypeLambda extends LambdaBase implements Function0 {
   public final int index;
   public final ReflectedType source;

   public ReflectTypeLambda(ReflectedType source, int index) {
      super(0);
      this.index = index;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      int index = this.index;
      ReflectedType source = this.source;
      switch(index) {
      case 0: {
         SoftLazyValue typeProvider = source.javaTypeProvider;
         Type type;
         // A missing provider leaves the type null, which the check below turns into a
         // NullPointerException.
         if(typeProvider != null) {
            type = (Type) typeProvider.invoke();
         } else {
            type = null;
         }
         // fails fast when no Java type is available
         type.getClass();
         return JavaTypeUtils.wrap(type);
      }
      default:
         return source.convert(source.type);
      }
   }
}
