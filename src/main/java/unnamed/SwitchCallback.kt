/*
 * Runs one of many unrelated bodies through a single callback type. Each SwitchCallback pairs a
 * target with an integer case, and invoke casts the target and the argument to the types that case
 * expects before running it. onChanged forwards to invoke, so the same instance can be passed
 * either as a Kotlin function or as a LiveData observer. Cases 0 to 28 are listed explicitly. Any
 * other value falls to the final branch, which unlocks the target.
 */
package unnamed

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import tv.quasalia.android.LiveScheduleEditActivity
import tv.quasalia.android.LivegameFragment
import tv.quasalia.android.MaintenanceActivity
import tv.quasalia.android.MirroringBroadcastActivity
import tv.quasalia.android.MirroringVolumeControllerFragment
import tv.quasalia.media.broadcast.LiveVideoProducer
import tv.quasalia.service.MirroringBroadcastService
import tv.quasalia.service.data.GameTitle
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.LiveSchedule
import tv.quasalia.service.data.PopularBGMMovie
import tv.quasalia.service.data.User
import tv.quasalia.service.data.fanrank.MonthRankingPage
import tv.quasalia.service.data.fanrank.MonthRankingResultState
import tv.quasalia.service.data.fanrank.MonthRankingUser
import tv.quasalia.service.data.fanrank.SuperfanRank
import tv.quasalia.service.data.livegame.LivegameCurrencies
import tv.quasalia.util.NumberUtils
import tv.quasalia.util.UrlRoutingManager
import tv.quasalia.util.dismissSafely
import tv.quasalia.util.dp
import tv.quasalia.util.forEachObjectIndexed
import tv.quasalia.util.ifNotNull
import tv.quasalia.util.isActive
import tv.quasalia.util.isAlive
import tv.quasalia.util.setMarginRightDp
import tv.quasalia.util.setPaddingBottomDp
import tv.quasalia.util.setWidthDp
import tv.quasalia.util.show
import tv.quasalia.util.showErrorToast
import tv.quasalia.util.showSuccessToast
import unnamed.BillingDialogFragment as BillingDialog
import tv.quasalia.widget.LiveEventRankView
import tv.quasalia.widget.MirroringBroadcastBottomControllerView
import tv.quasalia.widget.MovieCommentEditView
import tv.quasalia.widget.livegame.LivegameWebView

/**
 * Shared single-argument callback; [switchingField] selects which body runs against [target].
 */
class SwitchCallback(val target: Any?, val switchingField: Int) : Function1<Any?, Any?>, androidx.lifecycle.Observer<Any?> {

    /** As a LiveData observer (MediatorLiveData.addSource): the same body. */
    override fun onChanged(value: Any?) {
        invoke(value)
    }

    // The second argument is ignored.
    constructor(target: Any?, extra: Any?, switchingField: Int) : this(target, switchingField)

