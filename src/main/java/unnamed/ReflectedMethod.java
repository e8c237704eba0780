/*
 * Adapts a java.lang.reflect.Method to the zia/v36 types, exposing the method along with wrappers
 * for its return type, value parameters and type parameters. Each getter reads the reflection data
 * again when it is called.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.List;

public final class ReflectedMethod extends zia implements v36 {
  public final Method method;

  public ReflectedMethod(Method method) {
    super();
    // getClass() throws NullPointerException when method is null, so construction fails straight
    // away.
    method.getClass();
    this.method = method;
  }

  @Override
  public final Member b() {
    return this.method;
  }

  /**
   * Picks a wrapper by the kind of generic return type: a primitive class gives cja, an array
   * class or GenericArrayType gives lia, a WildcardType gives hja, and anything else gives tia.
   * For example, int yields cja, String[] yields lia and List<String> yields tia.
   */
  public final eja getReturnType() {
    Type genericReturnType = this.method.getGenericReturnType();
    genericReturnType.getClass();
    boolean isClass = genericReturnType instanceof Class;
    if (isClass) {
      Class type = (Class) genericReturnType;
      if (type.isPrimitive()) {
        return new cja(type);
      }
    }
    if (!(genericReturnType instanceof GenericArrayType) && (!isClass || !((Class) genericReturnType).isArray())) {
      if (genericReturnType instanceof WildcardType) {
        return new hja((WildcardType) genericReturnType);
      }
      return new tia(genericReturnType);
    }
    return new lia(genericReturnType);
  }

  public final List getValueParameters() {
    Type[] genericParameterTypes = this.method.getGenericParameterTypes();
    genericParameterTypes.getClass();
    Annotation[][] parameterAnnotations = this.method.getParameterAnnotations();
    parameterAnnotations.getClass();
    // The generic types, annotations and varargs flag are passed together to the inherited d,
    // which builds the parameter list.
    return d(genericParameterTypes, parameterAnnotations, this.method.isVarArgs());
  }

  @Override
  public final ArrayList getTypeParameters() {
    TypeVariable<Method>[] typeParameters = this.method.getTypeParameters();
    typeParameters.getClass();
    // The list is sized to the declared count. Each TypeVariable is wrapped in fja in declaration
    // order, so a method without type parameters yields an empty list.
    ArrayList arrayList = new ArrayList<>(typeParameters.length);

    for (TypeVariable<Method> typeVariable : typeParameters) {
      arrayList.add(new fja(typeVariable));
    }

    return arrayList;
  }
}
