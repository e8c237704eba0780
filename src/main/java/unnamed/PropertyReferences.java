package unnamed;

import kotlin.reflect.KMutableProperty1;

/**
 * Builds one entry of a delegated-property table: the property reference of owner's property,
 * made through the given reflection factory.
 */
public final class PropertyReferences {
    private PropertyReferences() {
    }

    public static KMutableProperty1 createInjectionBinding(Class owner, String name, String signature, int flags, PropertyReferenceFactory factory) {
        return factory.mutableProperty(new EventPropertyRef(owner, name, signature, flags));
    }
}
