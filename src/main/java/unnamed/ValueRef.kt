package unnamed

/**
 * kotlin.jvm.internal.Ref.ObjectRef under the name this code gives it: a mutable cell that a
 * suspend or lambda body shares with its caller. Its one field is read and set as `value`.
 */
class ValueRef {
    @JvmField
    var value: Any? = null
}
