/*
 * Resolves fragment class names to Class objects and caches them in a static map keyed first by
 * ClassLoader and then by name. Lookup failures are turned into yx1 errors with a
 * fragment-specific message.
 */
package unnamed;

public final class FragmentClassCache {
    public static final lfb classCache = new lfb(0);

    public final androidx.fragment.app.FragmentManager fragmentFactory;

    public FragmentClassCache(androidx.fragment.app.FragmentManager fragmentFactory) {
        this.fragmentFactory = fragmentFactory;
    }

    public static Class loadClass(String str, ClassLoader classLoader) throws ClassNotFoundException {
        lfb classCacheMap = classCache;
        lfb classCacheMap2 = (lfb) classCacheMap.get(classLoader);
        // The inner map for a loader is created on first use and stored before the name lookup.
        if (classCacheMap2 == null) {
            classCacheMap2 = new lfb(0);
            classCacheMap.put(classLoader, classCacheMap2);
        }
        Class cls = (Class) classCacheMap2.get(str);
        if (cls != null) {
            return cls;
        }
        // forName with initialize false loads the class without running its static initializers. A
        // miss throws before anything is cached, so the next call tries again.
        Class<?> loadedClass = Class.forName(str, false, classLoader);
        classCacheMap2.put(str, loadedClass);
        return loadedClass;
    }

    public static Class loadClassOrThrow(String str, ClassLoader classLoader) {
        try {
            return loadClass(str, classLoader);
        } catch (ClassNotFoundException e) {
            // Both caught exceptions are rethrown as yx1 with the original as cause and the class
            // name in the message.
            throw new yx1(HashCombiner.concat("Unable to instantiate fragment ", str, ": make sure class name exists"), e);
        } catch (ClassCastException e2) {
            throw new yx1(HashCombiner.concat("Unable to instantiate fragment ", str, ": make sure class is a valid subclass of Fragment"), e2);
        }
    }
}
