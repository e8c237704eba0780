package unnamed

import kotlinx.coroutines.CoroutineStart

// The names the Kotlin files here give Kotlin runtime types (function types are
// kotlin.jvm.functions.FunctionN). The Java files use the real types.

typealias NoArgFunction = Function0<Any?>

typealias OneArgFunction = Function1<Any?, Any?>

typealias SuspendFunction2 = Function2<Any?, Any?, Any?>
typealias TwoArgFunction = Function2<Any?, Any?, Any?>
typealias BinaryFunction = Function2<Any?, Any?, Any?>

typealias Lambda0 = Function0<Any?>
typealias Lambda1 = Function1<Any?, Any?>
typealias Lambda2 = Function2<Any?, Any?, Any?>
typealias Lambda3 = Function3<Any?, Any?, Any?, Any?>

/** The four-argument lambda under the name ComposeContent gives it. */
typealias Lambda4 = Function4<Any?, Any?, Any?, Any?, Any?>

typealias StartMode = CoroutineStart
typealias CoroutineStartMode = CoroutineStart

typealias CoroutineScope2 = kotlinx.coroutines.CoroutineScope
typealias CancellableContinuation2 = kotlinx.coroutines.CancellableContinuation<Any?>
typealias ib2 = kotlinx.coroutines.CoroutineScope
typealias TaskScope = kotlinx.coroutines.CoroutineScope
typealias PropertyRef = kotlin.reflect.KProperty<*>
typealias EventFlow = kotlinx.coroutines.flow.Flow<Any?>
typealias PropertyDescriptor = kotlin.reflect.KProperty<*>
typealias EventChannel2 = kotlinx.coroutines.channels.Channel<Any?>
typealias ValueCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
typealias EmitCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
typealias ScopeHandle = kotlinx.coroutines.CoroutineScope
typealias CallableRef = kotlin.reflect.KCallable<*>
typealias IntStateHolder = kotlinx.coroutines.flow.StateFlow<Any?>

// Callbacks the composables take (onClick: () -> Unit).
typealias Callback0 = () -> Unit
typealias Callback1 = Function1<Any?, Any?>
typealias Callback2 = Function2<Any?, Any?, Any?>
typealias Callback3 = Function3<Any?, Any?, Any?, Any?>
typealias Action0 = () -> Unit
typealias Action1 = Function1<Any?, Any?>
typealias Action2 = Function2<Any?, Any?, Any?>
typealias Action3 = Function3<Any?, Any?, Any?, Any?>
typealias NoArgCallback = () -> Unit
typealias OneArgCallback = Function1<Any?, Any?>

// CacheDirectory's and MultiRoleAdapter's name for a coroutine context key (Java says CoroutineContext.Key).
typealias CoroutineContextKey = kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element>
