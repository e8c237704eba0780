/*
 * Base descriptor for a reflected Method that keeps its parameter list and its return class from
 * construction. getMember always returns null, and getReturnType returns the stored class.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

public abstract class MethodDescriptor implements ReflectCallable {
   public final Method method;
   public final List parameters;
   public final Class returnClass;

   /**
    * Keeps the caller's list reference directly.
    */
   public MethodDescriptor(Method method, List list) {
      this.method = method;
      this.parameters = list;
      Class returnType = method.getReturnType();
      returnType.getClass();
      this.returnClass = returnType;
   }

   @Override
   public final List getParameters() {
      return this.parameters;
   }

   @Override
   public final Member getMember() {
      return null;
   }

   @Override
   public final Type getReturnType() {
      return this.returnClass;
   }
}
