package unnamed

/**
 * A marker that the binding property delegates carry; it adds nothing at run time.
 */
@Target(AnnotationTarget.CLASS)
annotation class ClassMarker
