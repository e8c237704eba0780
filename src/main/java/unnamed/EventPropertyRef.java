package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * A reference to a mutable member property (kotlin.jvm.internal.MutablePropertyReference1Impl):
 * owner class, property name, JVM getter signature and flags, as the compiler writes them into a
 * class's delegated-property table.
 */
public class EventPropertyRef extends MutablePropertyReference1Impl {
    public EventPropertyRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
