/*
 * Dispatches each collected value by caseIndex, where the index fixes both the type target is cast
 * to and the type value is cast to. A collector built with an index that does not match its target
 * or flow throws ClassCastException on its first value. Most cases push the value into a screen's
 * views, some start work in a view-model scope, and a few forward it to a channel, relay or
 * holder. Any index outside 0 through 20, negatives included, reads value as a Number and hands it
 * to the progress relay's listener as a Float.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import tv.quasalia.android.MyFollowersActivity
import tv.quasalia.android.MyMoviesActivity
import tv.quasalia.android.R
import tv.quasalia.android.RadioBroadcastActivity
import tv.quasalia.android.UserPageFragment
import tv.quasalia.android.broadcastfinishdialog.SelectThanksRecipientsActivity
import tv.quasalia.android.livearchive.player.LiveArchivePlayerActivity
import tv.quasalia.android.mypage.MyPageFavMovieFragment
import tv.quasalia.android.mypage.MyPageFollowFragment
import tv.quasalia.android.mypage.MyPagePostMovieFragment
import tv.quasalia.android.mypage.MyPageSubscribedFanClubFragment
import tv.quasalia.android.official.OfficialPlayerControllerFragment
import tv.quasalia.android.official.OfficialPlayerControllerView
import tv.quasalia.android.osslicense.OssLicensesListActivity
import tv.quasalia.service.data.RankingUser
import tv.quasalia.service.data.TieredRankingSwitches
import tv.quasalia.util.DialogUtils
import tv.quasalia.util.ImageUtils
import tv.quasalia.util.show
import tv.quasalia.util.showErrorToast
import tv.quasalia.util.showNetworkErrorToast
import androidx.compose.runtime.MutableState
import androidx.databinding.StateFlowListeners
import unnamed.RoomInfoTarget as Factory

/**
 * Handles the values collected from a screen's flows; [caseIndex] selects which screen
 * [target] is and how the value is applied to it.
 */
