/*
 * Turns a reflected method into one direction of a Moshi adapter, with kind choosing which. Kind 1
 * reads by invoking the method with the reader, and kind 0 writes by invoking it with the writer
 * and the value. Every other combination of kind and direction defers to the parent class.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;
import com.squareup.moshi.JsonReader;

public final class ReflectiveMethodAdapter extends MethodParameterHandler {
    public final int kind;

    public ReflectiveMethodAdapter(final Type type, final Set annotations, final Object target, final Method method, final int arity, final int skipTrailingArgCount, final boolean isSuspend, int i) {
        super(type, annotations, target, method, arity, skipTrailingArgCount, isSuspend);
        this.kind = i;
    }

    @Override
    public Object fromJson(JsonReader jsonReader) throws InvocationTargetException {
        switch (this.kind) {
            case 1:
                return invokeWith(jsonReader);
            default:
                return super.fromJson(jsonReader);
        }
    }

    @Override
    public void toJson(final JsonWriter2 jsonWriter, Object value) throws InvocationTargetException {
        switch (this.kind) {
            case 0:

                int count;
                // Arguments go in as writer, value, then each stored parameter. For example, with
                // two stored parameters the method gets four arguments in that order.
                final Object[] objects = new Object[(count = this.parameters.length) + 2];
                objects[0] = jsonWriter;
                objects[1] = value;
                System.arraycopy(this.parameters, 0, objects, 2, count);
                try {
                    this.method.invoke(this.target, objects);
                    return;
                }
                catch (IllegalAccessException ex) {
                    // An access failure is handed to unreachable. An exception thrown inside the
                    // method propagates as InvocationTargetException.
                    ThrowHelper.unreachable();
                    return;
                }

            default:
                super.toJson((JsonWriter2) jsonWriter, (Object) value);
                return;

        }
    }
}
