/*
 * Runs one of many small coroutine bodies, chosen by a numeric tag, on behalf of screens, dialogs
 * and view models. The caller passes a value and a continuation to invoke, which uses create to
 * build a fresh instance with that continuation and runs its body once through invokeSuspend. Most
 * bodies either cast source to an event type and map each subtype to toasts, dialogs, fragment
 * results or navigation, or cast source to a scope and start collector blocks in it. Others write
 * results into LiveData or atomic state, send to channels, or wait for blocking work. source and
 * argument are cast differently for each tag, so the tag must match the objects passed in.
 */
package unnamed

import kotlinx.coroutines.GlobalScope
import unnamed.z0c as SuspendBlock
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import tv.quasalia.android.MirroringBroadcastActivity
import tv.quasalia.android.MyFollowingUsersActivity
import tv.quasalia.android.ProfileEditActivity
import tv.quasalia.android.WebActivity
import tv.quasalia.android.livearchive.player.LiveArchivePlayerActivity
import tv.quasalia.android.mypage.MyPageFavMovieFragment
import tv.quasalia.android.mypage.MyPageGemAndSkipCardFragment
import tv.quasalia.android.mypage.MyPagePostMovieFragment
import tv.quasalia.android.mypage.MyPageProfileFragment
import tv.quasalia.service.data.movie.CurrentMovieSetting
import tv.quasalia.util.CrashlyticsLogger
import tv.quasalia.util.DialogUtils
import tv.quasalia.util.TwitterAuthHelper
import tv.quasalia.util.showErrorToast
import tv.quasalia.util.showNetworkErrorToast
import tv.quasalia.util.showSuccessToast
import tv.quasalia.viewmodel.fullscreenmovie.ServerMediaViewModel as MovieSettingViewModel
import tv.quasalia.widget.ProfileEditView

/**
 * Coroutine block of arity two whose work is selected by [tag]: event handlers,
 * flow collector launchers and a few small background tasks.
 */
class UiEventCollector : SuspendBlock, TwoArgFunction {
    /**
     * Selects the branch in create, invoke and invokeSuspendRaw. create turns any tag outside 0 to
     * 28 into 29, and that tag runs the final else branch of invokeSuspendRaw.
     */
    val tag: Int
    /**
     * A var because, for the tags in create's second group, it is overwritten with the value
     * handed to invoke, usually the event or scope the body works on.
     */
    var source: Any?
    val argument: Any?

    constructor(source: Any?, argument: Any?, continuation: Continuation<*>?, tag: Int) : super(2, continuation) {
        this.tag = tag
        this.source = source
        this.argument = argument
    }

    /**
     * Leaves source null. create uses this constructor for tags whose source is filled from
     * invoke's value right after construction.
     */
    constructor(argument: Any?, continuation: Continuation<*>?, tag: Int) : super(2, continuation) {
        this.tag = tag
        this.source = null
        this.argument = argument
    }

    /**
     * Tags in the first group, and the fallback, copy the captured source and ignore value. Tags
     * in the second group take value as their new source. For example, tag 12 invoked with a
     * FollowActionSucceededEvent yields a collector whose source is that event.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> = when (tag) {
        3, 8, 18, 20, 23, 24, 26, 27, 28 -> UiEventCollector(source, argument, continuation, tag)
        0, 1, 2, 4, 5, 6, 7, 9, 10, 11, 12, 13, 14, 15, 16, 17, 19, 21, 22, 25 -> {
            val collector = UiEventCollector(argument, continuation, tag)
            collector.source = value
            collector
        }
        else -> UiEventCollector(source, argument, continuation, 29)
    }

    /**
     * Builds a fresh instance through create and runs its body once with Unit as the resumed
     * result. The body's own result is passed back only for tags 0, 7, 20 and 25. Every other tag
     * returns Unit, including the null a branch returns when no event subtype matches.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val outcome = (create(value, continuation as Continuation<*>) as UiEventCollector).invokeSuspend(Unit)
        return when (tag) {
            0, 7, 20, 25 -> outcome
            10 -> throw NullPointerException()
            else -> Unit
        }
    }

    /**
     * Unboxes the resumed result through ResultBoxes.valueOf. Each branch then calls
     * throwOnFailure, so a failed resumption is rethrown before the branch acts.
     */
    override fun invokeSuspend(resumed: Result<Any?>): Any? = invokeSuspendRaw(ResultBoxes.valueOf(resumed))

