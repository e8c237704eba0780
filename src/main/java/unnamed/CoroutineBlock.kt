/*
 * Runs one of many suspend bodies from a single function object: invoke switches on caseId and
 * casts receiver and argument to the types that body expects, and some bodies also use value, the
 * lambda's own parameter. Bodies collect or forward flows, send UI actions, drive animation state,
 * wrap API calls in suspendCancellableCoroutine with callback objects that resume the
 * continuation, or wait through waitUntil. The completion constructor parameter is accepted but
 * not stored. If the captures do not match the body that caseId selects, the first cast throws
 * ClassCastException, and any caseId outside 0 to 28 runs the last branch.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine
import tv.quasalia.App
import tv.quasalia.android.EntranceActivity
import tv.quasalia.android.event.EventUserRankingFragment
import tv.quasalia.service.data.LocalizedMessage
import tv.quasalia.service.data.UserServiceType
import tv.quasalia.service.data.directmessage.DirectMessage
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.util.waitUntil

// Body of a suspend block; [caseId] selects which one runs.
@Suppress("UNCHECKED_CAST")
class CoroutineBlock(
    private val receiver: Any?,
    private val argument: Any?,
    completion: Any?,
    private val caseId: Int
) : suspend (Any?) -> Any? {
    // The blocks with one capture (ChannelFlow's producer, kind 1; the store's migrations, kind 10): it is the argument.
    constructor(argument: Any?, completion: Any?, caseId: Int) : this(null, argument, completion, caseId)

    /**
     * Bodies run for their effect return Unit; bodies that suspend on a request or call another
     * block return what that call produced, and case 8 never returns normally.
     */
    override suspend operator fun invoke(value: Any?): Any? = when (caseId) {
        0 -> {
            val flow = receiver as Flow<Any?>
            // Each collected value passes through a ForwardingCollector to an action bound to the
            // captured repository.
            val action = CollectorAction(argument as LiveGameRepository, 3)
            flow.collect(ForwardingCollector(action, CollectedValueHolder()))
            Unit
        }
        // Here the target comes from the invocation parameter, not from a capture.
        1 -> {
            (argument as ChatApi).collectInto(value as FlowValue)
            Unit
        }
        2 -> {
            (argument as SuspendCollector).collect(value as FlowCollectable)
            Unit
        }
        3 -> {
            (receiver as CollabViewModel).events.send(LocalizedMessageAction(argument as LocalizedMessage))
            Unit
        }
        4 -> {
            val self = receiver as TimerHolder
            val offset = self.offset
            // The target is the negated current value, e.g. an offset of 12 animates to -12;
            // visibility is cleared and the Runnable runs only after animateTo returns.
            offset.animateTo(0.0f - offset.value)
            (self.visibility.state as MutableStateImpl).value = false
            (argument as Runnable).run()
            Unit
        }
        // Forwards the captured argument unchanged to the receiver block and returns its result.
        5 -> {
            (receiver as suspend (Any?) -> Any?)(argument)
        }
        // Unwraps the holder before forwarding; case 11 does the same with ValueResult.
        6 -> {
            val self = receiver as suspend (Any?) -> Any?
            self((argument as ValueHolder).value)
        }
        7 -> {
            // Taps on the receiver pointer scope go to a handler bound to the profile input.
            detectTaps(receiver as PointerScope, onTap = TapHandler(argument as ProfileInput, 1))
            Unit
        }
        8 -> {
            val flag = argument as FlagHolder
            // A previous blink job is cancelled and joined first, so it has finished before this
            // one touches alpha; a null job skips this.
            val job = receiver as Job?
            if (job != null) {
                job.cancel(null)
                job.join()
            }
            try {
                flag.alpha.update(1.0f)
                // With blinking off the flag stays fully visible until the coroutine is cancelled.
                if (!flag.blinkEnabled) {
                    awaitCancellation()
                }
                // Visible for 500 ms first, then each cycle spends 500 ms at 0 and 500 ms at 1, a
                // one-second period.
                delay(500L)
                // Blinks until the coroutine is cancelled.
                while (true) {
                    flag.alpha.update(0.0f)
                    delay(500L)
                    flag.alpha.update(1.0f)
                    delay(500L)
                }
            } finally {
                // Runs when either wait is cancelled, so the flag ends hidden.
                flag.alpha.update(0.0f)
            }
        }
        9 -> {
            val self = receiver as TransactionRunner
            // Runs the fanclub task inside the runner's transaction and returns what
            // runInTransaction yields.
            self.runInTransaction(false, TransactionBlock(self, null, argument as FanclubApiTask, 1))
        }
        10 -> {
            // Hands the captured list and the caller-supplied scope to dispatchAll.
            dispatchAll(argument as List<*>, value as DispatchScope)
            Unit
        }
        11 -> {
            val self = receiver as suspend (Any?) -> Any?
            self((argument as ValueResult).value)
        }
        // The observer arrives as the invocation parameter.
        12 -> {
            (argument as EventCountMonitor).observe(value as EventObserver)
            Unit
        }
        13 -> {
            val repository = receiver as BrowsingRepository
            val url = argument as String
            // Suspends until the callback resumes the continuation; the url goes as a query
            // parameter of a POST with no body, and unlike cases 16 to 18 no cancellation handler
            // is registered.
            suspendCancellableCoroutine<Any?> { continuation ->
                val client = repository.apiClient
                val callback = ContinuationCallback(continuation, 4)
                val builder = ApiClient.urlBuilder("/v5/live/browsing")
                builder.addQuery("url", url)
                client.post(builder.build(), null, callback)
            }
        }
        14 -> {
            val controller = receiver as MutationController
            // The mutation runs at UserInput priority with the controller's mutator and owner.
            runMutation(MutateBlock(MutationPriority.UserInput, controller.mutator, argument as MutationInput, controller.owner, null))
            Unit
        }
        15 -> {
            val repository = receiver as SessionRepository
            val token = argument as String
            // Resolves a shortened-URL token with a GET; the callback, bound to the repository,
            // resumes the continuation.
            suspendCancellableCoroutine<Any?> { continuation ->
                val client = repository.apiClient
                val callback = RepositoryCallback(continuation, repository, 13)
                val builder = ApiClient.urlBuilder("/v5/url/expand")
                builder.addQuery("shortened_url_token", token)
                client.get(builder.build(), callback)
            }
        }
        16 -> {
            val repository = receiver as FootprintRepository
            val cursor = argument as String?
            suspendCancellableCoroutine<Any?> { continuation ->
                val client = repository.apiClient
                val callback = FootprintCallback(continuation, repository, 0)
                val builder = ApiClient.urlBuilder("/v5/notice/footprints")
                // A null cursor leaves the parameter out entirely rather than sending an empty
                // value.
                if (cursor != null) {
                    builder.addQuery("cursor", cursor)
                }
                client.get(builder.build(), callback)
                // Registered after the request is issued, so cancelling the wait invokes a handler
                // bound to the repository.
                continuation.invokeOnCancellation(FootprintCancelHandler(repository, 0))
            }
        }
        17 -> {
            val repository = receiver as SessionRepository
            val phoneNumber = argument as String
            suspendCancellableCoroutine<Any?> { continuation ->
                val client = repository.apiClient
                val callback = SmsRequestCallback(continuation, repository)
                val builder = ApiClient.urlBuilder("/v5/sms/request")
                val form = FormBuilder(0)
                form.add("phone_number", phoneNumber)
                // The country_code sent is the fixed 81, not something derived from the phone
                // number.
                form.add("country_code", 81.toString())
                client.post(builder.build(), form.build(), callback)
                continuation.invokeOnCancellation(RequestCancelHandler(repository, 10))
            }
        }
        18 -> {
            val repository = receiver as SettingsRepository
            val movieId = argument as String
            suspendCancellableCoroutine<Any?> { continuation ->
                val client = repository.apiClient
                val callback = PickedMovieCallback(continuation)
                // The path is built by appending the movie id to the route, and the POST carries
                // no body.
                client.post(ApiClient.url("/v5/settings/add_picked_movie/" + movieId), null, callback)
                continuation.invokeOnCancellation(SettingsCancelHandler(repository, 1))
            }
        }
        19 -> {
            val repository = argument as ServiceRepository
            var type = receiver as UserServiceType?
            // Looks the service type up first when none was given.
            if (type == null) {
                // The lookup result is cast back to UserServiceType?, and a null from it falls
                // through to the failure below.
                type = suspendCancellableCoroutine<Any?> { continuation ->
                    val callback = ContinuationCallback(continuation, 28)
                    val client = repository.apiClient
                    client.get(ApiClient.urlBuilder("/v2/mypage/services").build(), callback)
                } as UserServiceType?
            }
            if (type == null) {
                // Returns a failure value instead of throwing, so the caller receives the missing
                // type as a result.
                ResultUtils.failureOf(Error("No service type"))
            } else {
                val id = type.id
                suspendCancellableCoroutine<Any?> { continuation ->
                    val callback = WebTokenCallback(18, continuation, repository)
                    val client = repository.apiClient
                    val builder = ApiClient.urlBuilder("/v5/web/token")
                    // The numeric id is sent as text, e.g. an id of 3 becomes user_service_type=3.
                    builder.addQuery("user_service_type", id.toString())
                    client.get(builder.build(), callback)
                }
            }
        }
        20 -> {
            (receiver as DirectMessageChatViewModel).actionSource.emit(DirectMessageAction(argument as DirectMessage))
            Unit
        }
        21 -> {
            // The pointer scope comes from the invocation parameter; events go to a block bound to
            // the gesture tracker.
            handlePointerEvents(value as PointerScope, PointerEventBlock(argument as GestureTracker, null))
            Unit
        }
        22 -> {
            val activity = receiver as EntranceActivity
            // Clears the stored SNS account before loading the user named by the captured account.
            activity.snsAccountStore.update(null)
            activity.userLoader.load((argument as Account).userId)
            Unit
        }
        23 -> {
            val activity = receiver as EntranceActivity
            // Stores the SNS info from the login result, then loads a user only if an account can
            // be read from the activity.
            activity.snsAccountStore.update((argument as SnsLoginResult).snsInfo)
            val account = Account.fromContext(activity)
            if (account != null) {
                activity.userLoader.load(account.userId)
            }
            Unit
        }
        24 -> {
            val activity = argument as EntranceActivity
            val scope = value as CoroutineScope
            // Collects the view model's events for as long as this coroutine runs, giving the
            // collector the activity and the caller's scope.
            val events = asEventFlow(activity.entranceViewModel().events)
            events.collect(EntranceEventCollector(activity, scope))
            Unit
        }
        25 -> {
            val fragment = receiver as EventUserRankingFragment
            // The ranking state is filtered through a key selector and default equivalence before
            // collection.
            val flow = distinctBy(fragment.rankingViewModel().rankingState, KeySelector(19), defaultEquivalence)
            val action = CollectorAction(argument as RankingView, fragment)
            // The outer mapping stage receives each value first, then the inner one, then the
            // ranking view action.
            flow.collect(MappingCollector(MappingCollector(action, 23), 22))
            Unit
        }
        26 -> {
            val dialog = receiver as FanclubJoinDialog
            val controller = dialog.purchaseController()
            // Without a purchase controller nothing happens.
            if (controller != null) {
                val fanclub: Fanclub = dialog.fanclub()
                controller.purchase(argument as androidx.fragment.app.FragmentActivity, fanclub)
            }
            Unit
        }
        27 -> {
            val dialog = receiver as FanclubJoinDialog
            val app: App = AppHolder.get()
            val repository = ProductRepository.getInstance(app)
            val typicalProductId = dialog.fanclub().typicalProductId
            // fetchProduct suspends; a null product makes the price text fall back to a string
            // resource.
            val product = repository.fetchProduct(typicalProductId) as ProductInfo?
            val state = dialog.binding?.state
            if (state != null) {
                val priceText = if (product != null) {
                    product.displayPrice
                } else {
                    (argument as Context).getString(2131952217)
                }
                state.priceText = priceText
                // The property change is signalled after assignment so anything bound to the state
                // sees the new price.
                state.notifyPropertyChanged(292)
            }
            val badgeState = dialog.binding?.state
            // The badge is set only when both the binding and a product badge exist; otherwise the
            // state keeps its current badge.
            if (badgeState != null) {
                val badge = product?.badge
                if (badge != null) {
                    badgeState.badge = badge
                    badgeState.notifyPropertyChanged(116)
                }
            }
            Unit
        }
        28 -> {
            val holder = argument as CounterHolder
            // Suspends in waitUntil with 200L and a ready condition on the holder, then returns
            // the count read afterwards.
            waitUntil(value as CoroutineScope, 200L, ReadyCondition(holder, 9))
            holder.count
        }
        else -> {
            val holder = argument as ResultHolder
            // The result is cleared before waiting, so a value is returned only if it is set after
            // this point; if it is still null after the wait, the non-null cast throws.
            holder.result = null
            waitUntil(value as CoroutineScope, 200L, ReadyCondition(holder, 10))
            holder.result as PendingResult
        }
    }
}
