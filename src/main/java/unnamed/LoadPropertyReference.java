/*
 * Callable reference to MemberLoader.loadProperty. Invoking it with a loader and a property proto
 * calls that method. The overridden getters supply the owner class, name and JVM signature that
 * Kotlin reflection reports for the reference.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KDeclarationContainer;

public final class LoadPropertyReference extends FunctionReference implements Function2 {
   /**
    * Shared instance. Arity 2 counts the receiver plus the proto argument.
    */
   public static final LoadPropertyReference instance = new LoadPropertyReference(2);

   public LoadPropertyReference(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object receiver, Object property) {
      MemberLoader loader = (MemberLoader)receiver;
      PropertyProto proto = (PropertyProto)property;
      return loader.loadProperty(proto);
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return ReflectionSupport.factory.classFor(MemberLoader.class);
   }

   @Override
   public final String getName() {
      return "loadProperty";
   }

   @Override
   public final String getSignature() {
      return "loadProperty(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Property;)Lorg/jetbrains/kotlin/descriptors/PropertyDescriptor;";
   }
}
