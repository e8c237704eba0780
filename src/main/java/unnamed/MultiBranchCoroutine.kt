/*
 * Runs one of several unrelated suspend bodies, picked by the kind number fixed at construction,
 * for movie loading, image requests, deferred initialisation, flow bridging, gift purchase status,
 * ranking switches, user pages and lifecycle-bound collection. The constructor keeps up to three
 * captured values, and each call passes the coroutine's own argument as input. Each branch casts
 * the captures and input to the types it needs. Most branches return Unit; kind 1 returns the
 * awaited image result, and kind 2 does not return.
 */
package unnamed

import tv.quasalia.service.AdBonus
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.SpecialGiftProtocol
import tv.quasalia.service.data.TieredRankingSwitches
import tv.quasalia.service.data.User
import tv.quasalia.util.optStringOrDefault
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import coil.request.ImageRequest
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Suspend blocks of several screens, selected by [stateIndex]. The invocation argument is the
 * block's scope; blocks 10, 13 and the default one use the captured [receiver] instead.
 */
class MultiBranchCoroutine(
    private val stateIndex: Int,
    private var receiver: Any?,
    private var arg: Any?,
    private val extra: Any?
) : suspend (Any?) -> Any? {

    /** The shrunk callers' form: the block's two captures (arg, extra), its continuation, then the kind. */
    constructor(arg: Any?, extra: Any?, continuation: kotlin.coroutines.Continuation<*>?, stateIndex: Int) :
        this(stateIndex, null, arg, extra)

    /** Three captures (receiver, arg, extra), the continuation, then the kind (kinds 10 and 13). */
    constructor(receiver: Any?, arg: Any?, extra: Any?, continuation: kotlin.coroutines.Continuation<*>?, stateIndex: Int) :
        this(stateIndex, receiver, arg, extra)

    /**
     * Lets an instance be used directly as a suspend function of one argument; the argument
     * becomes the input of run.
     */
    override suspend fun invoke(p1: Any?): Any? {
        return run(p1)
    }

    /**
     * Chooses its body with a single when on stateIndex. The casts are unchecked, so a capture of
     * the wrong type fails with ClassCastException at the cast or at first use rather than being
     * caught here.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run(input: Any?): Any? {
        when (stateIndex) {
            0 -> {
                val viewModel = arg as LiveSessionViewModel
                val events = viewModel.events
                viewModel.setLoading(true)
                // The fetch result is read through value and then tested against ApiFailure, so
                // any value that is not an ApiFailure counts as a movie.
                val result = viewModel.repository.fetchMovie((extra as Movie).secret).value
                if (result !is ApiFailure<*>) {
                    events.send(MovieLoaded(result as Movie))
                }
                // Exactly one of the two checks matches, so each fetch sends exactly one event:
                // MovieLoaded or MovieLoadFailed.
                if (result is ApiFailure<*>) {
                    reportError(result.error as ApiException, null)
                    events.send(MovieLoadFailed)
                }
                // Only reached after either event has been sent; the loading flag is cleared after
                // the event.
                viewModel.setLoading(false)
                return Unit
            }

            1 -> {
                val request = arg as ImageRequest
                val scope = input as CoroutineScope
                // Dispatchers.Main.immediate runs the task at once when the caller is already on
                // the main thread, instead of posting it.
                val deferred = scope.async(
                    Dispatchers.Main.immediate,
                    block = ImageRequestTask(extra as ImageRequestHost, request, null, 21)
                            as suspend CoroutineScope.() -> Any?
                )
                // The awaited value is the result of the whole call, and a failure of the async
                // task is rethrown here.
                return deferred.await()
            }

            2 -> {
                // The block never returns normally.
                val worker = arg as suspend (CoroutineScope, Any?) -> Nothing
                worker(input as CoroutineScope, extra)
            }

            // runCatching turns a thrown initializer into a failed Result. completeWith then hands
            // that failure to whoever awaits the deferred, and this branch still returns Unit.
            3 -> {
                val scope = input as CoroutineScope
                val deferred = arg as CompletableDeferred<Any?>
                val initializer = extra as suspend (CoroutineScope) -> Any?
                deferred.completeWith(runCatching { initializer(scope) })
                return Unit
            }

            4 -> {
                val flow = arg as suspend (CapturingCallback) -> Any?
                flow(
                    CapturingCallback(
                        input as ProducerScopeReceiver,
                        extra as TimeSourceState,
                        10
                    )
                )
                return Unit
            }

            5 -> {
                val cell = arg as TimeSourceState
                // The scope handle is stored before the block starts, so code run by the block can
                // already read activeScope.
                cell.activeScope = input as ScopeHandle
                (extra as suspend (ProducerScopeReceiver) -> Any?)(cell.receiverScope)
                return Unit
            }

            6 -> {
                val scope = input as CoroutineScope
                val task = arg as CoroutineTask
                // snapshotFlow re-runs the reader whenever the snapshot state it reads changes and
                // emits only changed values; it never completes, so collect suspends until the
                // scope is cancelled.
                snapshotFlow(TaskStateReader(task, 2) as () -> Any?)
                    .collect(MixedFlowCollector(extra as StateListener, scope, 23) as FlowCollector<Any?>)
                return Unit
            }

            7 -> {
                val controller = ScopedEventChannel(input as CoroutineScope, arg as EventChannel2)
                (extra as suspend (ScopedEventChannel) -> Any?)(controller)
                return Unit
            }

            8 -> {
                val section = arg as SectionController
                val rootJob = section.callback as ConnectionCallback
                // The scope's context is expected to hold a Job; without one this fails with an
                // IllegalStateException.
                val currentJob = (input as CoroutineScope).coroutineContext[Job]
                    ?: error("Internal error. coroutineScope should've created a job.")
                // When acquire refuses the job, the block is skipped and the branch just returns
                // Unit.
                val added = rootJob.acquire(currentJob)
                if (added) {
                    try {
                        (extra as suspend () -> Any?)()
                    } finally {
                        // Release runs even if the block throws or is cancelled, so an acquired
                        // job is always handed back.
                        rootJob.release(currentJob)
                    }
                }
                return Unit
            }

            9 -> {
                val targetFlow = extra as Flow<Any?>
                val context = arg as CoroutineContext
                val producer = input as ProducerScope<Any?>
                // Only an exactly empty context collects straight into the producer. Any other
                // context, even one equal to the current one, goes through withContext.
                if (context == EmptyCoroutineContext) {
                    targetFlow.collect(ProducerSendCollector(producer, 2) as FlowCollector<Any?>)
                } else {
                    withContext(
                        context,
                        ProducerForwardTask(targetFlow, producer, null, 1) as suspend CoroutineScope.() -> Any?
                    )
                }
                return Unit
            }

            10 -> {
                val giftProtocol = arg as SpecialGiftProtocol
                val adManager = receiver as GiftQueues
                val component = adManager.purchaseQueue
                val api = adManager.purchaseApi
                // The status request runs on the API's own dispatcher, and its result must be an
                // ApiResponse or the cast throws.
                val response = withContext(
                    api.dispatcher,
                    PurchaseStatusRequest(api, giftProtocol.purchaseId, 0, null)
                            as suspend CoroutineScope.() -> Any?
                ) as ApiResponse
                when (response) {
                    is JSONResponse -> {
                        val currentAdBonus = response.json
                        // A null JSON body skips the bonus update, but the purchase is still
                        // marked completed and the callback still runs.
                        currentAdBonus?.let { json ->
                            val adBonus = component.adBonusStore()
                            // A missing user becomes User(-1), and each missing numeric field
                            // becomes -1. For example, a body with only "start" set gives id -1,
                            // the given start, end -1 and totalCoin -1.
                            val user = giftProtocol.user ?: User(-1)
                            val id = json.optLong("adbonus_id", -1)
                            val start = json.optLong("start", -1)
                            val end = json.optLong("end", -1)
                            val totalCoin = json.optLong("total_coin", -1)
                            val videoUnitMeterOnIconUrl = json.optStringOrDefault("meter_on_icon_url")
                            val videoUnitMeterOffIconUrl = json.optStringOrDefault("meter_off_icon_url")
                            val helpPageUrl = json.optStringOrDefault("help_page_url")
                            adBonus.post(
                                AdBonus(
                                    id,
                                    start,
                                    end,
                                    totalCoin,
                                    user,
                                    videoUnitMeterOnIconUrl,
                                    videoUnitMeterOffIconUrl,
                                    helpPageUrl
                                )
                            )
                        }
                        val purchaseId = giftProtocol.purchaseId
                        component.markCompleted(purchaseId)
                        (extra as CapturingCallback).invoke(giftProtocol)
                    }

                    is ErrorResponse -> {
                        // On error the purchase is marked failed with the response's error, the
                        // error flag is set, and a refresh is requested, in that order.
                        component.markFailed(giftProtocol.purchaseId, response.error)
                        adManager.setErrorState(true)
                        adManager.refresh()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            11 -> {
                val scope = input as CoroutineScope
                (arg as Job).join()
                (extra as suspend (CoroutineScope) -> Any?)(scope)
                return Unit
            }

            12 -> {
                val lifecycleOwner = arg as LiveItemBase
                try {
                    // The callbacks are optional. onFinish runs even when onStart or load throws.
                    lifecycleOwner.onStart?.invoke()
                    (extra as LiveItemLoader).load(lifecycleOwner)
                } finally {
                    lifecycleOwner.onFinish?.invoke()
                }
                return Unit
            }

            13 -> {
                val adapter = receiver as ProductRepository
                val state = arg as TieredRankingSwitches
                val productUiState = extra as TieredRankingSwitchesUiState
                // The items come from the UI state, not from the switches object.
                applyRankingSwitches(adapter, state, productUiState.items, true)
                return Unit
            }

            14 -> {
                val vm = extra as UserPageViewModel
                val scope = input as CoroutineScope
                val userId = vm.userId
                // Any negative id yields a Failure without a network call. Id 0 or above goes to
                // the API, so -1 fails locally while 0 is requested.
                val userSrc = if (userId < 0L) {
                    Failure(Exception("invalid user id"))
                } else {
                    val api = vm.userApi
                    withContext(
                        api.dispatcher,
                        UserPageRequest(api, userId, null, 20) as suspend CoroutineScope.() -> Any?
                    ) as UserPageResult
                }
                when (userSrc) {
                    is Success -> {
                        vm.userPage.value = userSrc.page
                    }

                    is Failure -> {
                        reportError(userSrc.error, null)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                // The result is emitted for both Success and Failure, after the page value has
                // been updated or the error reported.
                vm.userPageResults.emit(userSrc)
                // For example, a successful non-blocking page with followUpLoaded false starts the
                // follow-up. Then followUpLoaded true, a blocking page or a Failure skips it. The
                // follow-up is launched in the scope and not awaited here.
                if (!(vm.followUpLoaded.value as Boolean) && userSrc is Success && !userSrc.page.isBlocking) {
                    scope.launch(block = UserPageFollowUpTask(vm, null, 0) as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }

            else -> {
                val owner = receiver as LifecycleOwner
                val lifecycle = owner.lifecycle
                // repeatOnLifecycle starts the task each time the owner reaches STARTED and
                // cancels it when the lifecycle drops below that. It suspends until the lifecycle
                // is destroyed.
                lifecycle.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    LifecycleFlowTask(arg as Flow<Any?>, extra as ConnectionCallback, null, 22)
                            as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
        }
    }
}
