package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;
import kotlin.reflect.KMutableProperty1;

/**
 * Kotlin's reflection factory (kotlin.jvm.internal.ReflectionFactory) under the member names the
 * shrunk code calls it by: the property-reference table of a class with delegated properties
 * (AppPreferences, the row presenters) and the owner class of a function reference. Each member
 * hands on to kotlin.jvm.internal.Reflection, which uses kotlin-reflect when it is present.
 */
public class PropertyReferenceFactory extends ReflectionFactory {

    /** Reflection.mutableProperty1 under the name of the delegate tables. */
    public KMutableProperty1 mutableProperty(MutablePropertyReference1 reference) {
        return Reflection.mutableProperty1(reference);
    }

    /** The same, under the name AppPreferences' table uses for it. */
    public KMutableProperty1 wrapBound(MutablePropertyReference1 reference) {
        return Reflection.mutableProperty1(reference);
    }

    /** The same KClass as kotlinClass (a view model factory's initializer key must equal the class ViewModelLazy asks for). */
    @Override
    public KClass getOrCreateKotlinClass(Class cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }

    public KClass kotlinClass(Class cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }

    public KClass classFor(Class cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }

    public KClass classReference(Class cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }
}
