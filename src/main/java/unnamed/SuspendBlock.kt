package unnamed

import android.content.Intent
import com.google.firebase.sessions.api.SessionSubscriber
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.view.View
import java.io.IOException
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import tv.quasalia.android.SplashActivity
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.TieredRankingSwitches
import tv.quasalia.service.data.livearchive.model.LiveArchive
import unnamed.z0c as ContinuationImpl
import kotlinx.coroutines.CoroutineScope
import unnamed.jb2 as CoroutineSingletons
import tv.quasalia.avatar.kit.config.AnimationConfig

/**
 * Several suspend blocks share this one class; [caseIndex] selects the body that runs,
 * [receiver] and [argument] hold the captured values and [state] is the resume point.
 */
class SuspendBlock : ContinuationImpl, Function2<Any?, Continuation<*>?, Any?> {
    val caseIndex: Int
    var receiver: Any?
    val argument: Any?

    var state = 0

    /**
     * Holds both a receiver and an argument. The arity passed up is 2.
     */
    constructor(o: Any?, o1: Any?, continuation: Continuation<*>?, i: Int) : super(2, continuation) {
        caseIndex = i
        receiver = o
        argument = o1
    }

    /**
     * For argument-only blocks. The receiver starts null, and some bodies use it to carry values
     * across suspension.
     */
    constructor(o1: Any?, continuation: Continuation<*>?, i: Int) : super(2, continuation) {
        argument = o1
        caseIndex = i
        receiver = null
    }

    /**
     * Builds a fresh instance for each start, so every run begins at state 0. Blocks 12, 17 and 19
     * take the value passed in as their receiver. The others keep the captured receiver.
     */
    override fun create(o: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return when (caseIndex) {
            0 -> SuspendBlock(receiver as ConfigViewModel, argument as Set<*>, continuation, 0)
            1 -> SuspendBlock(receiver as ProfileRequestKeys, argument as String, continuation, 1)
            2 -> SuspendBlock(receiver as CacheHolder, argument as ArrayList<*>, continuation, 2)
            3 -> SuspendBlock(argument, continuation, 3)
            4 -> SuspendBlock(argument, continuation, 4)
            5 -> SuspendBlock(receiver, argument as Function2<*, *, *>, continuation, 5)
            6 -> SuspendBlock(argument, continuation, 6)
            7 -> SuspendBlock(receiver, argument, continuation, 7)
            8 -> SuspendBlock(receiver, argument as String, continuation, 8)
            9 -> SuspendBlock(receiver, argument, continuation, 9)
            10 -> SuspendBlock(receiver, argument, continuation, 10)
            11 -> SuspendBlock(receiver as SplashActivity, argument as Intent, continuation, 11)

            12 ->
                SuspendBlock(argument, continuation, 12).apply {
                    this.receiver = o
                }

            13 -> SuspendBlock(receiver, argument, continuation, 13)
            14 -> SuspendBlock(receiver, argument, continuation, 14)
            15 -> SuspendBlock(receiver, argument, continuation, 15)
            16 -> SuspendBlock(receiver, argument, continuation, 16)

            17 ->
                SuspendBlock(argument, continuation, 17).apply {
                    this.receiver = o
                }

            18 -> SuspendBlock(receiver, argument, continuation, 18)

            19 ->
                SuspendBlock(argument, continuation, 19).apply {
                    this.receiver = o
                }

            20 -> SuspendBlock(receiver, argument as Movie, continuation, 20)
            21 -> SuspendBlock(receiver, argument as LiveArchive, continuation, 21)
            22 -> SuspendBlock(receiver, argument, continuation, 22)
            23 -> SuspendBlock(receiver, argument as View, continuation, 23)
            24 -> SuspendBlock(receiver, argument, continuation, 24)
            else -> SuspendBlock(receiver, argument, continuation, 25)
        }
    }

    override fun invoke(
        p1: Any?,
        p2: Continuation<*>?
    ): Any? {
        // The body runs immediately on the new instance, with Unit as the first resume value.
        val result = (create(p1, p2!!) as SuspendBlock).invokeSuspend(Unit)

        // These blocks never complete normally, so they always report suspension.
        if (caseIndex == 12 || caseIndex == 24) {
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }

        return result
    }

