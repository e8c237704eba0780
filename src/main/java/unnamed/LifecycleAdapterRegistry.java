/*
 * Works out and caches, for each observer class, how its lifecycle callbacks are dispatched.
 * getAdapterType tries a matching *_LifecycleAdapter class first and falls back to scanning for
 * EventAnnotation methods or inheriting adapter constructors from EventObserver supertypes. It
 * returns 1 or 2, or 0 when an adapter class exists without a matching constructor. The
 * constructor lists stored in callbackMap are later passed to invokeConstructor to build adapters.
 */
package unnamed;

import androidx.lifecycle.GeneratedAdapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class LifecycleAdapterRegistry {
    /**
     * Class-to-result cache shared by every call; values are the Integer types 1 or 2.
     */
    public static final HashMap adapterTypeCache = new HashMap();
    /**
     * Maps a type-2 class to the list of adapter constructors gathered for it, either its own
     * adapter or those inherited from supertypes.
     */
    public static final HashMap callbackMap;

    static {
        callbackMap = new HashMap();
    }

    /**
     * Reflective construction errors are wrapped unchecked, so callers see a RuntimeException with
     * the original cause.
     */
    public static GeneratedAdapter invokeConstructor(
            Constructor constructor0,
            EventObserver observer) {
        try {
            return (GeneratedAdapter) constructor0.newInstance(observer);
        } catch (IllegalAccessException illegalAccessException) {
            throw new RuntimeException(illegalAccessException);
        } catch (InstantiationException instantiationException) {
            throw new RuntimeException(instantiationException);
        } catch (InvocationTargetException invocationTargetException) {
            throw new RuntimeException(invocationTargetException);
        }
    }

    public static int getAdapterType(Class<?> klass) {
        HashMap adapterTypes = LifecycleAdapterRegistry.adapterTypeCache;
        Integer localAdapterType = (Integer) adapterTypes.get(klass);
        if (localAdapterType != null) {
            return localAdapterType;
        }

        // A null canonical name, as for an anonymous or local class, is cached as type 1 without
        // any adapter lookup.
        String adapterName = klass.getCanonicalName();
        int resolvedType = 1;
        if (adapterName == null) {
            adapterTypes.put(klass, 1);
            return resolvedType;
        }
        else {
            Constructor<?> constructor = null;
            try{
                // Example: for a.b.Outer.Inner the package prefix is cut to give Outer.Inner, the
                // dots become underscores, and the class looked up is
                // a.b.Outer_Inner_LifecycleAdapter.
                String fullClass = klass.getCanonicalName();
                final String pkg = klass.getPackage() != null ? klass.getPackage().getName() : "";
                if (!pkg.isEmpty()) {
                    fullClass = fullClass.substring(pkg.length() + 1);
                }
                String adapterClassName = StringExtensions.replace(fullClass, ".", "_")
                        + "_LifecycleAdapter";
                final String qualified = pkg.isEmpty()? adapterClassName: pkg + "." + adapterClassName;
                Class<?> adapterClass = Class.forName(qualified);
                // The adapter must declare a constructor that takes the observed class itself.
                constructor = adapterClass.getDeclaredConstructor(klass);
                if (!constructor.isAccessible()) {
                    constructor.setAccessible(true);
                }
            }catch (ClassNotFoundException localClassNotFoundException) {
                constructor = null;
            }catch (NoSuchMethodException localNoSuchMethodException){
                ErrorReporter.report(localNoSuchMethodException);
                // Returns 0 without caching, so a later call for the same class repeats the
                // lookup.
                return 0;
            }

            HashMap classesToCallCallbacks = callbackMap;
            if (constructor != null)
            {
                // A generated adapter gives the class a one-element constructor list and type 2.
                classesToCallCallbacks.put(klass, ListUtils.listOf(constructor));
                resolvedType = 2;
            }
            else {
                CallbackInfoCache info = CallbackInfoCache.INSTANCE;
                HashMap hasLifecycleMethods = info.hasLifecycleMethods;
                Boolean hasLifecycleMethodsAux = (Boolean) hasLifecycleMethods.get(klass);

                boolean hasLifecycleAnnotations;
                // hasLifecycleMethods caches only negative results here; a positive result is
                // recorded through storeMethods.
                if(hasLifecycleMethodsAux == null) {
                    Method[] methods = null;
                    try {
                        methods = klass.getDeclaredMethods();
                    } catch (NoClassDefFoundError localNoClassDefFoundError) {
                        throw new IllegalArgumentException(
                                "The observer class has some methods that use newer APIs "
                                        + "which are not available in the current OS version. "
                                        + "Lifecycles cannot access even other methods "
                                        + "so you should make sure that your observer classes "
                                        + "only access framework classes that are available "
                                        + "in your min API level OR use lifecycle:compiler annotation processor.",
                                localNoClassDefFoundError);
                    }

                    hasLifecycleAnnotations = false;
                    // The first method carrying EventAnnotation is enough, and the scan stops
                    // there.
                    for (Method methodAux : methods) {
                        EventAnnotation annotation = (EventAnnotation) methodAux.getAnnotation(EventAnnotation.class);
                        if (annotation != null) {
                            info.storeMethods(klass, methods);
                            hasLifecycleAnnotations = true;
                            break;
                        }
                    }

                    if (!hasLifecycleAnnotations) {
                        hasLifecycleMethods.put(klass, false);
                    }
                }
                else {
                    hasLifecycleAnnotations = (boolean)hasLifecycleMethodsAux;
                }


                // A class with annotated methods skips supertype merging and keeps type 1.
                if (!hasLifecycleAnnotations) {
                    Class<?> superclass = klass.getSuperclass();
                    List<Constructor<? extends EventObserver>> adapterConstructors = null;
                    if (superclass != null && EventObserver.class.isAssignableFrom(superclass)) {
                        // A type-1 superclass makes this class type 1 too; the recursive call also
                        // fills caches for the superclass.
                        if (getAdapterType(superclass) == 1) {
                            adapterTypes.put(klass, 1);
                            return resolvedType;
                        }
                        Collection<Constructor<? extends EventObserver>> objCollection = (Collection<Constructor<? extends EventObserver>>) classesToCallCallbacks.get(superclass);
                        // The getClass call throws NullPointerException if the supertype has no
                        // stored constructor list.
                        objCollection.getClass();
                        adapterConstructors = new ArrayList<>(objCollection);
                    }
                    ArrayLikeIterator arrayIteratorAux
                            = ArrayIterators.iteratorOf(klass.getInterfaces());
                    while (arrayIteratorAux.hasNext()) {
                        Class<?> interfaze = (Class<?>) arrayIteratorAux.next();
                        if (interfaze != null && EventObserver.class.isAssignableFrom(interfaze)) {
                            // Any interface that resolves to type 1 settles this class as type 1,
                            // even after constructors were gathered from the superclass.
                            if (getAdapterType(interfaze) == 1) {
                                adapterTypes.put(klass, 1);
                                return 1;
                            }
                            if (adapterConstructors == null) {
                                adapterConstructors = new ArrayList<>();
                            }
                            Object collectionAux = classesToCallCallbacks.get(interfaze);
                            collectionAux.getClass();
                            adapterConstructors.addAll((Collection<Constructor<? extends EventObserver>>) collectionAux);
                        }
                    }
                    // Type 2 is recorded only when at least one EventObserver supertype supplied
                    // constructors; otherwise the class stays type 1.
                    if (adapterConstructors != null) {
                        classesToCallCallbacks.put(klass, adapterConstructors);
                        resolvedType = 2;
                    }
                }
            }
        }

        adapterTypes.put(klass, resolvedType);
        return resolvedType;
    }
}
