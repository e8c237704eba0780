/*
 * Base for methods called by reflection to read or write JSON with Moshi. The constructor resolves
 * the target type and records the method and the parameter index where adapter parameters start.
 * resolveParameters fills one adapter slot per parameter from that index on, and invokeWith calls
 * the method with a value followed by those adapters. fromJson and toJson are meant to be
 * overridden; the base versions throw AssertionError.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Set;

public abstract class MethodParameterHandler {
   public final Object target;
   public final Method method;
   public final int parameterStart;
   public final d56[] parameters;
   public final boolean nullable;
   public final Type resolvedType;
   public final Set qualifiers;

   public MethodParameterHandler(Type type, Set qualifiers, Object target, Method method, int parameterCount, int parameterStart, boolean nullable) {
      this.resolvedType = o3d.a(type);
      this.qualifiers = qualifiers;
      this.target = target;
      this.method = method;
      this.parameterStart = parameterStart;
      // One slot per parameter from parameterStart on; for example, 3 parameters with
      // parameterStart 1 gives 2 slots. A count below parameterStart throws
      // NegativeArraySizeException.
      this.parameters = new d56[parameterCount - parameterStart];
      this.nullable = nullable;
   }

   public void resolveParameters(Moshi2 moshi, MoshiAdapterFactoryReference context) {
      d56[] parameters = this.parameters;
      if (parameters.length > 0) {
         Method method = this.method;
         Type[] genericParameterTypes = method.getGenericParameterTypes();
         Annotation[][] parameterAnnotations = method.getParameterAnnotations();
         int length = genericParameterTypes.length;
         int parameterStart = this.parameterStart;

         for(int i = parameterStart; i < length; ++i) {
            // Each parameter from parameterStart on must be a parameterized type, otherwise the
            // cast throws. Its first type argument is the type whose adapter is looked up.
            Type type = ((ParameterizedType)genericParameterTypes[i]).getActualTypeArguments()[0];
            Set qualifiers = o3d.f(parameterAnnotations[i]);
            // When ve9.y holds for the handler's type and this parameter's type, and the qualifier
            // sets are equal, the adapter comes from moshi.c with context. Any other parameter
            // uses moshi.b.
            parameters[i - parameterStart] = ve9.y(this.resolvedType, type) && this.qualifiers.equals(qualifiers) ? moshi.c(context, type, qualifiers) : moshi.b(type, qualifiers, null);
         }
      }
   }

   public Object fromJson(i76 reader) throws InvocationTargetException {
      throw new AssertionError();
   }

   public final Object invokeWith(Object arg) throws InvocationTargetException {
      // The array is the passed value followed by the resolved adapters in order. It matches the
      // method's parameter count only when parameterStart is 1.
      Object[] args = new Object[this.parameters.length + 1];
      args[0] = arg;
      System.arraycopy(this.parameters, 0, args, 1, this.parameters.length);

      try {
         // An InvocationTargetException from the method reaches the caller. An
         // IllegalAccessException goes to qtd.b, and null is returned if that call returns.
         return this.method.invoke(this.target, args);
      } catch (IllegalAccessException e) {
         qtd.b();
         return null;
      }
   }

   public void toJson(JsonWriter2 writer, Object value) throws InvocationTargetException {
      throw new AssertionError();
   }
}
