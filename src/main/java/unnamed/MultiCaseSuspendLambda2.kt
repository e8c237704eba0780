package unnamed
import androidx.compose.ui.unit.Density
import androidx.compose.runtime.snapshotFlow

import android.net.Uri
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.coroutines.Continuation
import tv.quasalia.android.MoviePlayerFragment
import tv.quasalia.service.MirroringBroadcastService
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.UserServiceType
import tv.quasalia.service.data.WebToken
import tv.quasalia.service.data.notice.NoticeCategoryNode
import unnamed.jb2 as SuspendState

// Several suspend lambda bodies share this class; caseId selects the body that runs.
class MultiCaseSuspendLambda2(
    @JvmField var capturedState: Any?,
    @JvmField val argument: Any?,
    completion: Continuation<Any?>?,
    @JvmField val caseId: Int
) : SuspendLambdaBase(2, completion), TwoArgFunction {

    /**
     * Leaves `capturedState` null. Cases 18, 22 and 28 use it because their state comes only from
     * `argument` until they store a value themselves.
     */
    constructor(argument: Any?, completion: Continuation<Any?>?, caseId: Int) : this(null, argument, completion, caseId)

    /**
     * 0 on the first run. It is set just before each suspending call so that a resume continues
     * after that call. Any value a case does not expect means resume was called before invoke.
     */
    @JvmField
    var resumeLabel = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (caseId) {
        0 -> MultiCaseSuspendLambda2(capturedState, argument, completion as Continuation<Any?>, 0)
        1 -> MultiCaseSuspendLambda2(capturedState, argument, completion as Continuation<Any?>, 1)
        2 -> MultiCaseSuspendLambda2(capturedState, argument, completion as Continuation<Any?>, 2)
        3 -> MultiCaseSuspendLambda2(value, argument, completion as Continuation<Any?>, 3)
        4 -> MultiCaseSuspendLambda2(value, argument, completion as Continuation<Any?>, 4)
        5 -> MultiCaseSuspendLambda2(capturedState, argument, completion as Continuation<Any?>, 5)
        6 -> MultiCaseSuspendLambda2(capturedState, argument, completion as Continuation<Any?>, 6)
        7 -> MultiCaseSuspendLambda2(capturedState, argument, completion as Continuation<Any?>, 7)
        8 -> MultiCaseSuspendLambda2(capturedState, argument, completion as Continuation<Any?>, 8)
        9 -> MultiCaseSuspendLambda2(capturedState, argument, completion as Continuation<Any?>, 9)
        10 -> MultiCaseSuspendLambda2(capturedState, argument, completion as Continuation<Any?>, 10)
        11 -> MultiCaseSuspendLambda2(capturedState, argument, completion as Continuation<Any?>, 11)
        12 -> MultiCaseSuspendLambda2(capturedState, argument, completion as Continuation<Any?>, 12)
        13 -> MultiCaseSuspendLambda2(capturedState, argument, completion as Continuation<Any?>, 13)
        14 -> MultiCaseSuspendLambda2(value, argument, completion as Continuation<Any?>, 14)
        15 -> MultiCaseSuspendLambda2(capturedState, argument, completion as Continuation<Any?>, 15)
        16 -> MultiCaseSuspendLambda2(capturedState, argument, completion as Continuation<Any?>, 16)
        17 -> MultiCaseSuspendLambda2(capturedState, argument, completion as Continuation<Any?>, 17)
        18 -> MultiCaseSuspendLambda2(argument, completion as Continuation<Any?>, 18)
        19 -> MultiCaseSuspendLambda2(capturedState, argument, completion as Continuation<Any?>, 19)
        20 -> MultiCaseSuspendLambda2(capturedState, argument, completion as Continuation<Any?>, 20)
        21 -> MultiCaseSuspendLambda2(capturedState, argument, completion as Continuation<Any?>, 21)
        22 -> MultiCaseSuspendLambda2(argument, completion as Continuation<Any?>, 22)
        23 -> MultiCaseSuspendLambda2(capturedState, argument, completion as Continuation<Any?>, 23)
        24 -> MultiCaseSuspendLambda2(capturedState, argument, completion as Continuation<Any?>, 24)
        25 -> MultiCaseSuspendLambda2(capturedState, argument, completion as Continuation<Any?>, 25)
        26 -> MultiCaseSuspendLambda2(value, argument, completion as Continuation<Any?>, 26)
        27 -> MultiCaseSuspendLambda2(value, argument, completion as Continuation<Any?>, 27)
        28 -> MultiCaseSuspendLambda2(argument, completion as Continuation<Any?>, 28)
        else -> MultiCaseSuspendLambda2(capturedState, argument, completion as Continuation<Any?>, 29)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call runs a fresh copy built by `create`, starting from Unit as the initial result.
        val value = (create(p1, p2 as Continuation<*>) as MultiCaseSuspendLambda2).invokeSuspend(Unit)
        // Cases 1 and 7 collect flows that never complete, so they always report suspension.
        return if (caseId == 1 || caseId == 7) SuspendState.COROUTINE_SUSPENDED else value
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(resumed: Result<Any?>): Any? { val result: Any? = ResultBoxes.valueOf(resumed)
        val COROUTINE_SUSPENDED = SuspendState.COROUTINE_SUSPENDED
        val unit = Unit
        when (caseId) {

            0 -> {
                when (resumeLabel) {
                    0 -> {
                        // Rethrows a failure carried by `result` before any work is done.
                        Coroutines.throwIfFailure(result)
                        val loader = (capturedState as UriLoaderHolder).loader
                        val uri = argument as Uri
                        resumeLabel = 1
                        if (loader.load(uri, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> Coroutines.throwIfFailure(result)
                    else -> {
                        // Reached only for a label this case never sets.
                        ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }

            1 -> {
                when (resumeLabel) {
                    0 -> {
                        Coroutines.throwIfFailure(result)
                        val hasCongestion = (capturedState as MirroringBroadcastService).broadcaster.hasCongestion
                        // Each congestion value reaches `argument` through the collector.
                        val collector = ValueCollector(argument, 28)
                        resumeLabel = 1
                        if (hasCongestion.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> Coroutines.throwIfFailure(result)
                    else -> {
                        ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The congestion flow never completes normally.
                UnreachableGuard.unreachable()
                return null
            }

            2 -> {
                when (resumeLabel) {
                    0 -> {
                        Coroutines.throwIfFailure(result)
                        // The GoFlow built from `capturedState` is passed through this call before
                        // collection.
                        val flow = snapshotFlow(GoFlow(capturedState, 2))
                        val collector = ValueCollector(argument, 29)
                        resumeLabel = 1
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> Coroutines.throwIfFailure(result)
                    else -> {
                        ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }

            3 -> {
                // The launched job is closed on every way out: a normal result, a throw from
                // `receive`, or a failure delivered on resume.
                val job: CloseableHandle
                val received: Any?
                when (resumeLabel) {
                    0 -> {
                        Coroutines.throwIfFailure(result)
                        job = Coroutines.launch(
                            capturedState as CoroutineScope2,
                            null,
                            null,
                            ChannelStarter(2, null, 1),
                            3
                        )
                        received = try {
                            val queue = argument as ReceiveQueue
                            // The job replaces the scope in `capturedState` before suspending, so
                            // that the label 1 branch can still close it.
                            capturedState = job
                            resumeLabel = 1
                            queue.receive(this)
                        } catch (e: Throwable) {
                            job.close(null)
                            throw e
                        }
                        if (received === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        job = capturedState as CloseableHandle
                        received = try {
                            Coroutines.throwIfFailure(result)
                            result
                        } catch (e: Throwable) {
                            job.close(null)
                            throw e
                        }
                    }
                    else -> {
                        ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                job.close(null)
                return received
            }

            4 -> {
                // This loop alternates two suspensions. Label 1 resumes after `receive` with an
                // item in hand, and label 2 resumes after `handle`, when the next item must be
                // fetched.
                val holder = argument as ConnectionHolder
                val scope: CoroutineScope2
                var received: Any? = null
                var hasItem: Boolean
                when (resumeLabel) {
                    0 -> {
                        Coroutines.throwIfFailure(result)
                        scope = capturedState as CoroutineScope2
                        hasItem = false
                    }
                    1 -> {
                        scope = capturedState as CoroutineScope2
                        try {
                            Coroutines.throwIfFailure(result)
                        } catch (e: Throwable) {
                            // `pending` is cleared on every exit except suspension: a failure
                            // resumed at label 1 or 2, a throw inside the loop, or the normal end.
                            holder.pending = null
                            throw e
                        }
                        received = result
                        hasItem = true
                    }
                    2 -> {
                        scope = capturedState as CoroutineScope2
                        try {
                            Coroutines.throwIfFailure(result)
                        } catch (e: Throwable) {
                            holder.pending = null
                            throw e
                        }
                        hasItem = false
                    }
                    else -> {
                        ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    while (true) {
                        if (!hasItem) {
                            // The loop ends only when the scope is no longer active; until then
                            // every received item is handled in order.
                            if (!Constants2.isActive(scope.coroutineContext())) break
                            val events = holder.events as EventChannel2
                            // The scope is kept in `capturedState` across each suspension, because
                            // the label 1 and label 2 branches read it back from there.
                            capturedState = scope
                            resumeLabel = 1
                            received = events.receive(this)
                            if (received === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                        val item = received as QueuedItem
                        // Both lengths are converted through the holder's density on every item,
                        // so a density change applies from the next item.
                        val large = (holder.density as Density).toPx(6.0f)
                        val small = (holder.density as Density).toPx(1.0f)
                        val animator = holder.animationState as ScrollAnimator
                        capturedState = scope
                        resumeLabel = 2
                        if (ConnectionHolder.handle(holder, animator, item, large, small, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        hasItem = false
                    }
                } catch (e: Throwable) {
                    holder.pending = null
                    throw e
                }
                holder.pending = null
                return unit
            }

            5 -> {
                when (resumeLabel) {
                    0 -> {
                        Coroutines.throwIfFailure(result)
                        val animator = capturedState as ScrollAnimator
                        val command = argument as TwoArgFunction
                        resumeLabel = 1
                        // The command runs as user input, not as a programmatic scroll.
                        if (animator.scroll(TouchInputMode.UserInput, command, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> Coroutines.throwIfFailure(result)
                    else -> {
                        ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }

            6 -> {
                when (resumeLabel) {
                    0 -> {
                        Coroutines.throwIfFailure(result)
                        val source = Mapping.flowOf((capturedState as FragmentViewModel2).state)
                        val wrapped = FlowWrapper(source, 10)
                        val flow = FlowBuilder(wrapped, 4)
                        // The fragment receives values from the wrapped state flow.
                        val collector = LiveViewerFlowCollector(argument as MoviePlayerFragment, 2)
                        resumeLabel = 1
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> Coroutines.throwIfFailure(result)
                    else -> {
                        ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }

            7 -> {
                when (resumeLabel) {
                    0 -> {
                        Coroutines.throwIfFailure(result)
                        val eventFlow = (capturedState as CompositeHelper).eventSource as EventStream
                        val nextEvent = ScreenEventCollector(argument, 1)
                        resumeLabel = 1
                        // The return value of `collect` is not checked; this case always reports
                        // suspension after starting collection.
                        eventFlow.upstream.collect(nextEvent, this)
                    }
                    // On resume this case expects only a failure, which is rethrown; the flow is
                    // not expected to complete normally.
                    1 -> throw ResultFailures.exceptionOf(result)
                    else -> {
                        ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return COROUTINE_SUSPENDED
            }

            8 -> {
                when (resumeLabel) {
                    0 -> {
                        Coroutines.throwIfFailure(result)
                        val repository = (capturedState as PopupNoticeViewModel).repository
                        val noticeId = argument as Long
                        resumeLabel = 1
                        if (repository.request(noticeId, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> Coroutines.throwIfFailure(result)
                    else -> {
                        ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }

            9 -> {
                when (resumeLabel) {
                    0 -> {
                        Coroutines.throwIfFailure(result)
                        val events = (capturedState as MyPageViewModel).events
                        // The movie is wrapped in a delta before it is sent to the page events.
                        val delta = MovieDataDelta(argument as Movie)
                        resumeLabel = 1
                        if (events.send(delta, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> Coroutines.throwIfFailure(result)
                    else -> {
                        ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }

            10 -> {
                val users = argument as List<*>
                val owner = capturedState as StateHolder
                val outcome: Any?
                when (resumeLabel) {
                    0 -> {
                        Coroutines.throwIfFailure(result)
                        val repository = owner.repository
                        resumeLabel = 1
                        outcome = repository.delete(users, this)
                        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        Coroutines.throwIfFailure(result)
                        // A value that arrives on resume is wrapped in ResultHolder, while a
                        // direct return from `delete` is used as it is; both paths must yield the
                        // same `outcome`.
                        outcome = (result as ResultHolder).value
                    }
                    else -> {
                        ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Nothing changes on a FailedResult. On success, the deleted users leave `idSet`
                // and each bookmark count is lowered.
                if (outcome !is FailedResult) {
                    val idSet = owner.idSet
                    var oldValue: Any?
                    do {
                        oldValue = idSet.value
                    } while (!idSet.compareAndSet(oldValue, SetOps.minus(oldValue as Set<*>, users)))
                    // Every category present in `counts` is lowered by the full size of `users`,
                    // not by a per-category share, and never goes below zero. For example, a count
                    // of 3 with 5 deleted users becomes 0, and 8 becomes 3.
                    val decrement = users.size
                    val categoryState = owner.categoryState
                    var oldValue2: Any?
                    var snapshot: NoticeCategoryState
                    var bookmarkedSubCategories: LinkedHashMap<Any?, Any?>
                    do {
                        oldValue2 = categoryState.value
                        snapshot = oldValue2 as NoticeCategoryState
                        bookmarkedSubCategories = MapOps.toLinkedMap(snapshot.counts) as LinkedHashMap<Any?, Any?>
                        for (category in snapshot.nodes as List<NoticeCategoryNode>) {
                            val it = bookmarkedSubCategories[category.id] as Int?
                            if (it != null) {
                                bookmarkedSubCategories[category.id] = (it - decrement).coerceAtLeast(0)
                            }
                        }
                    } while (!categoryState.compareAndSet(
                            oldValue2,
                            NoticeCategoryState.copy(snapshot, null, null, bookmarkedSubCategories, null, 0, 27)
                        )
                    )
                    // The follow-up coroutine is launched only after both state updates have
                    // succeeded.
                    Coroutines.launch(CoroutineScope2Kt.scopeOf(owner), null, null, EventCoroutine(owner, null, 0), 3)
                }
                return unit
            }

            11 -> {
                when (resumeLabel) {
                    0 -> {
                        Coroutines.throwIfFailure(result)
                        val events = (capturedState as MessageViewModel).eventChannel
                        val ytid = argument as String
                        resumeLabel = 1
                        if (events.send(OpenBrowser(ytid), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> Coroutines.throwIfFailure(result)
                    else -> {
                        ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }

            12 -> {
                val owner = capturedState as ProfileViewModel2
                val response: Any?
                when (resumeLabel) {
                    0 -> {
                        Coroutines.throwIfFailure(result)
                        // `loading` is set before the request and cleared after either outcome. A
                        // success stores the data in `success`; otherwise the whole outcome goes
                        // to `failure`.
                        owner.loading.value = true
                        val params = argument as RequestParams
                        resumeLabel = 1
                        response = ProfileViewModel2.request(owner, params, this)
                        if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        Coroutines.throwIfFailure(result)
                        response = result
                    }
                    else -> {
                        ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val register = response as CallOutcome
                if (register.isSuccess()) {
                    owner.success.value = register.getData()
                } else {
                    owner.failure.value = register
                }
                owner.loading.value = false
                return unit
            }

            13 -> {
                when (resumeLabel) {
                    0 -> {
                        Coroutines.throwIfFailure(result)
                        val textEvents = (capturedState as InputViewModel).textEvents
                        val text = argument as String
                        resumeLabel = 1
                        if (textEvents.emit(text, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> Coroutines.throwIfFailure(result)
                    else -> {
                        ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }

            14 -> {
                val controller = argument as StreamController
                when (resumeLabel) {
                    0 -> {
                        Coroutines.throwIfFailure(result)
                        val scope = capturedState
                        // The pipeline is built over the controller's upstream; the controller is
                        // shared with both path pools.
                        val upstream = controller.holder.upstream as UpstreamFlow
                        val starter = ChannelStarter(2, null, 2)
                        val mapped = MappedFlow(starter, upstream)
                        val firstPool = PathPool(controller, null, 8)
                        val worker = CoroutineWorker2(mapped, firstPool, null, 13)
                        val builder = FlowBuilder(worker, 5)
                        val wrapped = FlowWrap(builder, 1)
                        val secondPool = PathPool(null, controller, 9)
                        val flow = Constants2.wrap(FlowTransformCoroutine(wrapped, secondPool, null, 1))
                        // Values from the pipeline are sent through the receiver scope held in
                        // `capturedState`.
                        val collector = SendingCollector(scope, 1)
                        resumeLabel = 1
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> Coroutines.throwIfFailure(result)
                    else -> {
                        ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }

            15 -> {
                when (resumeLabel) {
                    0 -> {
                        Coroutines.throwIfFailure(result)
                        val eventFlow = ViewUtils2.observe((capturedState as ViewModelHelper).values)
                        val nextEvent = ScreenEventCollector(argument, 13)
                        resumeLabel = 1
                        if (eventFlow.collect(nextEvent, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> Coroutines.throwIfFailure(result)
                    else -> {
                        ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }

            16 -> {
                when (resumeLabel) {
                    0 -> {
                        Coroutines.throwIfFailure(result)
                        val state = (capturedState as ViewModelHelper).updates
                        val nextEvent = ScreenEventCollector(argument, 14)
                        resumeLabel = 1
                        if (state.collect(nextEvent, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> Coroutines.throwIfFailure(result)
                    else -> {
                        ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }

            17 -> {
                var value: Any? = null
                when (resumeLabel) {
                    0 -> {
                        Coroutines.throwIfFailure(result)
                        val classifier = capturedState as TextClassifier?
                        if (classifier != null) {
                            val block = argument as TwoArgFunction
                            resumeLabel = 1
                            value = block.invoke(classifier, this)
                            if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        Coroutines.throwIfFailure(result)
                        value = result
                    }
                    else -> ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                }
                return value
            }

            18 -> {
                val viewModel = argument as LiveSessionViewModel
                val outcome: Any?
                when (resumeLabel) {
                    0 -> {
                        Coroutines.throwIfFailure(result)
                        // Loading is switched on before the fetch. Each finishing path below
                        // switches it off again.
                        LiveSessionViewModel.setLoading(viewModel, true)
                        val repository = viewModel.repository
                        resumeLabel = 1
                        outcome = repository.fetch(this)
                        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        Coroutines.throwIfFailure(result)
                        outcome = (result as ResultHolder).value
                    }
                    2, 3 -> {
                        Coroutines.throwIfFailure(result)
                        LiveSessionViewModel.setLoading(viewModel, false)
                        return unit
                    }
                    else -> {
                        ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A success sends SessionReady, and a failure is logged and sends SessionError.
                // Loading is switched off only after the send completes, here or in the label 2
                // and 3 branch.
                if (outcome !is FailedResult) {
                    capturedState = outcome
                    resumeLabel = 2
                    if (viewModel.events.send(SessionReady(null), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    LogTags.logError(outcome.exception as ApiError, null)
                    capturedState = outcome
                    resumeLabel = 3
                    if (viewModel.events.send(SessionError.INSTANCE, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                LiveSessionViewModel.setLoading(viewModel, false)
                return unit
            }

            19 -> {
                when (resumeLabel) {
                    0 -> {
                        Coroutines.throwIfFailure(result)
                        val events = (capturedState as LiveSessionViewModel).events
                        // The session info is wrapped before sending, whereas case 20 sends
                        // `argument` unwrapped.
                        val event = SessionEvent(argument as SessionInfo)
                        resumeLabel = 1
                        if (events.send(event, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> Coroutines.throwIfFailure(result)
                    else -> {
                        ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }

            20 -> {
                when (resumeLabel) {
                    0 -> {
                        Coroutines.throwIfFailure(result)
                        val events = (capturedState as LiveSessionViewModel).events
                        resumeLabel = 1
                        if (events.send(argument, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> Coroutines.throwIfFailure(result)
                    else -> {
                        ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }

            21 -> {
                var value: Any? = null
                when (resumeLabel) {
                    0 -> {
                        Coroutines.throwIfFailure(result)
                        val host = capturedState as ImageRequestHost
                        val requestBuilder = argument as ImageQuery
                        resumeLabel = 1
                        // The image is loaded with mode 1; a resumed value is returned as it is.
                        value = ImageRequestHost.load(host, requestBuilder, 1, this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        Coroutines.throwIfFailure(result)
                        value = result
                    }
                    else -> ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                }
                return value
            }

            22 -> {
                val capturedValue = argument as StateFlowHolder
                val outcome: Any?
                when (resumeLabel) {
                    0 -> {
                        Coroutines.throwIfFailure(result)
                        val repository = capturedValue.repository
                        val id = capturedValue.id
                        resumeLabel = 1
                        outcome = repository.fetch(id, this)
                        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        Coroutines.throwIfFailure(result)
                        outcome = (result as ResultHolder).value
                    }
                    2, 3, 4 -> {
                        Coroutines.throwIfFailure(result)
                        return unit
                    }
                    else -> {
                        ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // On success, the fetched String is sent as a SuccessEvent; labels 2 to 4 only
                // finish after the matching send resumes.
                if (outcome !is FailedResult) {
                    val text = outcome as String
                    // The outcome is kept in `capturedState` while the send suspends; the resumed
                    // labels do not read it.
                    capturedState = outcome
                    resumeLabel = 2
                    if (capturedValue.events.send(SuccessEvent(text), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return unit
                }
                val error = outcome.exception as Exception
                LogTags.logError(error, null)
                var message: String? = null
                // Only an ApiError supplies a message. Status 400 to 499 sends a ClientErrorEvent,
                // so 404 is a client error. Any other status, such as 500, sends an ErrorEvent. A
                // non-API exception sends an ErrorEvent with a null message.
                if (error is ApiError) {
                    message = error.errorMessage()
                    val status = error.statusCode()
                    if (400 <= status && status < 500) {
                        capturedState = outcome
                        resumeLabel = 3
                        if (capturedValue.events.send(ClientErrorEvent(message), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return unit
                    }
                }
                capturedState = outcome
                resumeLabel = 4
                if (capturedValue.events.send(ErrorEvent(message), this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return unit
            }

            23 -> {
                val loader = capturedState as WebTokenLoader
                val response: Any?
                when (resumeLabel) {
                    0 -> {
                        Coroutines.throwIfFailure(result)
                        val client = loader.client
                        val type = argument as UserServiceType
                        resumeLabel = 1
                        // The request runs on the client's own dispatcher, not on the caller's.
                        response = Coroutines.withContext(client.dispatcher, ExceptionsHelper(type, client, null, 19), this)
                        if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        Coroutines.throwIfFailure(result)
                        response = result
                    }
                    2 -> {
                        Coroutines.throwIfFailure(result)
                        return unit
                    }
                    else -> {
                        ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val outcome = response as Outcome
                // A success applies the token. An error only logs its message and returns. Any
                // other Outcome type throws.
                if (outcome !is SuccessOutcome) {
                    if (outcome is ErrorOutcome) {
                        LogTags.logMessage(outcome.error.message)
                        return unit
                    }
                    ConfigurableDispatcher.throwNoBranchMatched()
                    return null
                }
                val token = outcome.value as WebToken
                resumeLabel = 2
                if (WebTokenLoader.applyToken(loader, token, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return unit
            }

            24 -> {
                when (resumeLabel) {
                    0 -> {
                        Coroutines.throwIfFailure(result)
                        val source = capturedState as StateSource
                        val value = argument as SnapshotStateList<*>
                        resumeLabel = 1
                        if (source.collect(FlowCollector2(value, 2), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> Coroutines.throwIfFailure(result)
                    else -> {
                        ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }

            25 -> {
                val fragment = capturedState as PlayerFragment
                val LOADING = RewardLoadState.LOADING
                when (resumeLabel) {
                    0 -> {
                        Coroutines.throwIfFailure(result)
                        // The availability request is sent only when nothing is loaded yet, and
                        // `loadState` becomes LOADING before it is enqueued. When something is
                        // already loaded, the polling below is skipped unless the state is still
                        // LOADING.
                        if (!fragment.isLoaded()) {
                            fragment.loadState = LOADING
                            val client = ApiClient2(fragment.activity as androidx.fragment.app.FragmentActivity)
                            val callback = RewardVideoAvailabilityCallback(fragment)
                            client.enqueue(ApiClient2.get("/v3/reward/admob/available").build(), callback)
                        }
                    }
                    1 -> Coroutines.throwIfFailure(result)
                    2 -> {
                        Coroutines.throwIfFailure(result)
                        return unit
                    }
                    else -> {
                        ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Wait until the availability request is no longer loading.
                while (fragment.loadState === LOADING) {
                    // `loadState` is polled every 500 ms. The loop ends only when something
                    // outside this coroutine moves it away from LOADING.
                    resumeLabel = 1
                    if (BaseWidget.delay(500L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                val defaultDispatcher = DispatcherDefaults.dispatcher
                val dispatcher = ViewModelBase.dispatcher
                // The player update runs on ViewModelBase's dispatcher, once loading has finished.
                val update = PlayerStateUpdate(fragment, argument, null, 24)
                resumeLabel = 2
                if (Coroutines.withContext(dispatcher, update, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return unit
            }

            26 -> {
                when (resumeLabel) {
                    0 -> {
                        Coroutines.throwIfFailure(result)
                        val scope = capturedState
                        val relay = argument as EventRelay
                        val flow = (relay.source as EventHub).flow
                        val collector = DataFlowCollector(relay, scope, 22)
                        resumeLabel = 1
                        // Suspension is reported whatever `collect` returns, so the first run
                        // never finishes this case.
                        flow.collect(collector, this)
                        return COROUTINE_SUSPENDED
                    }
                    1 -> Coroutines.throwIfFailure(result)
                    else -> {
                        ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }

            27 -> {
                val transaction: TransactionMarker
                // The marker's `acquireCount` goes up before the block runs and down exactly once
                // on every exit: normal return, a throw on the first run, or a failure delivered
                // on resume. For example, 0 becomes 1 while the block runs and 0 again afterwards,
                // and the value is returned. A count below zero after the decrement means a
                // release without a matching acquire, and that becomes an IllegalStateException.
                val value: Any?
                when (resumeLabel) {
                    0 -> {
                        Coroutines.throwIfFailure(result)
                        val context = (capturedState as CoroutineScope2).coroutineContext
                        // The scope's context must carry a TransactionMarker under `KEY`; if it is
                        // absent, the cast fails before anything is counted.
                        transaction = context.get(TransactionMarker.KEY) as TransactionMarker
                        transaction.acquireCount.incrementAndGet()
                        value = try {
                            val block = argument as TransactionBlock
                            capturedState = transaction
                            resumeLabel = 1
                            block.invoke(this)
                        } catch (th: Throwable) {
                            // A failure from the block is rethrown only while the count stays
                            // non-negative; otherwise the IllegalStateException replaces it.
                            if (transaction.acquireCount.decrementAndGet() >= 0) throw th
                            ConfigurableDispatcher.throwIllegalState("Transaction was never started or was already released.")
                            return null
                        }
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        transaction = capturedState as TransactionMarker
                        value = try {
                            Coroutines.throwIfFailure(result)
                            result
                        } catch (th: Throwable) {
                            if (transaction.acquireCount.decrementAndGet() >= 0) throw th
                            ConfigurableDispatcher.throwIllegalState("Transaction was never started or was already released.")
                            return null
                        }
                    }
                    else -> {
                        ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (transaction.acquireCount.decrementAndGet() >= 0) {
                    return value
                }
                ConfigurableDispatcher.throwIllegalState("Transaction was never started or was already released.")
                return null
            }

            28 -> {
                var viewModel = argument as LoadingViewModel
                val response: Any?
                when (resumeLabel) {
                    0 -> {
                        Coroutines.throwIfFailure(result)
                        // The state is updated before the repository call starts.
                        LoadingViewModel.updateState(viewModel, false, false, 6)
                        val repository = viewModel.repository
                        // The view model is kept in `capturedState` so the label 1 branch can
                        // restore it after the call resumes.
                        capturedState = viewModel
                        resumeLabel = 1
                        response = Coroutines.withContext(repository.dispatcher, WireSuspendLambda(repository, null, 8), this)
                        if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        viewModel = capturedState as LoadingViewModel
                        Coroutines.throwIfFailure(result)
                        response = result
                    }
                    else -> {
                        ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Both OkResult and ErrResult reset the state first and then hand the result to a
                // separately launched coroutine; any other type throws.
                when (val callResult = response as CallResult) {
                    is OkResult -> {
                        LoadingViewModel.updateState(viewModel, false, false, 6)
                        Coroutines.launch(
                            CoroutineScope2Kt.scopeOf(viewModel),
                            null,
                            null,
                            PlayerStateUpdate(viewModel, callResult, null, 27),
                            3
                        )
                        return unit
                    }
                    is ErrResult -> {
                        LoadingViewModel.updateState(viewModel, false, false, 6)
                        Coroutines.launch(
                            CoroutineScope2Kt.scopeOf(viewModel),
                            null,
                            null,
                            PlayerStateUpdate(viewModel, callResult, null, 26),
                            3
                        )
                        return unit
                    }
                    else -> {
                        ConfigurableDispatcher.throwNoBranchMatched()
                        return null
                    }
                }
            }

            else -> {
                when (resumeLabel) {
                    0 -> {
                        Coroutines.throwIfFailure(result)
                        val request = capturedState as FlingRequest
                        // The direction is -1 when the request is reversed and 1 otherwise. It
                        // goes with the request velocity into `VelocityMath.scale`, and the scaled
                        // value is passed to `fling`.
                        val direction = if (request.reversed) -1.0f else 1.0f
                        val animator = (argument as ScrollNode).state
                        val velocity = VelocityMath.scale(direction, request.velocity)
                        resumeLabel = 1
                        if (animator.fling(velocity, false, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> Coroutines.throwIfFailure(result)
                    else -> {
                        ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
        }
    }
}
