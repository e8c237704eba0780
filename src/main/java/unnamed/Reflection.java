package unnamed;

import kotlin.reflect.KClass;

/**
 * kotlin.jvm.internal.Reflection's factory as the shrunk code reaches it (Reflection keeps its own
 * factory private): one factory under the field names the callers read (also as ThemeUnitTag.factory
 * and ReflectionAccess.factory). classOf, b, getKClass and kotlinClassOf are getOrCreateKotlinClass
 * under the names the callers use.
 */
public final class Reflection {
    public static final Factory factory = new Factory();
    public static final Factory FACTORY = factory;
    public static final Factory instance = factory;
    public static final Factory a = factory;

    private Reflection() {
    }

    public static final class Factory extends PropertyReferenceFactory {
        public KClass classOf(Class cls) {
            return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(cls);
        }

        public KClass b(Class cls) {
            return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(cls);
        }

        public KClass getKClass(Class cls) {
            return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(cls);
        }

        public KClass kotlinClassOf(Class cls) {
            return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(cls);
        }
    }
}
