/*
 * Reads a property's accessor method and value type from receiver by reflection, calling its
 * getAccessor and getType methods. Both lookups share one Method pair cached in
 * JvmCaches.recordComponentMethods, filled from the receiver's class on first use. If either
 * method is missing, both are cached as null, and each later lookup fails with NoSuchMethodError.
 * Any exception, checked or not, is rethrown unchanged.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;

public final class MethodPropertyAccessor extends PropertyAccessorBase {
    public final Object receiver;

    public MethodPropertyAccessor(Object obj) {
        super();
        this.receiver = obj;
    }

    @Override
    public final Member getGetter() {
        try {
            Object receiver = this.receiver;
            ValuePair methods = JvmCaches.recordComponentMethods;
            Method accessor = null;
            // Look up getType/getAccessor once and cache them
            if (methods == null) {
                Class type = receiver.getClass();
                try {
                    methods = new ValuePair(type.getMethod("getType", null), type.getMethod("getAccessor", null), 8);
                } catch (NoSuchMethodException e) {
                    methods = new ValuePair(null, null, 8);
                }
                // The cache is not keyed by class, so every later call by any instance reuses the
                // methods found on this first receiver's class.
                JvmCaches.recordComponentMethods = methods;
            }
            Method getAccessor = (Method) methods.second;
            if (getAccessor != null) {
                // A null argument array calls the no-argument method.
                Object result = getAccessor.invoke(receiver, null);
                accessor = (Method) result;
            }
            if (accessor == null) {
                // Thrown both when the method was not found and when the call returned null.
                throw new NoSuchMethodError("Can't find `getAccessor` method");
            }
            return accessor;
        } catch (Throwable th) {
            // Checked reflection exceptions leave through rethrowUnchecked without being wrapped.
            throw rethrowUnchecked(th);
        }
    }

    public final ValueType getValueType() {
        try {
            Object receiver = this.receiver;
            ValuePair methods = JvmCaches.recordComponentMethods;
            Class valueClass = null;
            // Look up getType/getAccessor once and cache them
            if (methods == null) {
                Class type = receiver.getClass();
                try {
                    methods = new ValuePair(type.getMethod("getType", null), type.getMethod("getAccessor", null), 8);
                } catch (NoSuchMethodException e) {
                    methods = new ValuePair(null, null, 8);
                }
                JvmCaches.recordComponentMethods = methods;
            }
            Method getType = (Method) methods.first;
            if (getType != null) {
                Object result = getType.invoke(receiver, null);
                valueClass = (Class) result;
            }
            if (valueClass == null) {
                throw new NoSuchMethodError("Can't find `getType` method");
            }
            // The Class returned by getType is wrapped as a ClassValueType.
            return new ClassValueType(valueClass);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