    private fun invokeSuspendRaw(result: Any?): Any? { return when (tag) {
        // Runs the blocking call from argument on the current thread, tied to the job found in
        // source's context. The loop reads threadState's state: a failed compareAndSet from 0
        // retries, and any state other than 0, 2 or 3 ends in invalidState. Otherwise it runs the
        // call and returns its result.
        0 -> {
            CoroutineSupport.throwOnFailure(result)
            val context = (source as TaskScope).coroutineContext
            val block = argument as BlockingCall
            try {
                val threadState = InterruptibleThreadState()
                // The handler is registered on the job before the call starts, so a completion of
                // that job during the call reaches threadState.
                threadState.cancelHandle = JobHelpers.invokeOnCompletion(JobHelpers.jobOf(context), true, threadState)
                val stateUpdater = InterruptibleThreadState.STATE
                while (true) {
                    val state = stateUpdater.get(threadState)
                    if (state != 0) {
                        if (state != 2 && state != 3) {
                            InterruptibleThreadState.invalidState(state)
                            throw NullPointerException()
                        }
                    } else if (!stateUpdater.compareAndSet(threadState, state, 0)) {
                        continue
                    }
                    try {
                        return block.invoke()
                    } finally {
                        // Runs whether the call returns or throws, so the interrupt handling set
                        // up for this call is cleared on every exit path.
                        threadState.clearInterrupt()
                    }
                }
            } catch (e: InterruptedException) {
                // The interrupt becomes the cause of a CancellationException, so callers see a
                // cancellation rather than a raw InterruptedException.
                throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
            }
        }
        // Adds the controller as an observer of its lifecycle when the current state compares at
        // or above INITIALIZED. Otherwise it cancels the scope's context, passing no cause.
        1 -> {
            CoroutineSupport.throwOnFailure(result)
            val scope = source as TaskScope
            val controller = argument as LifecycleScopeController
            val lifecycle = controller.lifecycle
            if (lifecycle.currentState().compareTo(LifecycleStage.INITIALIZED) >= 0) {
                lifecycle.addObserver(controller)
            } else {
                JobHelpers.cancel(scope.coroutineContext, null)
            }
            Unit
        }
        // A success event shows its message, resolved against the activity. An error event shows a
        // network error toast whose message may be null. Any other subtype returns null after
        // noneMatched.
        2 -> {
            val event = source as ArchivePlayerEvent
            CoroutineSupport.throwOnFailure(result)
            val activity = argument as LiveArchivePlayerActivity
            if (event is ArchiveSuccessEvent) {
                activity.showSuccessToast(event.message.getString(activity))
            } else if (event is ArchiveErrorEvent) {
                activity.showNetworkErrorToast(event.message?.getString(activity))
            } else {
                WhenBranches.noneMatched()
                return null
            }
            Unit
        }
        // Reads the zoom from the Compose State and applies it to the controller's current
        // transform. When transform is null, nothing happens.
        3 -> {
            CoroutineSupport.throwOnFailure(result)
            val controller = source as ViewportController
            val zoom = ((argument as androidx.compose.runtime.State<*>).value as ViewportState).zoom
            val transform = controller.transform
            if (transform != null) {
                transform.update(transform.current().withZoom(zoom))
            }
            Unit
        }
        // Like tags 7, 9, 11 and 13 to 17, this receives its scope as source from invoke and
        // starts collector blocks in it. Here those are ArchiveStateCollector blocks with tags 1
        // and 2, all passed default arguments and the flag value 3.
        4 -> {
            val scope = source as TaskScope
            CoroutineSupport.throwOnFailure(result)
            val screen = argument as ArchiveStateScreen
            CoroutineSupport.launchDefault(scope, null, null, ArchiveStateCollector(screen, null, 1), 3)
            CoroutineSupport.launchDefault(scope, null, null, ArchiveStateCollector(screen, null, 2), 3)
            Unit
        }
        // A close event dismisses the dialog. A profile event opens a LiveProfileDialog for the
        // state's roomId and the event's userId. Owners get WithBlock and SHOW_ALL, and others get
        // WithReport and ONLY_RANK. For example, an isOwner of true gives WithBlock with SHOW_ALL.
        5 -> {
            val event = source as ViewerListEvent
            CoroutineSupport.throwOnFailure(result)
            val dialog = argument as ViewerListDialog
            val uiState = dialog.uiState
            if (event is ViewerListCloseEvent) {
                dialog.dismiss()
            } else if (event is ViewerListProfileEvent) {
                val userId = event.userId
                val activity = dialog.activity
                // When the dialog has no activity, a profile event is dropped without opening
                // anything.
                if (activity != null) {
                    val profileDialog = LiveProfileDialogFactory.newInstance(
                        LiveProfileDialog.Companion,
                        (uiState.value as ViewerListState).roomId,
                        userId,
                        if ((uiState.value as ViewerListState).isOwner) ProfileMenuType.WithBlock else ProfileMenuType.WithReport,
                        null,
                        false,
                        if ((uiState.value as ViewerListState).isOwner) ProfileRankDisplay.SHOW_ALL else ProfileRankDisplay.ONLY_RANK,
                        false,
                        false,
                        1784,
                    )
                    DialogUtils.show(activity, profileDialog, "LiveProfileDialog")
                }
            } else {
                WhenBranches.noneMatched()
                return null
            }
            Unit
        }
        // The help, send, accept and refuse events each publish an empty Bundle under their own
        // result key. The sent event shows a toast only when an activity is present, but it
        // dismisses the dialog either way.
        6 -> {
            val event = source as BattleInvitationEvent
            CoroutineSupport.throwOnFailure(result)
            val dialog = argument as BattleInvitationDialog
            if (event is BattleInvitationCloseEvent) {
                dialog.dismiss()
            } else if (event is BattleInvitationSentEvent) {
                val activity = dialog.activity
                if (activity != null) {
                    activity.showSuccessToast(2131952760)
                }
                dialog.dismiss()
            } else if (event is BattleInvitationOpenHelpEvent) {
                // Unlike the send, accept and refuse events, the help result leaves the dialog
                // open.
                FragmentResults.setResult(Bundle.EMPTY, dialog, "liveBattleInvitationOpenHelp")
            } else if (event is BattleInvitationSendEvent) {
                FragmentResults.setResult(Bundle.EMPTY, dialog, "liveBattleSendInvitation")
                dialog.dismiss()
            } else if (event is BattleInvitationAcceptEvent) {
                FragmentResults.setResult(Bundle.EMPTY, dialog, "liveBattleAcceptInvitation")
                dialog.dismiss()
            } else if (event is BattleInvitationRefuseEvent) {
                FragmentResults.setResult(Bundle.EMPTY, dialog, "liveBattleRefuseInvitation")
                dialog.dismiss()
            } else {
                WhenBranches.noneMatched()
                return null
            }
            Unit
        }
        // The same launch pattern as tag 4, here with LiveStateCollector tags 0 and 1.
        7 -> {
            val scope = source as TaskScope
            CoroutineSupport.throwOnFailure(result)
            val screen = argument as LiveStateScreen
            CoroutineSupport.launchDefault(scope, null, null, LiveStateCollector(screen, null, 0) as Function2<*, *, *>, 3)
            CoroutineSupport.launchDefault(scope, null, null, LiveStateCollector(screen, null, 1) as Function2<*, *, *>, 3)
        }
        // Passes the holder's current selection to the function captured as source. Tag 8 is in
        // create's first group, so source is not replaced by invoke's value.
        8 -> {
            CoroutineSupport.throwOnFailure(result)
            (source as OneArgFunction).invoke((argument as SelectionHolder).selection)
            Unit
        }
        // Starts LiveProfileDialogCollector blocks with tags 0 and 1 for the dialog.
        9 -> {
            val scope = source as TaskScope
            CoroutineSupport.throwOnFailure(result)
            val dialog = argument as LiveProfileDialog
            CoroutineSupport.launchDefault(scope, null, null, LiveProfileDialogCollector(dialog, null, 0), 3)
            CoroutineSupport.launchDefault(scope, null, null, LiveProfileDialogCollector(dialog, null, 1), 3)
            Unit
        }
        10 -> {
            CoroutineSupport.throwOnFailure(result)
            throw NullPointerException()
        }
        // Starts a single MirroringBroadcastCollector, tag 1, for the activity.
        11 -> {
            val scope = source as TaskScope
            CoroutineSupport.throwOnFailure(result)
            CoroutineSupport.launchDefault(scope, null, null, MirroringBroadcastCollector(argument as MirroringBroadcastActivity, null, 1), 3)
            Unit
        }
        // A success event picks one of two string resources by event.followed. A failure event
        // shows the network error toast with no custom message.
        12 -> {
            val event = source as FollowActionEvent
            CoroutineSupport.throwOnFailure(result)
            val activity = argument as MyFollowingUsersActivity
            if (event is FollowActionSucceededEvent) {
                activity.showSuccessToast(if (event.followed) 2131953269 else 2131953267)
            } else if (event is FollowActionFailedEvent) {
                activity.showNetworkErrorToast(null)
            } else {
                WhenBranches.noneMatched()
                return null
            }
            Unit
        }
        // Starts FavMovieCollector tag 0 for the fragment.
        13 -> {
            val scope = source as TaskScope
            CoroutineSupport.throwOnFailure(result)
            CoroutineSupport.launchDefault(scope, null, null, FavMovieCollector(argument as MyPageFavMovieFragment, null, 0), 3)
            Unit
        }
        // Starts GemAndSkipCardCollector blocks with tags 0 and 1.
        14 -> {
            val scope = source as TaskScope
            CoroutineSupport.throwOnFailure(result)
            val fragment = argument as MyPageGemAndSkipCardFragment
            CoroutineSupport.launchDefault(scope, null, null, GemAndSkipCardCollector(fragment, null, 0), 3)
            CoroutineSupport.launchDefault(scope, null, null, GemAndSkipCardCollector(fragment, null, 1), 3)
            Unit
        }
        // Starts PostMovieCollector tag 0 for the fragment.
        15 -> {
            val scope = source as TaskScope
            CoroutineSupport.throwOnFailure(result)
            CoroutineSupport.launchDefault(scope, null, null, PostMovieCollector(argument as MyPagePostMovieFragment, null, 0), 3)
            Unit
        }
        // Starts ProfileFragmentCollector tag 0 for the fragment.
        16 -> {
            val scope = source as TaskScope
            CoroutineSupport.throwOnFailure(result)
            CoroutineSupport.launchDefault(scope, null, null, ProfileFragmentCollector(argument as MyPageProfileFragment, null, 0), 3)
            Unit
        }
        // Starts StateObservingCollector blocks with tags 0 and 1 for the fragment.
        17 -> {
            val scope = source as TaskScope
            CoroutineSupport.throwOnFailure(result)
            val fragment = argument as StateObservingFragment
            CoroutineSupport.launchDefault(scope, null, null, StateObservingCollector(fragment, null, 0), 3)
            CoroutineSupport.launchDefault(scope, null, null, StateObservingCollector(fragment, null, 1), 3)
            Unit
        }
        // Finishes the runner first, then releases the handle only when one was given. A null
        // argument skips the release.
        18 -> {
            CoroutineSupport.throwOnFailure(result)
            TaskRunner.finish(source as TaskRunner)
            val handle = argument as Releasable?
            if (handle != null) {
                (handle as ReleasableHandle).release()
            }
            Unit
        }
        // A close event dismisses the dialog. An open-URL event tries to view the URL. A
        // source-check event reports a missing source, then dismisses in both cases.
        19 -> {
            val dialog = argument as RecommendDialog
            val event = source as RecommendEvent
            CoroutineSupport.throwOnFailure(result)
            if (event is RecommendCloseEvent) {
                dialog.dismiss()
            } else if (event is RecommendOpenUrlEvent) {
                val url = event.url
                // While a broadcast activity exists, no URL is opened and only an error toast is
                // shown.
                if (AppInstances.current().broadcastState.existsBroadcastActivity) {
                    dialog.context?.showErrorToast(2131953356)
                } else {
                    try {
                        // Starts an ACTION_VIEW intent for the parsed URL. When no app can handle
                        // it, ActivityNotFoundException is caught and shown as an error toast
                        // instead.
                        dialog.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        dialog.context?.showErrorToast(2131952411)
                    }
                }
            } else if (event is RecommendSourceCheckEvent) {
                // Absent arguments, a missing key and an empty value are all treated alike, and
                // each leads to the error toast.
                val recommendedFrom = dialog.arguments?.getString("recommended_from")
                if (recommendedFrom == null || recommendedFrom.length == 0) {
                    dialog.context?.showErrorToast(2131952259)
                }
                dialog.dismiss()
            } else {
                WhenBranches.noneMatched()
                return null
            }
            Unit
        }
        // The result of offer becomes this branch's value, and invoke returns it for tag 20.
        20 -> {
            CoroutineSupport.throwOnFailure(result)
            (source as MessageQueueOwner).queue.offer(argument as QueuedItem)
        }
        // The save outcome events map to toasts. The Twitter event starts authorization. The image
        // event opens a two-item chooser. The Facebook-name event opens a message dialog with an
        // optional action. The pinned-movie event updates the profile edit view in place.
        21 -> {
            val event = source as ProfileEditEvent
            CoroutineSupport.throwOnFailure(result)
            val activity = argument as ProfileEditActivity
            if (event is ProfileSavedEvent) {
                activity.showSuccessToast(2131954192)
            } else if (event is ProfileSaveFailedEvent) {
                activity.showErrorToast(2131953286)
            } else if (event is TwitterLinkEvent) {
                TwitterAuthHelper.startAuthorize(activity, TwitterAuthCallback(activity, 1))
            } else if (event is ImageSourceEvent) {
                val builder = AlertDialog.Builder(activity)
                builder.setItems(
                    arrayOf<CharSequence>(activity.getString(2131952706), activity.getString(2131952707)),
                    ImageSourceClickHandler(activity),
                )
                builder.show()
            } else if (event is FacebookNameEvent) {
                val state = event.state
                // Pairs a message resource with the view model action to run on the positive
                // button. Shown pairs with hideFacebookName, hidden pairs with showFacebookName,
                // and unavailable pairs with no action. For example, FacebookNameHidden gives the
                // showFacebookName reference.
                val messageAndAction = if (state is FacebookNameShown) {
                    ValuePair(
                        2131952589,
                        BoundMethodReference(0, activity.viewModel, ProfileEditViewModel::class.java, "hideFacebookName", "hideFacebookName()V", 0, 27),
                    )
                } else if (state is FacebookNameHidden) {
                    ValuePair(
                        2131953622,
                        BoundMethodReference(0, activity.viewModel, ProfileEditViewModel::class.java, "showFacebookName", "showFacebookName()V", 0, 28),
                    )
                } else if (state is FacebookNameUnavailable) {
                    ValuePair(2131954272, null)
                } else {
                    WhenBranches.noneMatched()
                    return null
                }
                // The pair holds its values untyped, so the message id is read back through
                // Number, and the action may be null.
                val messageId = (messageAndAction.first as Number).toInt()
                val action = messageAndAction.second as ActionReference?
                val builder = AlertDialog.Builder(activity)
                builder.setMessage(messageId)
                builder.setPositiveButton(2131953366, ActionClickHandler(action))
                builder.show()
            } else if (event is PinnedMovieEvent) {
                // Writes the movie into the view's user and sets both the changed flag and the
                // PINNED_MOVIE mark. A null movie is stored as a null pinnedMovie.
                val view = activity.findViewById<android.view.View>(R.id.profile_edit_view) as ProfileEditView
                val movie = event.movie
                val image = view.binding.pinnedMovieImage
                image.setImageUrl(movie?.thumbnailUrl ?: "")
                view.user.pinnedMovie = movie
                view.changed = true
                view.markChanged(ProfileField.PINNED_MOVIE)
            } else {
                WhenBranches.noneMatched()
                return null
            }
            Unit
        }
        // An open event starts WebActivity when an activity is present and always dismisses. An
        // error event toasts and keeps the dialog open. A fatal event toasts and then dismisses.
        22 -> {
            val dialog = argument as LinkActionDialog
            val event = source as LinkActionEvent
            CoroutineSupport.throwOnFailure(result)
            if (event is LinkOpenEvent) {
                val url = event.url
                val activity = dialog.activity
                if (activity != null) {
                    dialog.startActivity(WebActivity.createIntent(activity, url))
                }
                dialog.dismiss()
            } else if (event is LinkErrorEvent) {
                val message = event.message
                if (message != null) {
                    val context = dialog.context
                    if (context != null) {
                        context.showErrorToast(message)
                        // Returning here skips the fallback toast that follows, so only one toast
                        // is shown.
                        return Unit
                    }
                }
                dialog.context?.showErrorToast(2131953286)
            } else if (event is LinkFatalErrorEvent) {
                val message = event.message
                var shown = false
                if (message != null) {
                    val context = dialog.context
                    if (context != null) {
                        context.showErrorToast(message)
                        shown = true
                    }
                }
                // shown does the job that the early return does in the error case, because the
                // fatal case must still reach dismiss.
                if (!shown) {
                    dialog.context?.showErrorToast(2131952217)
                }
                dialog.dismiss()
            } else {
                WhenBranches.noneMatched()
                return null
            }
            Unit
        }
        // Loads the movie setting using source as the Context and the view model's secret. A null
        // response returns without posting anything. An exception posts true to loadError. A body
        // that parses to null also posts nothing, so loadError keeps its previous value.
        23 -> {
            val viewModel = argument as MovieSettingViewModel
            // loadError is viewModel.descriptionFlag under another name. Every post below goes to
            // that same LiveData.
            val loadError = viewModel.descriptionFlag
            CoroutineSupport.throwOnFailure(result)
            val json = try {
                ApiClient2(source as Context).getMovieSetting(viewModel.serverMediaObject.secret) ?: return Unit
            } catch (e: Exception) {
                loadError.postValue(true)
                return Unit
            }
            val mapper = JsonTypeResolver(1)
            val setting = JsonAdapters.adapterFor(mapper, mapper, CurrentMovieSetting::class.java)
                .fromJson(json.toString()) as CurrentMovieSetting?
            if (setting != null) {
                viewModel.description.postValue(setting.title)
                val event = setting.event
                if (event != null) {
                    viewModel.event = event
                }
                val visibilityLevel = viewModel.visibility
                val visibility = setting.visibility
                // 11 is public, 10 fans only, 9 fan club only
                var level = VisibilityLevel.PUBLIC
                // PUBLIC is the default, so any visibility other than 10 or 9 stays PUBLIC. For
                // example, a visibility of 7 posts PUBLIC.
                if (visibility != 11) {
                    if (visibility == 10) {
                        level = VisibilityLevel.FAN
                    } else if (visibility == 9) {
                        level = VisibilityLevel.FANCLUB
                    }
                }
                visibilityLevel.postValue(level)
                val published = setting.isPublished
                val publishedState = viewModel.isUploading
                // Retries until isUploading is set to the published flag. The value written never
                // depends on the current value, and the loop only guards against a concurrent
                // change between the read and compareAndSet.
                do {
                    val current = publishedState.value
                } while (!publishedState.compareAndSet(current, published))
                // The save reads whether the movie was already published (MovieSettingsAction).
                viewModel.alreadyPublished = published
                viewModel.thumbnailUrl.postValue(setting.thumbnailUrl)
                // Posted last, after title, visibility and thumbnail, and only when parsing
                // produced a setting.
                loadError.postValue(false)
            }
            Unit
        }
        // Logs the loader's state name before asking the loader for availability and reporting the
        // answer to the listener.
        24 -> {
            CoroutineSupport.throwOnFailure(result)
            val loader = source as RewardVideoLoader
            CrashlyticsLogger.log("RewardVideo checkAvailable state " + (loader.state as RewardVideoState).name)
            (argument as RewardAvailabilityListener).onAvailabilityChecked(loader.isAvailable())
            Unit
        }
        // Runs the block from argument to completion on the dispatcher of source's context, then
        // returns its outcome. invoke passes that outcome back for tag 25.
        25 -> {
            CoroutineSupport.throwOnFailure(result)
            // The cast fails if the context has no interceptor or its interceptor is not a
            // CoroutineDispatcher.
            val dispatcher = (source as TaskScope).coroutineContext[kotlin.coroutines.ContinuationInterceptor] as kotlinx.coroutines.CoroutineDispatcher
            val deferred = kotlinx.coroutines.CompletableDeferred<Any?>()
            val block = CompletingBlock(deferred, argument as TwoArgFunction, null, 3)
            // UNDISPATCHED starts the block on the current thread until its first suspension, so
            // the deferred can already be complete before the loop checks it.
            CoroutineSupport.launch(GlobalScope, dispatcher, StartMode.UNDISPATCHED, block)
            // Keep waiting on the dispatcher until the launched block has completed.
            while (!deferred.isCompleted) {
                // An interrupted runBlocking wait is retried. The first wait that returns normally
                // supplies the result.
                val outcome = try {
                    CoroutineSupport.runBlocking(dispatcher, AwaitBlock(deferred, null, 23))
                } catch (e: InterruptedException) {
                    continue
                }
                return outcome
            }
            // Reached only when the deferred completed before any wait began, and it returns that
            // completed value directly.
            deferred.getCompleted()
        }
        // Sends the granted reward from the event into the view model's rewardEvents.
        26 -> {
            CoroutineSupport.throwOnFailure(result)
            (source as CoinRewardViewModel).rewardEvents.send((argument as RewardGrantedEvent).reward)
            Unit
        }
        // Sends the received free-coin value from the event into freeCoinEvents.
        27 -> {
            CoroutineSupport.throwOnFailure(result)
            val freeCoinEvents = (source as CoinRewardViewModel).freeCoinEvents
            val receivedFreeCoin = (argument as FreeCoinReceivedEvent).result.receivedFreeCoin
            freeCoinEvents.send(receivedFreeCoin)
            Unit
        }
        // Invokes the callback only when the sheet state's value equals Hidden, and does nothing
        // in any other position.
        28 -> {
            CoroutineSupport.throwOnFailure(result)
            if (((source as BottomSheetHost).sheetState as ObservableValue<*>).value == BottomSheetPosition.Hidden) {
                (argument as NoArgFunction).invoke()
            }
            Unit
        }
        else -> {
            // Starts a SelectionTimeoutTask in the view model's scope when clearDelayMillis is
            // positive, then adds ids to selectedIds. A delay of zero or less starts no task.
            CoroutineSupport.throwOnFailure(result)
            val viewModel = source as TimedSelectionViewModel
            if (viewModel.clearDelayMillis > 0L) {
                CoroutineSupport.launchDefault(ViewModelScopes.of(viewModel), null, null, SelectionTimeoutTask(viewModel, null), 3)
            }
            // The compareAndSet loop rebuilds the state from the latest value on each attempt, so
            // ids added concurrently by another writer are not overwritten.
            val uiState = viewModel.uiState
            val ids = argument as Set<*>
            do {
                val current = uiState.value
                val state = current as SelectionUiState
            } while (!uiState.compareAndSet(
                    current,
                    SelectionUiState.copyDefault(state, null, SetOps.plus(state.selectedIds, ids), NoItems.INSTANCE, false, false, false, true, 57),
                ))
            Unit
        }
    } }
}
