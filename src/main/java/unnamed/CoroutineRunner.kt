package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope

/**
 * Merged static helper. Its coroutine members: kotlinx.coroutines' coroutineScope,
 * CoroutineScope(context), CoroutineScope.cancel and a scope on Dispatchers.Default.
 */
object CoroutineRunner {
    /** ScreenContentLambda2 kind 3's two-action content: a button for each action. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun s(primary: () -> Any?, secondary: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        twoActionButtons(primary, secondary, composer)

    /**
     * A binding's updateRegistration(localFieldId, observable) (BindingHelpers): observes the flow,
     * LiveData or Observable as that field. The binding classes call it under all four names.
     */
    @JvmStatic
    fun registerObservable(binding: DataBindingBase2, localFieldId: Int, observable: Any?): Boolean =
        BindingHelpers.updateRegistration(binding, localFieldId, observable)

    @JvmStatic
    fun updateRegistration(binding: DataBindingBase2, localFieldId: Int, observable: Any?): Boolean =
        BindingHelpers.updateRegistration(binding, localFieldId, observable)

    @JvmStatic
    fun updateStateFlowRegistration(binding: DataBindingBase2, localFieldId: Int, observable: Any?): Boolean =
        BindingHelpers.updateRegistration(binding, localFieldId, observable)

    @JvmStatic
    fun registerStateObserver(binding: DataBindingBase2, localFieldId: Int, observable: Any?): Boolean =
        BindingHelpers.updateRegistration(binding, localFieldId, observable)

    /** coroutineScope(block) for a compiled suspend lambda (it takes the scope and the continuation). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun runInScope(block: Function2<*, *, *>): Any? =
        coroutineScope(block as suspend CoroutineScope.() -> Any?)

    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun cancel(scope: CoroutineScope, cause: CancellationException?) = scope.cancel(cause)

    @JvmStatic
    fun defaultScope(): CoroutineScope = CoroutineScope(Dispatchers.Default)
}
