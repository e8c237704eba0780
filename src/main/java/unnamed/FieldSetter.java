/*
 * Reflective setter that writes the first call argument into a Field on a fixed target object and
 * returns Unit.
 */
package unnamed;

import java.lang.reflect.Field;
import kotlin.Unit;

public final class FieldSetter extends ReflectiveMemberCaller implements CallableMethod {

   public final Object target;

   public FieldSetter(Field field, boolean isStatic, Object target) {
      super(field, isStatic, false);
      this.target = target;
   }

   @Override
   public final Object call(Object[] args) throws IllegalAccessException {
      // After the arguments are checked, the first one is written with Field.set, which ignores
      // the target object when the field is static.
      this.validateArgs(args);
      ((Field)this.state).set(this.target, ReferenceReleasedException.firstElement(args));
      return Unit.INSTANCE;
   }

}