class ScreenEventCollector(
    val target: Any,
    val caseIndex: Int,
) : FlowCollector<Any?> {

    /**
     * Used by case 13; target is cast to EventRelay on every call, so only a collector whose
     * target is an EventRelay may reach here.
     */
    suspend fun collectFlow(flow: RelayedEvent) {
        try {
            (target as EventRelay).channel.send(flow)
        } catch (e: zq1) {
            // A failed hand-over is ignored; the event is dropped.
        }
    }

    /**
     * Nothing is kept between emissions; every value is cast and applied afresh, so the order of
     * values is the only link between them.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val it = value as FollowersState
                val activity = target as MyFollowersActivity
                when (it) {
                    is FollowersLoading -> Unit
                    is FollowersLoaded -> {
                        activity.showErrorView(false)
                        // Tabs are built only while the pager has no adapter, so a repeated Loaded
                        // value hides the error view again without rebuilding the tabs; Loading
                        // leaves the screen unchanged.
                        if ((activity.binding.pager as ViewPager2).adapter == null) {
                            activity.setupTabs(FollowTab.Followers, it.user, null)
                        }
                    }
                    is FollowersLoadFailed -> {
                        // The toast comes before the error view is shown; both stay until a later
                        // Loaded value hides the view.
                        activity.showErrorToast(activity.getString(2131953286))
                        activity.showErrorView(true)
                    }
                }
            }
            1 -> {
                val it = value as RoomInfoHolder
                // Only RoomInfoChanged carries a subject and state to apply; every other holder is
                // ignored here.
                if (it is RoomInfoChanged) {
                    (target as Factory).applyRoomInfo(it.subject.id, it.state)
                }
            }
            // The value is never read: any emission sets the result to -1 (RESULT_OK) with a
            // keyRefresh extra of true, and a later emission sets the same result again.
            2 -> {
                (target as MyMoviesActivity).setResult(-1, Intent().putExtra("keyRefresh", true))
            }
            3 -> {
                val it = value as ResultWrapper4
                // Only a success result replaces the favourites grid; an error leaves the
                // previously shown movies in place.
                if (it is ResultSuccess) {
                    (target as MyPageFavMovieFragment).binding.movieGrid.viewState = it.profile.moviesFavs
                }
            }
            4 -> {
                // Every state replaces the follow grid contents; there is no separate error or
                // loading branch.
                val it = value as FollowListState
                (target as MyPageFollowFragment).binding.followGrid.viewState = it.items
            }
            5 -> {
                val it = value as ResultWrapper4
                // Same filter as case 3, but the user's posted movies are passed to the grid
                // through setData.
                if (it is ResultSuccess) {
                    (target as MyPagePostMovieFragment).binding.grid.setData(it.profile.moviesPosts)
                }
            }
            6 -> {
                // Every state replaces the list; nothing filters out empty or error states.
                val it = value as FanClubListState
                (target as MyPageSubscribedFanClubFragment).binding.list.setData(it.items)
            }
            7 -> {
                val wrapper = value as ArchiveEvent
                val fragment = target as ArchiveListFragment
                when (wrapper) {
                    is ArchiveOpened -> {
                        // getContext returns null once the fragment is detached, and then the open
                        // request is dropped rather than started.
                        val context = fragment.getContext()
                        if (context != null) {
                            fragment.openPlayer(
                                LiveArchivePlayerActivity.createIntent(
                                    context,
                                    wrapper.userId,
                                    wrapper.archiveId,
                                    0L,
                                ),
                            )
                        }
                    }
                    is ArchiveLoadFailed -> {
                        // A load failure shows a network error toast built from the error, again
                        // only while a context exists.
                        val context2 = fragment.getContext()
                        if (context2 != null) {
                            context2.showNetworkErrorToast(wrapper.error)
                        }
                    }
                }
            }
            8 -> {
                // This is the opposite filter to case 1: it acts on a holder that reports a change
                // but is not a RoomInfoChanged, then starts StreamingUsersCollector in
                // viewModelScope so the work is cancelled when the view model is cleared.
                if ((value as RoomInfoHolder).hasChanged() && value !is RoomInfoChanged) {
                    val viewModel = target as PopupNoticeViewModel
                    viewModel.viewModelScope.launch(block = StreamingUsersCollector(viewModel, null, 1))
                }
            }
            9 -> {
                val wrapper = value as ResultWrapper4
                val fragment = target as UserPageFragment
                when (wrapper) {
                    is ResultSuccess -> {
                        val user = wrapper.user
                        fragment.binding.refreshLayout.setErrorVisible(false)
                        // On success the error overlay hides and the loaded user is handed to the
                        // live archive view model.
                        fragment.getLiveArchiveViewModel().user = user
                    }
                    is ResultError -> {
                        val error = wrapper.error
                        fragment.binding.refreshLayout.setErrorVisible(true)
                        // The edit-profile item is hidden on error; the ?. call skips this when
                        // the menu has no such item.
                        fragment.binding.toolbar.menu.findItem(R.id.action_edit_profile)?.isVisible = false
                        // 503 means the service is under maintenance.
                        if ((error as? ApiError)?.statusCode() == 503) {
                            val launcher = fragment.firstResultLauncher
                            val requireContext = fragment.requireContext()
                            launcher.launch(TextBindingAdapter.createMaintenanceIntent(requireContext))
                        }
                        // The toast is shown on every error, including after the maintenance
                        // screen was launched for a 503.
                        val context = fragment.getContext()
                        if (context != null) {
                            context.showErrorToast(2131953286)
                        }
                    }
                }
                // isLoading is reset whichever branch ran, so it never stays set after a result
                // arrives.
                fragment.isLoading = false
            }
            10 -> {
                // Only true is acted on and immediately written back as false, so the state works
                // as a one-shot trigger; false values do nothing.
                if (value as Boolean) {
                    (target as MutableState<Any?>).value = false
                }
            }
            11 -> {
                val uiState = value as OfficialPlayerUiState
                val fragment = target as OfficialPlayerControllerFragment
                val playerView = fragment.binding.controllerView as OfficialPlayerControllerView
                val canSeek = uiState.canSkipForward
                // Visibility values are Android View constants: 0 VISIBLE, 4 INVISIBLE, 8 GONE; a
                // hidden skip button keeps its layout space and is also disabled so it takes no
                // taps.
                playerView.skipBackButton.setVisibility(if (uiState.canSkipBack) 0 else 4)
                playerView.skipBackButton.setEnabled(uiState.canSkipBack)
                playerView.skipForwardButton.setVisibility(if (canSeek) 0 else 4)
                playerView.skipForwardButton.setEnabled(canSeek)
                val isLiveLabelVisible = uiState.isControllerVisible
                // Despite its name the flag is the controller visibility; when hidden, the time
                // label is removed from layout (GONE) while play/pause and the seek bar only turn
                // invisible.
                if (isLiveLabelVisible) {
                    playerView.timeLabel.setVisibility(0)
                    playerView.setPlayPauseVisibility(0)
                    playerView.seekBar.setVisibility(0)
                } else {
                    playerView.timeLabel.setVisibility(8)
                    playerView.setPlayPauseVisibility(4)
                    playerView.seekBar.setVisibility(4)
                }
                // Called on every state, whether the controller is shown or hidden.
                fragment.updateShowTimeout()
            }
            12 -> {
                val context = target as OssLicensesListActivity
                val ossUrl = value as String
                // Opens the license URL with an ACTION_VIEW intent; if no installed app can handle
                // it, the ActivityNotFoundException becomes an error toast instead of a crash.
                try {
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(ossUrl)))
                } catch (e: ActivityNotFoundException) {
                    context.showErrorToast(context.getString(2131951994))
                }
            }
            13 -> {
                val flow = value as RelayedEvent
                // The send goes through collectFlow, which drops the event when the send throws
                // zq1.
                collectFlow(flow)
            }
            14 -> {
                // The Unit is forwarded unchanged to the channel's send.
                val it = value as Unit
                (target as EventChannel2).send(it)
            }
            15 -> {
                (target as MovieListFragment3).binding?.let {
                    it.refreshLayout.setLoading(false)
                    it.movieList.reload()
                }
            }
            16 -> {
                val isPlaying = value as Boolean
                val radioBroadcastActivity = target as RadioBroadcastActivity
                // The gallery opens only while not broadcasting, and then when isPlaying is true
                // or checkStreamingState(2) returns false; for example, not broadcasting,
                // isPlaying false and a check returning true gives false, so nothing opens.
                val shouldOpenGallery =
                    !(radioBroadcastActivity.broadcastViewModel.isBroadcasting.value as Boolean) &&
                        (isPlaying || !radioBroadcastActivity.checkStreamingState(2))
                if (shouldOpenGallery) {
                    ImageUtils.showGallery(
                        radioBroadcastActivity,
                        radioBroadcastActivity.activityLauncher,
                    )
                }
            }
            17 -> {
                val state = value as ThanksRecipientsEvent
                val selectThanksRecipientsActivity = target as SelectThanksRecipientsActivity
                when (state) {
                    is MessageRecipientsSelected -> {
                        val recipientIds = state.recipientIds
                        // The session id is listFactory's current value read as a Number and
                        // stored under liveSessionId.
                        val sessionId = (selectThanksRecipientsActivity.listFactory.value as Number).toLong()
                        @Suppress("UNCHECKED_CAST")
                        val targetIds = (recipientIds as Iterable<*>).toList() as Collection<Long>
                        val dialog = DirectMessageMovieListDialog()
                        val bundle = Bundle()
                        bundle.putLong("liveSessionId", sessionId)
                        bundle.putLongArray("targetIds", targetIds.toLongArray())
                        bundle.putBoolean("isThanksMessage", true)
                        dialog.arguments = bundle
                        DialogUtils.show(
                            selectThanksRecipientsActivity,
                            dialog,
                            "DirectMessageEditorDialog",
                        )
                    }
                    is RecipientProfileRequested -> {
                        val userId = state.userId
                        val sessionInfo = LiveTimeInfo.from(selectThanksRecipientsActivity)
                        // With no LiveTimeInfo for this activity the profile request is dropped
                        // and no dialog is shown.
                        if (sessionInfo != null) {
                            LiveProfileDialog.newInstance(
                                sessionInfo.liveId,
                                userId,
                                ProfileDialogMode.WithProfile,
                            ).show(selectThanksRecipientsActivity, "LiveProfileDialog")
                        }
                    }
                    is SelectionClosed -> {
                        // Closing the selection finishes the activity directly, without setting a
                        // result.
                        selectThanksRecipientsActivity.finish()
                    }
                }
            }
            18 -> {
                val request = value as ProfileRequest
                (target as ProfileRequestKeys).current.set(request)
            }
            19 -> {
                val ownerFlow = value as UserPageFlow
                val fragment = target as TieredRankingFragment2
                val users = ownerFlow.users
                // kind picks the action; users is read once and used only by the Loading and
                // Subscribers branches.
                when (ownerFlow.kind) {
                    RankingUpdateKind.Ranking -> {
                        val viewModel = fragment.viewModel
                        val isMovies = fragment.getCurrentTier2() == TieredRankingSwitches.Movies
                        // Ranking starts ViewModelTask in viewModelScope with 9 as its first
                        // argument and whether the current tier is Movies as its last.
                        viewModel.viewModelScope.launch(block = ViewModelTask(9, viewModel, null, isMovies))
                    }
                    RankingUpdateKind.Loading -> {
                        // The spinner shows only while users is empty: an empty list sets loading
                        // to true, a non-empty one sets it to false.
                        val isLoading = users.isEmpty()
                        fragment.binding?.refreshLayout?.setLoading(isLoading)
                    }
                    RankingUpdateKind.Subscribers -> {
                        // An empty ranking shows the error view, and the list is set in either
                        // case, so an empty list clears the old rows.
                        fragment.binding?.refreshLayout?.setErrorVisible(users.isEmpty())
                        fragment.binding?.rankingList?.setData(users)
                        // Only a userId of 0 or more is looked up; the loop stops at the first
                        // entry whose id matches, and no match leaves the binding untouched.
                        if (fragment.userId >= 0L) {
                            // Highlights the requested user when the ranking contains them.
                            var target: RankingUser? = null
                            val iterator = users.iterator()
                            while (iterator.hasNext()) {
                                val profile = iterator.next() as RankingUser
                                if (fragment.userId == profile.id) {
                                    target = profile
                                    break
                                }
                            }
                            if (target != null) {
                                val binding = fragment.binding
                                if (binding != null) {
                                    // The matched user is bound to a new item using the same
                                    // Movies test as the Ranking branch.
                                    val item = RankingUserItem()
                                    item.bindUser(
                                        target,
                                        isMovie = fragment.getCurrentTier2() == TieredRankingSwitches.Movies,
                                    )
                                    binding.A(131, item)
                                }
                            }
                        }
                    }
                    RankingUpdateKind.Buzz -> {
                        // Buzz only shows the error view and leaves the list and spinner as they
                        // were.
                        fragment.binding?.refreshLayout?.setErrorVisible(true)
                    }
                }
            }
            20 -> {
                // databinding-ktx's StateFlowListener collector: when its binding is gone only the listener's
                // unregister runs and no field change is told (through StateFlowListeners, in the library's package).
                StateFlowListeners.onFlowValue(target)
            }
            else -> {
                (target as ProgressRelay).listener.onProgress((value as Number).toFloat())
            }
        }
    }
}
