/*
 * Contract for a reflectively invoked member: call it with an argument array, and report its
 * return type, parameters and underlying Member.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface ReflectCallable {
   Object call(Object[] args) throws IllegalAccessException, InvocationTargetException, InstantiationException;

   Type getReturnType();

   List getParameters();

   Member getMember();
}