    /**
     * The value passed in is the result of the previous suspension. Each body checks it for a
     * failure before using it.
     */
    override fun invokeSuspend(resumed: Result<Any?>): Any? { val o: Any? = ResultBoxes.valueOf(resumed)
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED

        return when (caseIndex) {
            0 -> {
                when (state) {
                    0 -> {
                        // A failure carried in from the previous step is rethrown here.
                        ViewUtils2.throwIfFailure(o)
                        val events = (receiver as ConfigViewModel).events
                        val set = argument as Set<*>

                        state = 1
                        val result: Any? =
                            events.send(
                                SetChangedEvent(set),
                                this
                            )

                        if (result === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> {
                        ViewUtils2.throwIfFailure(o)
                    }

                    else -> {
                        // A state that no step sets means the block was resumed without being
                        // started.
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                Unit
            }

            // An IOException while updating the store is logged and swallowed, so the block still
            // completes with Unit.
            1 -> {
                when (state) {
                    0 -> {
                        ViewUtils2.throwIfFailure(o)

                        try {
                            val context = (receiver as ProfileRequestKeys).context

                            val dataStore =
                                ProfileRequestKeys.dataStoreDelegate.getValue(
                                    context,
                                    ProfileRequestKeysCompanion.properties[0]
                                ) as PreferenceStore
                            val arg = argument as String

                            state = 1
                            val result: Any? =
                                dataStore.update(
                                    TransformBlock(ViewEventHandler(arg, null, 1), null, 1),
                                    this
                                )

                            if (result === coroutineSuspended) {
                                return coroutineSuspended
                            }
                        } catch (e: IOException) {
                            Log.w("FirebaseSessionsRepo", "Failed to update session Id: $e")
                        }
                    }

                    // The same handling applies when the failure arrives on resume.
                    1 -> {
                        try {
                            ViewUtils2.throwIfFailure(o)
                        } catch (e: IOException) {
                            Log.w("FirebaseSessionsRepo", "Failed to update session Id: $e")
                        }
                    }

                    else -> {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                Unit
            }

            // States 0 and 1 both yield the loaded subscriber map, and the rest runs on that
            // value.
            2 -> {
                when (state) {
                    0 -> {
                        ViewUtils2.throwIfFailure(o)
                        state = 1
                        val result: Any? = LicenseLoader.load(this)

                        if (result === coroutineSuspended) {
                            return coroutineSuspended
                        }

                        result
                    }

                    1 -> {
                        ViewUtils2.throwIfFailure(o)
                        o
                    }

                    else -> {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }.let { event ->
                    val list = argument as ArrayList<*>
                    val holder = receiver as CacheHolder

                    val sessionSubscribers =
                        event as Map<*, *>

                    // With no subscribers registered, nothing is sent or queued.
                    if (sessionSubscribers.isEmpty()) {
                        Log.d(
                            "SessionLifecycleClient",
                            "Sessions SDK did not have any dependent SDKs " +
                                    "register as dependencies. Events will not be sent."
                        )
                    } else {
                        // Messages are built only if at least one subscriber has data collection
                        // enabled.
                        val isAnyDataCollectionEnabled =
                            sessionSubscribers.values
                                .any { (it as SessionSubscriber).isDataCollectionEnabled }

                        if (!isAnyDataCollectionEnabled) {
                            Log.d(
                                "SessionLifecycleClient",
                                "Data Collection is disabled for all subscribers. " +
                                        "Skipping this Event"
                            )
                        } else {
                            val messages =
                                CollectionsHelper.toArrayList(
                                    ArraysHelper.toList(
                                        arrayOf<Message?>(
                                            CacheHolder.messageOfType(holder, list, 2),
                                            CacheHolder.messageOfType(holder, list, 1)
                                        )
                                    )
                                )

                            // Messages of types 2 and 1 are ordered by the comparator before
                            // sending, so their order does not follow the array order.
                            val sortedMessages =
                                CollectionsHelper.sortedWith(ComparatorLambda(20), messages) as List<Message>

                            // Each message goes to the service only while a messenger is bound.
                            // Otherwise it is queued. A RemoteException also queues the message
                            // instead of dropping it.
                            sortedMessages.forEach { message ->
                                if ((holder.second as Messenger?) != null) {
                                    try {
                                        Log.d(
                                            "SessionLifecycleClient",
                                            "Sending lifecycle ${message.what} to service"
                                        )
                                        (holder.second as Messenger?)?.send(message)
                                    } catch (e: RemoteException) {
                                        Log.w(
                                            "SessionLifecycleClient",
                                            "Unable to deliver message: ${message.what}",
                                            e
                                        )
                                        holder.queueMessage(message)
                                    }
                                } else {
                                    holder.queueMessage(message)
                                }
                            }
                        }
                    }

                    Unit
                }
            }

            // Reads only the first value of the store's data. The repository is kept in the
            // receiver across that suspension.
            3 -> {
                when (state) {
                    0 -> {
                        ViewUtils2.throwIfFailure(o)
                        val repository = argument as PreferencesRepository
                        val data = repository.store.getData()
                        receiver = repository
                        state = 1
                        val mut: Any? =
                            FlowUtils.first(data, this)

                        if (mut === coroutineSuspended) {
                            return coroutineSuspended
                        }
                        repository.let {
                            val map =
                                (mut as ResultMap).asMap()
                            // The map is copied into a new LinkedHashMap before it is applied, so
                            // the applied preferences keep the source's iteration order.
                            PreferencesRepository.applyPreferences(it, ResultMap(LinkedHashMap(map), true))
                        }
                    }

                    1 -> {
                        val repository = receiver as PreferencesRepository
                        ViewUtils2.throwIfFailure(o)
                        repository.let {
                            val map =
                                (o as ResultMap).asMap()
                            PreferencesRepository.applyPreferences(it, ResultMap(LinkedHashMap(map), true))
                        }
                    }

                    else -> {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                Unit
            }

            4 -> {
                val holder = argument as CacheHolder

                when (state) {
                    0 -> {
                        ViewUtils2.throwIfFailure(o)

                        // Precondition: the shared count must already be positive. A zero or
                        // negative count fails here before anything is received.
                        if (((holder.fourth as CountHolder).count as AtomicInteger)
                                .get() <= 0
                        ) {
                            ErrorUtils.throwIllegalState("Check failed.")
                            return null
                        }
                    }

                    1 -> {
                        val action = receiver as SuspendAction

                        ViewUtils2.throwIfFailure(o)

                        receiver = null
                        state = 2
                        val result: Any? =
                            action.invoke(o, this)

                        if (result === coroutineSuspended) {
                            return coroutineSuspended
                        }

                        // Resumed after receive without the action suspending. Each handled
                        // element takes one from the shared count, and the block that brings it to
                        // zero finishes. For example, a count of 3 ends the loop after the third
                        // element.
                        if (((holder.fourth as CountHolder).count as AtomicInteger)
                                .decrementAndGet() == 0
                        ) {
                            return Unit
                        }
                    }

                    2 -> {
                        ViewUtils2.throwIfFailure(o)

                        if (((holder.fourth as CountHolder).count as AtomicInteger)
                                .decrementAndGet() == 0
                        ) {
                            return Unit
                        }
                    }

                    else -> {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // Each pass checks the scope's context first, so cancelling the scope ends the
                // loop between elements. It does not wait for the count to run out.
                while (true) {
                    Constants2.ensureActive((holder.first as CoroutineScope).coroutineContext)

                    val action = holder.second as SuspendAction
                    val channel = holder.third as EventChannel2

                    // The action is stored before suspending on receive, because state 1 reads it
                    // back from the receiver when resumed.
                    receiver = action
                    state = 1
                    val result: Any? =
                        channel.receive(this)

                    if (result === coroutineSuspended) {
                        return coroutineSuspended
                    }

                    // The receiver is cleared before the action runs, so the action is not kept
                    // alive while it suspends.
                    receiver = null
                    state = 2
                    val result2: Any? =
                        action.invoke(result, this)

                    if (result2 === coroutineSuspended) {
                        return coroutineSuspended
                    }

                    if (((holder.fourth as CountHolder).count as AtomicInteger)
                            .decrementAndGet() == 0
                    ) {
                        return Unit
                    }
                }
            }

            // Any throwable from the scoped run or from completion closes the channel with the
            // failure and ends the block with Unit instead of rethrowing.
            5 -> {
                val channel = receiver as EventChannel2

                when (state) {
                    0 -> {
                        ViewUtils2.throwIfFailure(o)

                        try {
                            val anonymousCoroutine =
                                MultiBranchCoroutine(
                                    channel,
                                    argument as Function2<*, *, *>,
                                    null,
                                    7
                                )

                            state = 1
                            val result: Any? = ComposeHelper.runScoped(
                                anonymousCoroutine,
                                this
                            )

                            if (result === coroutineSuspended) {
                                return coroutineSuspended
                            }
                        } catch (ex: Throwable) {
                            channel.fail(false, ex)
                            return Unit
                        }
                    }

                    1 -> {
                        try {
                            ViewUtils2.throwIfFailure(o)
                        } catch (ex: Throwable) {
                            channel.fail(false, ex)
                            return Unit
                        }
                    }

                    else -> {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                try {
                    // The channel is completed only after the scoped run has returned without
                    // error.
                    channel.complete(null)
                } catch (ex: Throwable) {
                    channel.fail(false, ex)
                    return Unit
                }

                Unit
            }

            // The repository task runs on the store's dispatcher. The model is kept in the
            // receiver so state 1 can read it back after the switch.
            6 -> {
                val model: ViewModelHolder
                val result: Any?

                when (state) {
                    0 -> {
                        ViewUtils2.throwIfFailure(o)
                        model = argument as ViewModelHolder
                        val infoStore = model.repository
                        receiver = model

                        state = 1
                        result =
                            ViewUtils2.withContext(
                                infoStore.dispatcher,
                                RepositoryTask(infoStore, null, 6),
                                this
                            )

                        if (result === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> {
                        model = receiver as ViewModelHolder

                        ViewUtils2.throwIfFailure(o)
                        result = o
                    }

                    else -> {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                val reportResult = result as ReportResult
                val mutableState = model.uiState

                // Loading is turned off before the UI state is replaced, on both outcomes.
                model.setLoading(false)

                when (reportResult) {
                    is ReportSuccess -> {
                        mutableState.update(
                            null,
                            ReportUiState.copyWith(
                                mutableState.getValue() as ReportUiState,
                                false,
                                reportResult.users,
                                null,
                                false,
                                11
                            )
                        )
                    }

                    is ReportCompleted -> {
                        mutableState.update(
                            null,
                            ReportUiState.copyWith(
                                mutableState.getValue() as ReportUiState,
                                false,
                                null,
                                null,
                                true,
                                15
                            )
                        )
                        // After completion, block 8 is launched in the model's scope. That block
                        // emits an empty string on the text events.
                        ViewUtils2.launch(ComposeTextHelper.scopeOf(model), null, null, SuspendBlock(model, "", null, 8), 3)
                    }

                    else -> {
                        // Any result other than success or completed fails the when.
                        ErrorUtils.noWhenBranchMatched()
                        return null
                    }
                }

                Unit
            }

            7 -> {
                when (state) {
                    0 -> {
                        ViewUtils2.throwIfFailure(o)
                        val events =
                            (receiver as ViewModelHolder).selectionEvents

                        val selectedItem = (argument as ItemSelection).item
                        state = 1

                        val result: Any? = events.emit(
                            selectedItem,
                            this
                        )

                        if (result === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> {
                        ViewUtils2.throwIfFailure(o)
                    }

                    else -> {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                Unit
            }

            8 -> {
                when (state) {
                    0 -> {
                        ViewUtils2.throwIfFailure(o)
                        val channel =
                            (receiver as ViewModelHolder)
                                .textEvents

                        val content = argument as String
                        state = 1

                        val result: Any? = channel.emit(
                            content,
                            this
                        )

                        if (result === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> {
                        ViewUtils2.throwIfFailure(o)
                    }

                    else -> {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                Unit
            }

            // The loading flag is set before the user-input refresh starts and cleared once it
            // returns.
            9 -> {
                val container = receiver as LazyScope
                val isLoading = container.isLoading

                when (state) {
                    0 -> {
                        ViewUtils2.throwIfFailure(o)

                        (isLoading as MutableStateImpl).value = true
                        val refresher =
                            container.refresher

                        val config =
                            container.refreshConfig

                        val data = argument as SuspendTask2
                        state = 1

                        val result =
                            ComposeHelper.runScoped(
                                RefreshTask(RefreshTrigger.UserInput, refresher, data, config, null),
                                this
                            )

                        if (result === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> {
                        ViewUtils2.throwIfFailure(o)
                    }

                    else -> {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                (isLoading as MutableStateImpl).value = false
                Unit
            }

            // Reset runs first. The optional begin and end calls surround a 100 ms delay, and a
            // null argument skips both.
            10 -> {
                val pe = argument as PossiblyExpensiveException?
                when (state) {
                    0 -> {
                        ViewUtils2.throwIfFailure(o)

                        ListController.reset(receiver as ListController)

                        if (pe != null) {
                            (pe as Disposable2).begin()
                        }

                        state = 1
                        if (Dispatchers2
                                .delay(
                                    100L,
                                    this
                                ) === coroutineSuspended
                        ) {
                            return coroutineSuspended
                        }
                    }

                    1 -> {
                        ViewUtils2.throwIfFailure(o)
                    }

                    else -> {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                if (pe != null) {
                    (pe as Disposable2).end()
                }

                Unit
            }

            // Initialization must finish before the target activity starts. The splash activity
            // then finishes itself, so it is not left behind the new one.
            11 -> {
                val activity = receiver as SplashActivity

                when (state) {
                    0 -> {
                        ViewUtils2.throwIfFailure(o)
                        val applicationContext = activity.applicationContext

                        state = 1
                        val dispatcher = DispatcherRegistry.current
                        val result: Any? =
                            TvSession2.loader.initialize(
                                applicationContext,
                                DispatcherSet.background,
                                this
                            )

                        if (result === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> {
                        ViewUtils2.throwIfFailure(o)
                    }

                    else -> {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                activity.startActivity(argument as Intent)
                activity.finish()
                Unit
            }

            // The collect call never returns a normal value. A resume in state 1 can only carry a
            // failure, which is rethrown.
            12 -> {
                when (state) {
                    0 -> {
                        ViewUtils2.throwIfFailure(o)

                        val cb = FlowCollectorImpl(
                            BooleanFlag(),
                            receiver as ValueCollector,
                            25
                        )
                        state = 1
                        (argument as SharedEventFlow).collect(
                            cb,
                            this
                        )
                    }

                    1 -> {
                        // Reaching state 1 means the collection ended with an error. The wrapped
                        // exception is thrown rather than completing normally.
                        throw ResultErrors.exceptionOf(o)
                    }

                    else -> {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // The collect result is ignored, and the block always reports suspension after
                // starting the collection.
                coroutineSuspended
            }

            // Animates the value to 0 with the given config.
            13 -> {
                when (state) {
                    0 -> {
                        ViewUtils2.throwIfFailure(o)
                        val animatable = (receiver as AnimationHolder).animatable as AnimationRunner
                        val config = argument as AnimationConfig
                        state = 1

                        if (AnimationRunner.animateTo(
                                animatable,
                                0.0f,
                                config,
                                null,
                                this,
                                12
                            ) === coroutineSuspended
                        ) {
                            return coroutineSuspended
                        }
                    }

                    1 -> {
                        ViewUtils2.throwIfFailure(o)
                    }

                    else -> {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                Unit
            }

            // Two steps: wait until the initializer is ready, then run the task. State 2 is the
            // resume after the task and ends the block.
            14 -> {
                when (state) {
                    0 -> {
                        ViewUtils2.throwIfFailure(o)
                        val hub = receiver as Initializer

                        state = 1
                        if (hub.awaitReady(this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> {
                        ViewUtils2.throwIfFailure(o)
                    }

                    // Resumed after the task finished.
                    2 -> {
                        ViewUtils2.throwIfFailure(o)
                        return Unit
                    }

                    else -> {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                val task = argument as Function1<Any?, Any?>
                state = 2
                if (task.invoke(this) === coroutineSuspended) {
                    return coroutineSuspended
                }

                Unit
            }

            // Loads rankings for the given switches and items, with the flag passed as false.
            15 -> {
                when (state) {
                    0 -> {
                        ViewUtils2.throwIfFailure(o)

                        val repo =
                            receiver as ProductRepository

                        val input =
                            argument as TieredRankingSwitchesUiState

                        val switches: TieredRankingSwitches = input.switches
                        val items = input.items

                        state = 1
                        if (Constants2.loadRankings(
                                repo,
                                switches,
                                items,
                                false,
                                this
                            ) === coroutineSuspended
                        ) {
                            return coroutineSuspended
                        }
                    }

                    1 -> {
                        ViewUtils2.throwIfFailure(o)
                    }

                    else -> {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                Unit
            }

            16 -> {
                when (state) {
                    0 -> {
                        ViewUtils2.throwIfFailure(o)

                        val collectable =
                            (receiver as SourceWrapper).source

                        state = 1
                        // The value of collect, which may be the suspension marker, becomes this
                        // block's return value directly. That is why no explicit suspension check
                        // follows.
                        collectable.collect(
                            argument as ValueSink,
                            this
                        )
                    }

                    1 -> {
                        ViewUtils2.throwIfFailure(o)
                        o
                    }

                    else -> {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }

            // Runs when a gesture ends. A scale below 1 is animated back by the reset handler.
            // Otherwise, if fling is enabled, one fling is launched per axis in the receiving
            // scope.
            17 -> {
                val zoomPanController = argument as ZoomPanController

                when (state) {
                    0 -> {
                        ViewUtils2.throwIfFailure(o)
                        if (zoomPanController.currentScale() < 1f) {
                            // The scope is needed only in the fling branch. It is cleared before
                            // suspending.
                            receiver = null
                            state = 1

                            if (ComposeHelper
                                    .runScoped(
                                        ViewEventHandler(zoomPanController, null, 5),
                                        this
                                    ) === coroutineSuspended
                            ) {
                                return coroutineSuspended
                            }
                        } else if (zoomPanController.flingEnabled) {
                            val scope = receiver as CoroutineScope
                            val velocityX = zoomPanController.velocityTrackerX.calculateVelocity()
                            val velocityY = zoomPanController.velocityTrackerY.calculateVelocity()
                            DebugLog.log("velocityX: $velocityX, velocityY: $velocityY")
                            // The two flings run as separate coroutines, so the X and Y decays
                            // proceed independently and this block does not wait for them.
                            ViewUtils2.launch(
                                scope,
                                null,
                                null,
                                EventCoroutine(zoomPanController, velocityX, null, 0),
                                3
                            )
                            ViewUtils2.launch(
                                scope,
                                null,
                                null,
                                EventCoroutine(zoomPanController, velocityY, null, 1),
                                3
                            )
                        }
                    }

                    1 -> ViewUtils2.throwIfFailure(o)

                    else -> {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // Tracker and gesture state are reset only after the block completes without
                // error. A Long.MAX_VALUE start time marks that no gesture is in progress.
                zoomPanController.velocityTrackerX.reset()
                zoomPanController.velocityTrackerY.reset()
                zoomPanController.flingEnabled = true
                zoomPanController.gestureStartTime = Long.MAX_VALUE
                Unit
            }

            // The callback runs exactly once on every path: a failure while fetching, a failed
            // resume, a result that is not a set, and normal completion.
            18 -> {
                val onComplete = argument as Function0<*>
                var result: Any? = null

                when (state) {
                    0 -> {
                        ViewUtils2.throwIfFailure(o)

                        try {
                            val remoteConfig =
                                receiver as ConfigFetcher

                            state = 1
                            result = ConfigFetcher.fetchKeys(
                                remoteConfig,
                                this
                            )

                            if (result === coroutineSuspended) {
                                return coroutineSuspended
                            }
                        } catch (e: Throwable) {
                            // The callback runs before the error is rethrown, so waiters are
                            // released even when fetching fails.
                            onComplete.invoke()
                            throw e
                        }
                    }

                    1 -> {
                        try {
                            ViewUtils2.throwIfFailure(o)
                            result = o
                        } catch (e: Throwable) {
                            onComplete.invoke()
                            throw e
                        }
                    }

                    else -> {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                try {
                    // The fetched value must be a set. Any other type fails the cast and still
                    // runs the callback.
                    result as Set<*>
                } catch (e: Throwable) {
                    onComplete.invoke()
                    throw e
                }

                onComplete.invoke()
                Unit
            }

            19 -> {
                when (state) {
                    0 -> {
                        ViewUtils2.throwIfFailure(o)

                        val data = receiver
                        state = 1

                        val result: Any? =
                            (argument as ValueCollector)
                                .emit(
                                    data,
                                    this
                                )

                        if (result === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> {
                        ViewUtils2.throwIfFailure(o)
                    }

                    else -> {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                Unit
            }

            20 -> {
                when (state) {
                    0 -> {
                        ViewUtils2.throwIfFailure(o)

                        val events = (receiver as UserPageViewModel)
                            .events

                        val successState = ShowMovieEvent(argument as Movie)

                        state = 1
                        if (events.send(
                                successState,
                                this
                            ) === coroutineSuspended
                        ) {
                            return coroutineSuspended
                        }
                    }

                    1 -> {
                        ViewUtils2.throwIfFailure(o)
                    }

                    else -> {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                Unit
            }

            // Two suspension points. State 1 follows the use case, and state 2 follows sending the
            // resulting event, which ends the block directly.
            21 -> {
                val archive = argument as LiveArchive
                val vm = receiver as UserPageViewModel
                var result: Any? = null

                when (state) {
                    0 -> {
                        ViewUtils2.throwIfFailure(o)

                        val useCase = vm.archiveUseCase
                        val userId = vm.userId
                        val archiveId = archive.getLiveSessionId()

                        state = 1
                        result = useCase.execute(
                            userId,
                            archiveId,
                            this
                        )

                        if (result === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> {
                        ViewUtils2.throwIfFailure(o)
                        result = o
                    }

                    // Resumed after the event was sent. Nothing is left to do.
                    2 -> {
                        ViewUtils2.throwIfFailure(o)
                        return Unit
                    }

                    else -> {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                val archiveResult = result as ArchiveResult
                // Success opens the archive by user and session id. A failure shows its message.
                // Any other result type fails the when.
                val event: Any = when (archiveResult) {
                    is ArchiveSuccess ->
                        OpenArchiveEvent(
                            vm.userId,
                            archive.getLiveSessionId()
                        )

                    is ArchiveFailure -> ShowErrorEvent(archiveResult.message)

                    else -> {
                        ErrorUtils.noWhenBranchMatched()
                        return null
                    }
                }

                val target = vm.events

                state = 2
                if (target.send(
                        event,
                        this
                    ) === coroutineSuspended
                ) {
                    return coroutineSuspended
                }

                Unit
            }

            // Collection runs until the source completes. The guard receives the route.
            22 -> {
                when (state) {
                    0 -> {
                        ViewUtils2.throwIfFailure(o)

                        val collectable = receiver as FlowCollectable
                        val route = argument as EntranceRoute
                        val guard = ScreenEventCollector(route, 20)
                        state = 1

                        if (collectable
                                .collect(
                                    guard,
                                    this
                                ) === coroutineSuspended
                        ) {
                            return coroutineSuspended
                        }
                    }

                    1 -> {
                        ViewUtils2.throwIfFailure(o)
                    }

                    else -> {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                Unit
            }

            // The tag is cleared on the normal path and on every failure path. It is cleared only
            // while this animation still owns the view, so an owner set later by someone else is
            // left in place.
            23 -> {
                val animation =
                    receiver as CacheStore
                val trainerView = argument as View

                when (state) {
                    0 -> {
                        ViewUtils2.throwIfFailure(o)

                        try {
                            state = 1
                            val result: Any? = FlowUtils.collectWith(
                                animation.stateFlow,
                                AwaitBlock(2, null, 5),
                                this
                            )

                            if (result === coroutineSuspended) {
                                return coroutineSuspended
                            }
                        } catch (e: Throwable) {
                            // The identity check keeps a newer owner's tag intact.
                            if (ViewTags.getOwner(trainerView) === animation) {
                                trainerView.setTag(2131361920, null)
                            }
                            throw e
                        }
                    }

                    1 -> {
                        try {
                            ViewUtils2.throwIfFailure(o)
                        } catch (e: Throwable) {
                            if (ViewTags.getOwner(trainerView) === animation) {
                                trainerView.setTag(2131361920, null)
                            }
                            throw e
                        }
                    }

                    else -> {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                if (ViewTags.getOwner(trainerView) === animation) {
                    trainerView.setTag(2131361920, null)
                }

                Unit
            }

            24 -> {
                when (state) {
                    0 -> {
                        ViewUtils2.throwIfFailure(o)

                        val consumable =
                            receiver as EventStream

                        val cb = ScreenEventCollector(
                            argument as UiActionSink,
                            21
                        )

                        state = 1
                        if (consumable.collect(
                                cb,
                                this
                            ) === coroutineSuspended
                        ) {
                            return coroutineSuspended
                        }
                    }

                    1 -> {
                        ViewUtils2.throwIfFailure(o)
                    }

                    else -> {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // Collection of the event stream is expected never to finish, so reaching this
                // point is treated as unreachable.
                FlowErrors.unreachable()
                null
            }

            else -> {
                // Double tap toggles zoom. An exact scale of 1 zooms to 3, and any other scale
                // returns to 1 through the reset handler.
                when (state) {
                    0 -> {
                        ViewUtils2.throwIfFailure(o)

                        val containerObj = receiver as ZoomPanController
                        val position = (argument as TapInfo).position

                        state = 1
                        // The tap and gesture markers are cleared before any suspension, so they
                        // are already reset while the zoom animation runs.
                        containerObj.lastTapTime = -1L
                        containerObj.gestureStartTime = Long.MAX_VALUE

                        val currentScale = containerObj.currentScale()

                        // The equality test is exact. A scale of 1.0001 counts as zoomed and goes
                        // back to 1 rather than zooming in.
                        val targetScale =
                            if (1f == currentScale) 3f else 1f

                        // This is the ratio from the current scale to the target. For example, a
                        // current scale of 1 gives 3 / 1 = 3. It is used only when zooming in,
                        // because the reset branch ignores it.
                        val targetTime =
                            targetScale / containerObj.currentScale()

                        if (targetScale == 1f) {
                            val resetBlockOfZoomPanState =
                                ViewEventHandler(containerObj, null, 5)

                            if (ComposeHelper
                                    .runScoped(
                                        resetBlockOfZoomPanState,
                                        this
                                    ) === coroutineSuspended
                            ) {
                                return coroutineSuspended
                            }
                        } else {
                            val zoomPanState =
                                containerObj.createZoomAnimation(position, targetTime, 0L)

                            if (ComposeHelper
                                    .runScoped(
                                        ZoomAnimationBlock(zoomPanState, containerObj, true, null),
                                        this
                                    ) === coroutineSuspended
                            ) {
                                return coroutineSuspended
                            }
                        }
                    }

                    1 -> {
                        ViewUtils2.throwIfFailure(o)
                    }

                    else -> {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                Unit
            }
        }
    }
}
