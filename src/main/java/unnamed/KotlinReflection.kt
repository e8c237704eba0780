package unnamed

import kotlin.reflect.KClass

/**
 * kotlin.jvm.internal.Reflection's factory as the compiled code reaches it:
 * `factory.kotlinClass(jClass)` is the KClass of a Java class.
 */
object KotlinReflection {
    val factory: Factory = Factory

    object Factory {
        fun kotlinClass(jClass: Class<*>): KClass<*> = jClass.kotlin
    }
}
