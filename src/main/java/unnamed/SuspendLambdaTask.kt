/*
 * Packs twelve small suspend bodies into one coroutine class, each applying or reporting one
 * boolean choice held in enabled against the object held in payload. The variant number picks the
 * body, both when create builds a fresh instance and when invokeSuspend runs. invoke first calls
 * create to get a new instance bound to the given completion and then drives it with Unit, so
 * every launch starts with its own label at 0. Inside invokeSuspend the label field records how
 * far a body has got: label 0 does the first step and sets the next label before any call that may
 * suspend, so the resume enters the matching later branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.ui.platform.AndroidClipboard
import kotlin.coroutines.Continuation
import tv.quasalia.App
import tv.quasalia.service.data.User
import tv.quasalia.service.data.myPage.UserPage

/**
 * Several suspend blocks merged into one class; [variant] selects the body that runs
 * and [payload] is the object that body works on.
 */
class SuspendLambdaTask(
    val variant: Int,
    val payload: Any,
    completion: Continuation<Any?>?,
    val enabled: Boolean,
) : SuspendLambdaBase(2, completion), Function2<TaskScope, Continuation<Any?>, Any?> {

    /**
     * Resume point of the state machine, 0 before the first run. Each body sets it before a call
     * that may return the suspension marker, so a later invokeSuspend skips work already done; a
     * label a body does not handle reaches its illegal-state branch.
     */
    var label: Int = 0

    /**
     * Fixes variant to 8, so the payload here is always a ProductRepository; create uses this form
     * for that variant and passes the flag first.
     */
    constructor(enabled: Boolean, payload: ProductRepository, completion: Continuation<Any?>?) :
        this(8, payload, completion, enabled)

    /**
     * Builds a new instance with the same variant, flag and payload but the given completion;
     * value is not used. The payload is cast to the type the chosen body expects, so a payload of
     * the wrong type fails here with a cast exception. Any variant outside 0 to 10 falls to the
     * else case and becomes variant 11, the UserPageViewModel body.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val v = variant
        val e = enabled
        val p = payload
        return when (v) {
            0 -> SuspendLambdaTask(0, p as ToggleSettingViewModel, completion as Continuation<Any?>, e)
            1 -> SuspendLambdaTask(1, p as CollabRepository, completion as Continuation<Any?>, e)
            2 -> SuspendLambdaTask(2, p as FollowRepository, completion as Continuation<Any?>, e)
            3 -> SuspendLambdaTask(3, p as SettingsRepository, completion as Continuation<Any?>, e)
            4 -> SuspendLambdaTask(4, p as LiveEventViewModel, completion as Continuation<Any?>, e)
            5 -> SuspendLambdaTask(5, p as FlagToggleViewModel, completion as Continuation<Any?>, e)
            6 -> SuspendLambdaTask(6, p as OptionToggleViewModel, completion as Continuation<Any?>, e)
            7 -> SuspendLambdaTask(7, p as ToggleEventViewModel, completion as Continuation<Any?>, e)
            // Goes through the secondary constructor, which supplies variant 8 itself.
            8 -> SuspendLambdaTask(e, p as ProductRepository, completion as Continuation<Any?>)
            9 -> SuspendLambdaTask(9, p as PreferenceToggleViewModel, completion as Continuation<Any?>, e)
            10 -> SuspendLambdaTask(10, p as TextSelectionManager, completion as Continuation<Any?>, e)
            else -> SuspendLambdaTask(11, p as UserPageViewModel, completion as Continuation<Any?>, e)
        }
    }

    /**
     * Starts a fresh copy by resuming it with Unit, which passes throwIfFailure at label 0.
     */
    override fun invoke(p1: TaskScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as SuspendLambdaTask).invokeSuspend(Unit)

    /**
     * Runs one step of the body chosen by variant. result holds the value the last suspended call
     * resumed with, and each branch hands it to throwIfFailure before using it. Returning the
     * suspension marker tells the caller the body is parked; the resume calls this method again
     * with label already advanced.
     */
    override fun invokeSuspend(resumed: Result<Any?>): Any? { val result: Any? = ResultBoxes.valueOf(resumed)
        val v = variant
        val e = enabled
        val p = payload
        // Sentinel compared with each call's return value to tell an immediate result from a
        // suspension.
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        return when (v) {
            // Variant 0: calls setToggle on the repository, then on success updates the state and
            // emits a saved event, and on failure logs the error and calls updateMessage with
            // null.
            0 -> {
                val self = p as ToggleSettingViewModel
                when (label) {
                    0 -> {
                        CoroutineUtils.throwIfFailure(result)
                        // Set before the call so that, if it suspends, the resume enters branch 1
                        // and takes the delivered value.
                        label = 1
                        val l = self.repository.setToggle(e, this)
                        // Returning the marker parks the coroutine; otherwise l is the finished
                        // value and flows straight into the let below, exactly as branch 1's value
                        // would.
                        if (l == suspended) return suspended
                        l
                    }
                    1 -> {
                        CoroutineUtils.throwIfFailure(result)
                        // Resumed case: the value unboxed from the resume feeds the same let as
                        // the direct case, so both paths share one success and failure handling.
                        ResultBoxes.valueOf(result)
                    }
                    2 -> {
                        CoroutineUtils.throwIfFailure(result)
                        return Unit
                    }
                    else -> {
                        StateChecks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }.let { loginResult ->
                    if (ResultUtils.exceptionOrNull(loginResult) != null) {
                        ErrorLogger.log(ResultUtils.exceptionOrNull(loginResult) as Throwable, null)
                        // On failure the state copy below is skipped, so the stored toggle keeps
                        // its previous value.
                        ToggleSettingViewModel.updateMessage(self, null)
                    } else {
                        val v1 = self.state
                        // Compare-and-set retry loop: it reads the current state, builds a copy
                        // with the new flag and retries if another writer replaced the state in
                        // between. For example, if it reads state A but B is stored before
                        // compareAndSet, the call fails and the copy is rebuilt from B, so B's
                        // changes are not lost.
                        while (true) {
                            val v2 = v1.value
                            // The copy receives e and false among its arguments; the remaining
                            // arguments are passed to copyDefault as given.
                            if (v1.compareAndSet(v2, ToggleSettingState.copyDefault(v2 as ToggleSettingState, null, null, null, null, null, false, e, 63))) break
                        }
                        val v3 = self.events
                        // If the emit suspends, the resume enters branch 2 and ends with
                        // Unit, so the state is not updated twice.
                        label = 2
                        if (v3.emit(ToggleSavedEvent, this) == suspended) return suspended
                    }
                    Unit
                }
            }
            // Variants 1 to 3 share one shape: a callback-based POST is bridged into the coroutine
            // and whatever the callback delivers becomes the body's result.
            1 -> {
                val self = p as CollabRepository
                when (label) {
                    0 -> {
                        CoroutineUtils.throwIfFailure(result)
                        label = 1
                        // Wraps the intercepted continuation so the callback can resume it; label
                        // is already 1, so that resume returns the delivered value from branch 1.
                        val l = SuspendedCall(1, ContinuationUtils.intercepted(this))
                        l.initCancellability()
                        val v1 = self.apiClient
                        // Callback bound to the waiting call l, which is how the response reaches
                        // this coroutine.
                        val v2 = ResponseCallback(l, 5)
                        val v3 = ApiClient.newRequest("/v5/live/collab/end")
                        // The flag is sent as the string 1 or 0; for example enabled set to true
                        // sends has_error=1.
                        v3.addParam("has_error", if (e) "1" else "0")
                        v1.post(v3.build(), null, v2)
                        // Whatever getResult returns is returned unchanged, so a suspension marker
                        // from it propagates straight out of invokeSuspend.
                        val result1 = l.getResult()
                        result1
                    }
                    1 -> {
                        CoroutineUtils.throwIfFailure(result)
                        // Resumed with the callback's value, which is returned as the body's
                        // result without further handling.
                        result
                    }
                    else -> {
                        StateChecks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            // Variant 2: same bridge as variant 1, posting the flag as status.
            2 -> {
                val self = p as FollowRepository
                when (label) {
                    0 -> {
                        CoroutineUtils.throwIfFailure(result)
                        label = 1
                        val l = SuspendedCall(1, ContinuationUtils.intercepted(this))
                        l.initCancellability()
                        val v1 = ResponseCallback(l, 18)
                        val v2 = self.apiClient
                        val v3 = ApiClient.newRequest("/v5/mypage/follow/notification_all")
                        // status=1 when enabled, status=0 otherwise.
                        v3.addParam("status", if (e) "1" else "0")
                        v2.post(v3.build(), null, v1)
                        val result1 = l.getResult()
                        result1
                    }
                    1 -> {
                        CoroutineUtils.throwIfFailure(result)
                        result
                    }
                    else -> {
                        StateChecks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            // Variant 3: same bridge again, with its own request path and the flag as status.
            3 -> {
                val self = p as SettingsRepository
                when (label) {
                    0 -> {
                        CoroutineUtils.throwIfFailure(result)
                        label = 1
                        val l = SuspendedCall(1, ContinuationUtils.intercepted(this))
                        l.initCancellability()
                        val v1 = self.apiClient
                        val v2 = ResponseCallback(l, 26)
                        val v3 = ApiClient.newRequest("/v5/settings/live_battle_welcome")
                        // Same 1 or 0 encoding of the flag as in variant 2.
                        v3.addParam("status", if (e) "1" else "0")
                        v1.post(v3.build(), null, v2)
                        val result1 = l.getResult()
                        result1
                    }
                    1 -> {
                        CoroutineUtils.throwIfFailure(result)
                        result
                    }
                    else -> {
                        StateChecks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            // Variant 4: loads event info for the logged-in user, then on success stores it and
            // starts a recruit request, and on failure posts an error and may offer a retry.
            4 -> {
                val self = p as LiveEventViewModel
                val m = self.loaded
                val application = self.application
                when (label) {
                    0 -> {
                        CoroutineUtils.throwIfFailure(result)
                        // With no login session the body ends at once with Unit and no fetch is
                        // made.
                        val v2 = (LoginSession.fromContext(application) ?: return Unit).userId
                        val v3 = self.eventRepository
                        // Set before fetchEvent so a suspension resumes in branch 1 and unboxes
                        // the fetched value.
                        label = 1
                        val l = v3.fetchEvent(v2, this)
                        if (l == suspended) return suspended
                        l
                    }
                    1 -> {
                        CoroutineUtils.throwIfFailure(result)
                        ResultBoxes.valueOf(result)
                    }
                    else -> {
                        StateChecks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }.let { result1 ->
                    val isFail = ResultUtils.exceptionOrNull(result1) != null
                    // On success the fetched value is stored and loaded is posted true before the
                    // recruit request is sent with a callback that also gets the flag.
                    if (!isFail) {
                        self.eventInfo = result1 as EventInfo
                        m.postValue(true)
                        val v1 = ApiClient(application)
                        val v2 = RecruitCallback(self, e)
                        v1.get(ApiClient.url("/v5/live/events/recruit"), v2)
                    }
                    if (isFail) {
                        val error = ResultUtils.exceptionOrNull(result1) as Throwable
                        val v1 = self.showRetry
                        // loaded is posted false on failure, the opposite of the success path.
                        m.postValue(false)
                        // The error text comes from a string resource read through the
                        // application, which is cast to App for the lookup.
                        val v2 = (application as App).getString(2131953286)
                        self.errorMessage.postValue(v2)
                        // Retry is offered only when the flag is false and showRetry currently
                        // holds false; a null or non-Boolean value gives null, which is not equal
                        // to false, so nothing is posted.
                        if (!e && v1.value.let { it as? Boolean } == false) {
                            v1.postValue(true)
                        }
                    }
                    Unit
                }
            }
            // Variant 5: hands a StoreWriteTask to runInContext with the store's ioDispatcher, so
            // the write runs in that context while this coroutine waits.
            5 -> {
                val self = (p as FlagToggleViewModel).flagStore
                when (label) {
                    0 -> {
                        CoroutineUtils.throwIfFailure(result)
                        label = 1
                        val l = CoroutineUtils.runInContext(self.ioDispatcher, StoreWriteTask(0, self, null, e), this)
                        // The write's own result is discarded, so this body always completes with
                        // Unit.
                        if (l == suspended) suspended else Unit
                    }
                    1 -> {
                        CoroutineUtils.throwIfFailure(result)
                        // Resumed after the write finished; nothing is left to do.
                        Unit
                    }
                    else -> {
                        StateChecks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            // Variant 6: same pattern as variant 5 with the option store and StoreWriteTask's
            // first argument 1.
            6 -> {
                val self = (p as OptionToggleViewModel).optionStore
                when (label) {
                    0 -> {
                        CoroutineUtils.throwIfFailure(result)
                        label = 1
                        val l = CoroutineUtils.runInContext(self.ioDispatcher, StoreWriteTask(1, self, null, e), this)
                        if (l == suspended) suspended else Unit
                    }
                    1 -> {
                        CoroutineUtils.throwIfFailure(result)
                        Unit
                    }
                    else -> {
                        StateChecks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            // Variant 7: emits a ToggleChangedEvent carrying the flag; if emit suspends, branch 1
            // finishes with Unit.
            7 -> {
                val self = p as ToggleEventViewModel
                when (label) {
                    0 -> {
                        CoroutineUtils.throwIfFailure(result)
                        val v1 = self.uiEvents
                        val v2 = ToggleChangedEvent(e)
                        label = 1
                        val l = v1.emit(v2, this)
                        if (l == suspended) suspended else Unit
                    }
                    1 -> {
                        CoroutineUtils.throwIfFailure(result)
                        Unit
                    }
                    else -> {
                        StateChecks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            // Variant 8: reloads through loadPage only when the flag is false; with the flag true
            // it returns Unit at once and label stays 0.
            8 -> {
                val self = p as ProductRepository
                when (label) {
                    0 -> {
                        CoroutineUtils.throwIfFailure(result)
                        if (!e) {
                            label = 1
                            // Passes 0 as the page argument; the load's own result is discarded
                            // and the body completes with Unit.
                            val l = ProductRepository.loadPage(self, 0, this)
                            if (l == suspended) suspended else Unit
                        } else {
                            Unit
                        }
                    }
                    1 -> {
                        CoroutineUtils.throwIfFailure(result)
                        Unit
                    }
                    else -> {
                        StateChecks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            // Variant 9: same pattern as variant 5 with the preference store and StoreWriteTask's
            // first argument 2.
            9 -> {
                val self = (p as PreferenceToggleViewModel).preferenceStore
                when (label) {
                    0 -> {
                        CoroutineUtils.throwIfFailure(result)
                        label = 1
                        val l = CoroutineUtils.runInContext(self.ioDispatcher, StoreWriteTask(2, self, null, e), this)
                        if (l == suspended) suspended else Unit
                    }
                    1 -> {
                        CoroutineUtils.throwIfFailure(result)
                        Unit
                    }
                    else -> {
                        StateChecks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            // Variant 10: copies the selected text to the clipboard and, when the flag is set,
            // collapses the selection.
            10 -> {
                val self = p as TextSelectionManager
                when (label) {
                    0 -> {
                        CoroutineUtils.throwIfFailure(result)
                        // The selected text is read before the selection is collapsed.
                        val t = if (!TextRanges.isCollapsed(self.currentValue().selection)) {
                            val text = SelectionText.selectedText(self.currentValue())
                            if (e) {
                                // The selection collapses to a zero-length range at the offset
                                // TextRanges.max returns; the text is kept and only the selection
                                // changes.
                                val v1 = TextRanges.max(self.currentValue().selection)
                                val v2 = TextSelectionManager.createValue(self.currentValue().text, RangeFactory.of(v1, v1))
                                self.onValueChange.invoke(v2)
                                // Handle state is reset to None once the selection is collapsed.
                                self.setHandleState(SelectionHandleState.None)
                            }
                            text
                        } else null
                        // Nothing is copied when the selection was already collapsed or when no
                        // clipboard is set.
                        if (t != null) {
                            val v1 = self.clipboard
                            if (v1 != null) {
                                val v = ClipEntries.fromText(t)
                                label = 1
                                (v1 as AndroidClipboard).nativeClipboard.setPrimaryClip(v.clipData)
                            }
                        }
                        // This branch never suspends, so every path through it returns Unit
                        // directly.
                        Unit
                    }
                    1 -> {
                        CoroutineUtils.throwIfFailure(result)
                        Unit
                    }
                    else -> {
                        StateChecks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            else -> {
                // Variant 11, also reached for any other variant: saves the flag for the page's
                // user, then on success updates the page and posts a change event, or on failure
                // emits an error side effect.
                val self = p as UserPageViewModel
                when (label) {
                    0 -> {
                        CoroutineUtils.throwIfFailure(result)
                        val v1 = self.settingsRepository
                        val userNo = self.userId
                        label = 1
                        // Takes the user's id and the flag; if the call suspends, branch 1 later
                        // unboxes its result.
                        val l = v1.setUserToggle(userNo, e, this)
                        if (l == suspended) return suspended
                        l
                    }
                    1 -> {
                        CoroutineUtils.throwIfFailure(result)
                        ResultBoxes.valueOf(result)
                    }
                    2 -> {
                        CoroutineUtils.throwIfFailure(result)
                        return Unit
                    }
                    else -> {
                        StateChecks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }.let { result1 ->
                    if (ResultUtils.exceptionOrNull(result1) == null) {
                        val v1 = self.userPage
                        // The page value is replaced by a copy in which only notificationStatus
                        // changes, to the saved flag.
                        v1.value = (v1.value as UserPage).copy(notificationStatus = e)
                        val userNo = self.userId
                        // Posts an event carrying a User built from the same id and the new flag.
                        UserEvents.post(
                            UserFlagChangedEvent(
                                User(userNo),
                                e
                            )
                        )
                    } else {
                        // On failure a ShowErrorEvent with no message is emitted and the page
                        // keeps its old flag. label 2 makes the resume finish with Unit.
                        val error = ResultUtils.exceptionOrNull(result1) as Throwable
                        val v1 = self.sideEffects
                        val sideEffect = ShowErrorEvent(null)
                        label = 2
                        // If emit suspends, the resume enters branch 2 and returns Unit instead of
                        // running this let again.
                        if (v1.emit(sideEffect, this) == suspended) return suspended
                    }
                    Unit
                }
            }
        }
    }
}