    /**
     * Each branch casts target and p0 with unchecked casts, so a value of the wrong type throws
     * ClassCastException rather than being skipped. Branches that build an object (0, 1, 2, 8, 12,
     * 25) return it, and all other branches return Unit.
     */
    override final fun invoke(p0: Any?): Any? {
        when (this.switchingField) {
            // Cases 0, 1, 2 and 8 ignore p0 and wrap the target in a new object on each call, so
            // they act as factories.
            0 -> return CoroutineDelegateViewModel(target as CoroutineDelegate)
            1 -> return DependencyViewModel(target as ViewModelDependency)
            2 -> return IndexedDisposable(target as DisposableTarget, 16)
            3 -> {
                val flow = target as EventFlowUtils
                // This is a non-null cast, so a null value throws here. A flow that is not a
                // CallbackEventFlow receives nothing.
                val value = p0 as Double
                if (flow is CallbackEventFlow) {
                    flow.callback.invoke(value)
                }
                return Unit
            }
            4 -> {
                val resources = target as Resources
                val background = p0 as BackgroundModel
                // Sets the corner radius first, then a two-stop gradient whose colours come from
                // the target Resources with a null theme.
                background.cornerRadius = 15.dp
                background.gradientColors = intArrayOf(
                    resources.getColor(2131100525, null),
                    resources.getColor(2131100523, null)
                )
                return Unit
            }
            // mapWithCurrent's mediator: its mutableSource's value is posted as it is.
            5 -> return (target as MediatorLiveData<Any?>).postValue(p0)
            6 -> {
                val view = target as LiveEventRankView
                val rank = p0 as String
                val rankText: TextView = view.binding.rankText as AppCompatTextView
                rankText.text = rank
                // Width, right margin and bottom padding grow with the rank text's length. "7"
                // gives 8 dp width with no margin or padding, "12" gives 15 dp width and margin 6,
                // and "123" or longer gives 18 dp width, margin 8 and bottom padding 1. An empty
                // string takes the first branch.
                when (rank.length) {
                    0, 1 -> {
                        rankText.setWidthDp(8.0f)
                        rankText.setMarginRightDp(0)
                        rankText.setPaddingBottomDp(0)
                    }
                    2 -> {
                        rankText.setWidthDp(15.0f)
                        rankText.setMarginRightDp(6)
                        rankText.setPaddingBottomDp(0)
                    }
                    else -> {
                        rankText.setWidthDp(18.0f)
                        rankText.setMarginRightDp(8)
                        rankText.setPaddingBottomDp(1)
                    }
                }
                return Unit
            }
            7 -> {
                val fragment = target as LiveStreamDialogFragment
                val rank = p0 as Long
                // The profile dialog opens only when the view model has a liver. The Long argument
                // is passed through as the rank, and with no liver the call does nothing.
                val user: User? = fragment.getViewModel().liver
                if (user != null) {
                    LiveProfileDialogFactory.newInstance(
                        LiveProfileDialog.FACTORY, user.id, rank, ProfileDisplayMode.WithProfile, null, false,
                        RankDisplayMode.ONLY_RANK, false, false, 1784
                    ).show(fragment, "LiveProfileDialog")
                }
                return Unit
            }
            8 -> return GiftViewModel(target as InitialEventFinder)
            9 -> {
                val viewModel = target as LiveProfileDialogFragment2.ProfileViewModel
                val event = p0 as LiveEvent?
                val banner = event?.banner
                // hasBanner is true only when the event is non-null and its banner is neither null
                // nor empty. A null event sets it to false.
                viewModel.hasBanner.setValue(!banner.isNullOrEmpty())
                return Unit
            }
            10 -> {
                val context: Context = target as LiveScheduleEditActivity
                val background = p0 as BackgroundModel
                val strokeWidth = 2.dp
                // The stroke is 2 dp wide and takes a colour value plus the same pair of gradient
                // colours that case 4 reads. Here they are read through the activity's Context.
                background.stroke(
                    strokeWidth,
                    -65536,
                    intArrayOf(context.getColor(2131100525), context.getColor(2131100523))
                )
                background.cornerRadius = 22.dp
                return Unit
            }
            11 -> {
                val sheet = target as LiveScheduleBottomSheet
                val start = p0 as Long
                // The listener is looked up only while the sheet and its activity are still
                // usable. The sheet is dismissed at the end in every case, even when no listener
                // is found.
                if (sheet.isAlive) {
                    val activity = sheet.activity
                    if (activity != null && activity.isActive) {
                        // The parent fragment is listed before the activity, so when both
                        // implement ScheduleStartListener the parent fragment wins.
                        val listener = listOfNotNull(sheet.parentFragment, sheet.activity!!)
                            .filterIsInstance<ScheduleStartListener>()
                            .firstOrNull()
                        if (listener != null) {
                            // The listener is always the schedule edit screen.
                            val editActivity = listener as LiveScheduleEditActivity
                            val schedule: LiveSchedule? = editActivity.schedule
                            // With no schedule loaded, only the start-time text is updated and no
                            // model field changes.
                            if (schedule != null) {
                                schedule.start = start
                            }
                            editActivity.binding.startTime.setText(NumberUtils.formatLiveScheduleWithTilde(start))
                        }
                    }
                }
                sheet.dismissSafely()
                return Unit
            }
            12 -> return LiveVideoProducer.handleVideoSample(
                target as AudioSampleContainer, p0 as VideoSampleContainer
            )
            13 -> {
                val fragment = target as LivegameFragment
                // A stopped game blanks the web view, a running one loads its game script URL, and
                // a refresh request goes to the view model without touching the web view.
                when (val state = p0 as LivegameRunningState) {
                    is LivegameStopped -> (fragment.binding.contentView as LivegameWebView).loadUrl("about:blank")
                    is LivegameRunning ->
                        (fragment.binding.contentView as LivegameWebView).loadUrl(state.info.gameScriptUrl)
                    is LivegameRefreshRequested -> fragment.viewModel.refresh()
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            14 -> {
                val page = target as FullScreenWebFragment
                val event = p0 as WebViewEvent
                // Only LoadUrlEvent is acted on, and every other WebViewEvent is ignored.
                if (event is LoadUrlEvent) {
                    page.webView.loadUrl(event.url)
                }
                return Unit
            }
            15 -> {
                val activity = target as MaintenanceActivity
                // p0 is the back-press callback addCallback hands in, only type-checked. The dialog
                // always shows the same message, and its OK closes the screen.
                p0 as OnBackPressedCallback
                // The message comes from a fixed string resource, so the dialog ignores the state
                // of the callback it receives.
                val message = activity.getString(2131952110)
                activity.showMessageDialog(message, IndexedAction(activity, 5), null, null)
                return Unit
            }
            16 -> {
                val dialog = target as MedalExchangeConfirmationDialog
                val event = p0 as ConfirmationEvent
                // A confirmation publishes both the omitted flag and confirmed=true under the
                // request key for the parent to read. A cancel only dismisses the dialog and
                // publishes no result, so the parent sees no confirmation.
                if (event is MedalExchangeConfirmed) {
                    val omitted = event.omitted
                    val bundle = Bundle()
                    bundle.putBoolean("MedalExchangeConfirmResultKeyOmitted", omitted)
                    bundle.putBoolean("MedalExchangeConfirmResultKeyConfirmed", true)
                    dialog.parentFragmentManager.setFragmentResult("MedalExchangeConfirmRequestKey", bundle)
                } else if (event is MedalExchangeConfirmCanceled) {
                    dialog.dialog?.dismiss()
                }
                return Unit
            }
            17 -> {
                val exchange = target as MedalExchangeFragment
                when (val event = p0 as MedalExchangeEvent) {
                    is MedalExchangeConfirmRequired -> {
                        val amount = event.amount
                        // An amount of zero or less shows an error toast, and neither the
                        // confirmation dialog nor an exchange is started.
                        if (amount <= 0L) {
                            exchange.context?.showErrorToast(2131952871)
                        } else {
                            val preferences = AppPreferences(exchange.context)
                            // When the stored preference says confirmation is omitted, the
                            // exchange is launched in the view model's scope. Otherwise the dialog
                            // opens under the same tag that the success branch later searches for.
                            if (preferences.medalExchangeConfirmationOmitted) {
                                // Confirmation was turned off earlier: exchange right away.
                                val viewModel = exchange.viewModel
                                viewModel.viewModelScope.launch { viewModel.exchangeMedals() }
                            } else {
                                val confirmation = MedalExchangeConfirmationDialog()
                                confirmation.amount = amount
                                confirmation.show(
                                    exchange.childFragmentManager,
                                    "LivegameMedalExchangeConfirmationDialog"
                                )
                            }
                        }
                    }
                    is MedalExchangeBillingRequired -> {
                        val currencies: LivegameCurrencies? = event.currencies
                        // The billing dialog needs both the currencies from the event and a
                        // current account. If either is missing, nothing is shown.
                        if (currencies != null) {
                            val account = UserAccount.current(exchange.context)
                            if (account != null) {
                                // A User is built from the account id, and the event's free coins,
                                // billed coins and medals are copied onto it. It is then handed to
                                // the billing dialog as its "user" argument.
                                val user = User(account.userId)
                                user.coinsFree = currencies.coinsFree
                                user.coinsBilled = currencies.coinsBilled
                                user.medals = currencies.medals
                                val billing = BillingDialog()
                                val bundle = Bundle()
                                bundle.putParcelable("user", user)
                                billing.arguments = bundle
                                billing.show(exchange.childFragmentManager, "BillingDialog")
                            }
                        }
                    }
                    is MedalExchangeSucceeded -> {
                        val currencies: LivegameCurrencies? = event.currencies
                        exchange.context?.showSuccessToast(2131952874)
                        // The confirmation dialog is found by the tag it was shown under in the
                        // confirm branch. It is dismissed only if it is still added and of the
                        // expected type.
                        val fragment: Fragment? = exchange.childFragmentManager
                            .findFragmentByTag("LivegameMedalExchangeConfirmationDialog")
                        if (fragment != null && fragment.isAdded && fragment is MedalExchangeConfirmationDialog) {
                            fragment.dismiss()
                        }
                        // The omit flag is saved only when it is true, so this branch never writes
                        // false back to the preferences.
                        if (exchange.omitConfirmation) {
                            AppPreferences.getInstance(exchange.context)
                                .saveConfirmationOmitted(exchange.omitConfirmation)
                        }
                        val result = exchange.resultBundle
                        // The result bundle is marked as changed and given the new balance before
                        // the dialog is dismissed. The currencies value may be null.
                        result.putBoolean("MedalExchangeResultKeyCurrenciesChanged", true)
                        result.putParcelable("MedalExchangeResultKeyCurrenciesBalance", currencies)
                        exchange.dialog?.dismiss()
                    }
                    is MedalExchangeFailed -> exchange.context?.showErrorToast(2131953286)
                    is MedalExchangeClosed -> exchange.dialog?.dismiss()
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            18 -> {
                val view = target as MirroringBroadcastBottomControllerView
                val visible = p0 as Boolean
                val controller: MirroringVolumeControllerFragment? = view.volumeController
                if (visible) {
                    if (controller != null) {
                        // isShown follows the visible flag. The call does nothing when the volume
                        // controller or its binding's view model is null.
                        controller.binding.viewModel?.isShown?.setValue(true)
                    }
                } else if (controller != null) {
                    controller.binding.viewModel?.isShown?.setValue(false)
                }
                return Unit
            }
            19 -> {
                val fragment: Fragment = target as GameTitleSelectFragment
                val title = p0 as GameTitle
                if (fragment.isAlive) {
                    val activity = fragment.activity
                    if (activity != null && activity.isActive) {
                        // As in case 11, the parent fragment is checked before the activity.
                        // Nothing happens unless the fragment and its activity are still alive.
                        val listener = listOfNotNull(fragment.parentFragment, fragment.activity!!)
                            .filterIsInstance<GameTitleSelectListener>()
                            .firstOrNull()
                        if (listener != null) {
                            // The listener is always the mirroring broadcast screen.
                            val broadcastActivity = listener as MirroringBroadcastActivity
                            // Both the view model and the settings view receive the chosen title,
                            // which keeps the stored value and the displayed value the same.
                            broadcastActivity.viewModel.gameTitle = title
                            broadcastActivity.binding.settingsView.setGameTitle(title)
                        }
                    }
                }
                return Unit
            }
            20 -> {
                val service = target as MirroringBroadcastService
                val runnable = p0 as Runnable
                // Posting to the service's handler makes the runnable run later on that handler's
                // thread, not on the calling thread.
                service.handler.post(runnable)
                return Unit
            }
            21 -> {
                val viewModel = target as MirroringVolumeControllerFragment.VolumeViewModel
                ifNotNull(p0 as Int?, viewModel.volumeSource.value, IndexedBiCallback(viewModel, 2))
                return Unit
            }
            22 -> {
                val intent = target as Intent
                val context: Context = p0 as FragmentActivity
                // Only ActivityNotFoundException is caught. It is logged with the intent's data
                // URI, and any other exception from startActivity propagates to the caller.
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    AppLogger.log("Could not handle %s", intent.data)
                }
                return Unit
            }
            23 -> {
                val terminatable = target as UrlRoutingManager.Terminatable
                val activity = p0 as FragmentActivity
                // The activity is wrapped in an ActivityRoutingCallback and passed to the routing
                // manager together with the terminatable target.
                UrlRoutingManager.rotate(activity, terminatable, ActivityRoutingCallback(activity))
                return Unit
            }
            24 -> {
                val runner = target as AnimationRunner
                val scope = p0 as LayerScope
                // The runner's current value is read as a Number and converted to Float, so any
                // numeric animation value works here.
                val value = (runner.value as Number).toFloat()
                val scaled = LayerScaling.scaledExtent(scope, value)
                val base = LayerScaling.baseExtent(scope, value)
                // The scale is the ratio of the scaled extent to the base extent, for example 30
                // over 20 gives 1.5. A base of zero gives 1.0 instead of dividing by zero.
                scope.setScale(if (base == 0.0f) 1.0f else scaled / base)
                scope.setOrigin(LayerScaling.ORIGIN)
                return Unit
            }
            25 -> {
                val dialog = target as Dialog
                dialog.show()
                // The dialog is shown immediately, and the caller receives an IndexedDisposable
                // that wraps the same dialog.
                return IndexedDisposable(dialog, 17)
            }
            26 -> {
                val viewModel = target as MonthRankingViewModel
                val json = p0 as JSONObject
                val nextMonth = viewModel.nextMonth
                val prevMonth = viewModel.prevMonth
                val score = viewModel.score
                val superfanRank = viewModel.superfanRank
                val page = viewModel.page
                val users = ArrayList<MonthRankingUser>()
                val rankingUsers = viewModel.rankingUsers
                // New entries are numbered after the ones already loaded. With 20 users already in
                // the list, this page starts at rank 21, and with no list yet it starts at 1.
                val startRank = (rankingUsers.value?.size ?: 0) + 1
                // Only the array that matches the current page is parsed, and the collector is
                // given a different third argument for superfan and for point. If the page is
                // neither, users stays empty.
                if (page.value == MonthRankingPage.SUPERFAN) {
                    json.optJSONArray("superfan_ranking").forEachObjectIndexed(RankingUserCollector(users, startRank, 0))
                } else if (page.value == MonthRankingPage.POINT) {
                    json.optJSONArray("point_ranking").forEachObjectIndexed(RankingUserCollector(users, startRank, 1))
                }
                // This reads the list before the append further down. isFirstData is set on the
                // first new user only when the list already existed and was empty.
                val loadedUsers = rankingUsers.value
                if (loadedUsers != null && loadedUsers.size == 0 && users.size > 0) {
                    users[0].isFirstData = true
                }
                // A missing current_user resets the rank to NONE and the score to 0. When present,
                // superfan_rank is used as an index into SuperfanRank.values().
                json.optJSONObject("current_user")?.let {
                    superfanRank.setValue(SuperfanRank.values()[it.optInt("superfan_rank", 0)])
                    score.setValue(it.optInt("score", 0))
                } ?: run {
                    superfanRank.setValue(SuperfanRank.NONE)
                    score.setValue(0)
                }
                // A missing field falls back to -1 for the cursor and periods and to 0 for the
                // month.
                viewModel.nextCursor = json.optLong("next_cursor", -1L)
                viewModel.month.setValue(json.optInt("month", 0))
                viewModel.period = json.optLong("period", -1L)
                // The previous and next month blocks are handled the same way. When a block is
                // absent, its period becomes -1 and its month becomes 0.
                json.optJSONObject("prev_month")?.let {
                    viewModel.prevPeriod = it.optLong("period", -1L)
                    prevMonth.setValue(it.optInt("month", 0))
                } ?: run {
                    viewModel.prevPeriod = -1L
                    prevMonth.setValue(0)
                }
                json.optJSONObject("next_month")?.let {
                    viewModel.nextPeriod = it.optLong("period", -1L)
                    nextMonth.setValue(it.optInt("month", 0))
                } ?: run {
                    viewModel.nextPeriod = -1L
                    nextMonth.setValue(0)
                }
                // New users are appended to the list in place. If the list value is null, nothing
                // is appended.
                rankingUsers.value?.addAll(users)
                val allUsers = rankingUsers.value
                // EMPTY is chosen only when the list exists and is still empty after the append. A
                // null list gives SUCCESS.
                viewModel.resultState.setValue(
                    if (allUsers != null && allUsers.isEmpty()) MonthRankingResultState.EMPTY
                    else MonthRankingResultState.SUCCESS
                )
                // Only the newly parsed page is posted, not the whole list. Any page other than
                // SUPERFAN posts to pointRanking.
                if (page.value == MonthRankingPage.SUPERFAN) {
                    viewModel.superfanRanking.postValue(users)
                } else {
                    viewModel.pointRanking.postValue(users)
                }
                return Unit
            }
            27 -> {
                // The nullable Boolean is passed through unchanged, so the view's onToggle decides
                // how to handle null.
                MovieCommentEditView.onToggle(target as MovieCommentEditView, p0 as Boolean?)
                return Unit
            }
            28 -> {
                val fragment = target as PopularBgmFragment
                // The list is rebuilt only when the flag is true, and false leaves the container
                // as it is. Clearing the container first stops repeated true values from adding
                // duplicate rows.
                if (p0 as Boolean) {
                    val context = fragment.context
                    if (context != null) {
                        (fragment.binding.container as LinearLayout).removeAllViews()
                        // All rows share one click handler that is bound to the fragment.
                        val clickHandler = PopularBgmClickHandler(fragment)
                        val movies = fragment.viewModel.movies
                        movies.forEachIndexed { index, item ->
                            val movie = item as PopularBGMMovie
                            val movieView = PopularBgmMovieView(context)
                            // Only the final row is flagged, so with three movies only index 2
                            // gets isLast true.
                            val isLast = index == movies.size - 1
                            val movieBinding = movieView.binding
                            movieBinding.setMovie(movie)
                            movieBinding.setIsLast(isLast)
                            movieBinding.setHandler(clickHandler)
                            val thumbnailUrl = movie.thumbnailUrl
                            if (thumbnailUrl != null) {
                                // Thumbnail work is posted to the thumbnail view, so it runs later
                                // rather than while the rows are being added. A movie without a
                                // thumbnail URL gets no posted task.
                                movieBinding.thumbnail.post(IndexedRunnable(movieView, thumbnailUrl, 24))
                            }
                            (fragment.binding.container as LinearLayout).addView(movieView)
                        }
                    }
                }
                return Unit
            }
            else -> {
                (target as LockHolder).unlock(null)
                return Unit
            }
        }
    }
}
