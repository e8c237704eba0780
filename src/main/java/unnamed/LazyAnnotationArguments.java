/*
 * Supplies an annotation's value arguments as a lazily computed Map. The constructor wraps
 * ExecutorProvider2.NO_VALUE in a LazyValue backed by the resolve context's storage.
 * getAllValueArguments then reads that value through AnalyticsLogger.getValue, passing the single
 * descriptor built in the static block.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class LazyAnnotationArguments extends AnnotationArgumentsBase {
   public static final PropertyDescriptor[] properties;
   public final LazyValue allValueArgumentsLazy;

   static {
      ra6 ownerClass = nja.a.b(LazyAnnotationArguments.class);
      // The only entry, named and signed like getAllValueArguments.
      properties = new PropertyDescriptor[]{nja.a.g(new PropertyReference1Impl(ownerClass, "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};
   }

   public LazyAnnotationArguments(AnnotationSource annotation, ResolveContext context) {
      super(context, annotation, TypeConstants.ANNOTATION_NAME);
      ValueStorage storage = ((ResolveComponents) context.components).storage;
      ExecutorProvider2 initializer = ExecutorProvider2.NO_VALUE;
      this.allValueArgumentsLazy = new LazyValue(storage, initializer);
   }

   @Override
   public final Map getAllValueArguments() {
      PropertyDescriptor property = properties[0];
      return (Map) AnalyticsLogger.getValue(this.allValueArgumentsLazy, property);
   }
}
