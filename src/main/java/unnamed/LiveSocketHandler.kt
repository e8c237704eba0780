/*
 * Handles the events a live-room web socket delivers and applies each to the screen, its view
 * models and the current user. Each callback reads the shared state kept on the activity
 * (roomInfo, lastRoomInfo, currentUser, hostUser, streamLoader, the gift queues) and writes the
 * updates back there. onMessageStats does the most work: it replaces activity.roomInfo with the
 * new stats and diffs it against the previous one to decide whether to reconnect, post comments,
 * move the timer or reload items. Gift, stamp and super comment events become protocol objects and
 * go into activity queues only once the stream loader reports its assets loaded.
 */
package unnamed

import android.os.Handler
import androidx.lifecycle.viewModelScope
import io.repro.android.Repro
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import tv.quasalia.android.LiveActivitySub
import tv.quasalia.android.R
import tv.quasalia.service.AdBonus
import tv.quasalia.service.data.AdBonusGift
import tv.quasalia.service.data.BaseGiftProtocol
import tv.quasalia.service.data.CommunicationStamp
import tv.quasalia.service.data.GiftCommentProtocol
import tv.quasalia.service.data.L1Gift
import tv.quasalia.service.data.LiveComment
import tv.quasalia.service.data.LiveRoomInfo
import tv.quasalia.service.data.LiveViewerInfo
import tv.quasalia.service.data.RunEffect
import tv.quasalia.service.data.SpecialGift
import tv.quasalia.service.data.SpecialGiftProtocol
import tv.quasalia.service.data.VipRank
import tv.quasalia.service.data.livebattle.LiveBattleInfo
import tv.quasalia.util.JsonUtils
import tv.quasalia.util.LiveWebSocket
import tv.quasalia.util.PurchaseUtils
import tv.quasalia.util.graphemeLength
import tv.quasalia.util.optStringOrDefault
import tv.quasalia.util.regionalBlock

/**
 * Every callback reads and writes state through the activity passed in, so it keeps no state of
 * its own.
 */
class LiveSocketHandler(val activity: LiveActivitySub) : LiveWebSocket.Callback {

    /**
     * Fills the given sink with the shared network headers and returns that same sink instance.
     */
    override fun setRequestHeader(headerSink: HeaderSink): HeaderSink {
        NetworkHeaders.INSTANCE.applyHeaders(activity, headerSink)
        return headerSink
    }

    /**
     * Returning early from the when block skips both adding the comment to the list and forwarding
     * it to streamViewModel, so a filtered comment reaches neither. Indexes not listed fall
     * through and are always added.
     */
    override fun onMessageComment(comment: LiveComment, totalMessageIndex: Int) {
        when (totalMessageIndex) {
            51 ->       // shown to the host only
                if (activity.hostUser.id != activity.currentUser.id)
                    return

            56 ->       // not shown to the host
                if (activity.hostUser.id == activity.currentUser.id)
                    return

            // When the comment is the current user's own and carries a higher superfan rank, the
            // local rank is raised. A lower or equal rank is ignored, so the rank never drops
            // here.
            64 -> {
                if (activity.currentUser.id == comment!!.userId) {
                    if (comment.superfanRank.ordinal > activity.currentUser.superfanRank.ordinal) {
                        activity.currentUser.superfanRank = comment.superfanRank
                        activity.updateHostUser(activity.currentUser)
                        // The preference flag makes the Repro profile attribute get written once.
                        // After the first upgrade the flag is set and later upgrades skip this
                        // block.
                        if (!AppPreferences.getInstance(activity).isBecomeSuperfanFirstTime2()) {
                            AppPreferences.getInstance(activity).setBecomeSuperfanFirstTime(true)
                            Repro.setStringUserProfile("ガチファン経験", "あり")
                        }
                    }
                }
            }

            // Reloads the game room info for the host in the view model's coroutine scope, unless
            // regionalBlock is set for the activity.
            70 -> {
                if (!activity.regionalBlock) {
                    val viewModel = activity.gameRoomViewModel
                    val hostId = activity.hostUser.id
                    viewModel.viewModelScope.launch {
                        viewModel.getGameRoomInfo(hostId)
                    }
                }
            }
        }

        // Reached for indexes 64 and 70 as well, since their blocks do not return.
        activity.binding.commentList.addComment(comment)

        val streamViewModel = activity.streamViewModel
        streamViewModel.viewModelScope.launch {
            streamViewModel.onReceiveComment(comment)
        }
    }

    /**
     * Called for each stats message. The order matters because activity.roomInfo is replaced
     * partway through, and the code after the replacement (appeal, tick) reads the new value.
     */
    override fun onMessageStats(json: JSONObject) {
        val activity = this.activity

        val streamViewModel = activity.streamViewModel
        val now = System.currentTimeMillis()
        // For example, if disconnectedAt is 1,000 and now is 18,001,001, the diff is 18,000,001.
        // That is above the limit, so the socket is reconnected and nothing else in the message is
        // applied.
        val diff = now - streamViewModel.disconnectedAt
        if (diff > 18_000_000L) {
            activity.reconnectSocket(false)
            return
        }

        // the live started again after it had finished
        if (activity.roomInfo.isFinished && !LiveRoomInfo.isFinishedLive(json)) {
            activity.reconnectSocket(true)
            return
        }

        // This handler is used further down to clear and re-send message 6 when the elapsed time
        // changes.
        val handler = activity.handler

        // previousRoomInfo is kept so each field can be diffed against the new stats after
        // activity.roomInfo is overwritten.
        val previousRoomInfo = activity.roomInfo
        LiveRoomInfo(json!!).let { roomInfo ->
            activity.roomInfo = roomInfo
            // When the previous state was already finished, none of the diffing below runs. Only
            // the shared steps after this block apply.
            if (!previousRoomInfo.isFinished) {
                // The first branch reconnects on a limit change when the previous kind is 10. The
                // second applies updates only while metaInfo's three limits match the new stats.
                // Any other mismatch reconnects in the final else.
                if (previousRoomInfo.getKind() == 10 &&
                    (previousRoomInfo.getFanclubLimited() != roomInfo.getFanclubLimited() ||
                            previousRoomInfo.getSuperfanLimited() != roomInfo.getSuperfanLimited() ||
                            previousRoomInfo.getNewUserLimited() != roomInfo.getNewUserLimited())
                ) {
                    // a change of the viewer limits needs a new connection
                    activity.reconnectSocket(true)
                } else if (activity.metaInfo.fanclubLimited == roomInfo.getFanclubLimited() &&
                    activity.metaInfo.superfanLimited == roomInfo.getSuperfanLimited() &&
                    activity.metaInfo.newUserLimited == roomInfo.getNewUserLimited()
                ) {
                    // post the mission progress when the current mission changed
                    val oldUserCurrentMission = previousRoomInfo.userCurrentMission
                    val newUserCurrentMission = roomInfo.userCurrentMission
                    // A progress comment is posted only when both the old and the new mission
                    // exist and their indexes differ. A mission appearing or disappearing posts
                    // nothing.
                    if (oldUserCurrentMission != null && newUserCurrentMission != null) {
                        if (oldUserCurrentMission.getIndex() != newUserCurrentMission.getIndex()) {
                            activity.binding.commentList.addComment(
                                LiveComment.fromMissionProgress(newUserCurrentMission)
                            )
                        }
                    }

                    // the live has just finished
                    if (roomInfo.isFinished) {
                        // Stores the finish time in disconnectedAt, which the elapsed check at the
                        // top of this method compares against on later messages.
                        activity.streamViewModel.disconnectedAt = System.currentTimeMillis()
                        activity.runOnUiThread(LiveActivityTask(activity, 5))
                        activity.streamViewModel.reset()
                        activity.streamViewModel.onRelease()
                    }

                    // lastRoomInfo is assigned further down in this method, after this check. So
                    // while it is still null, a session change loads nothing here.
                    if (previousRoomInfo.getSessionId() != roomInfo.getSessionId() && roomInfo.getSessionId() > 0 && activity.lastRoomInfo != null) {
                        activity.runOnUiThread(SessionLoadTask(activity, roomInfo))
                    }

                    if (previousRoomInfo.getLevel() != roomInfo.getLevel() && roomInfo.getLevel() > 0 && activity.lastRoomInfo != null) {
                        activity.binding.userProfileState?.level = roomInfo.getLevel()
                    }

                    if (previousRoomInfo.getOrientation() != roomInfo.getOrientation()) {
                        activity.runOnUiThread(LiveActivityTask(activity, 6))
                    }

                    val eventBonusViewModel = activity.liveappViewModel
                    val dayEventBonusInfo = roomInfo.getDayEventBonusInfo()
                    val rankEventBonusInfo = roomInfo.getRankEventBonusInfo()
                    // The existing title is carried over, and only the day and rank bonus info are
                    // replaced from the stats.
                    val title = eventBonusViewModel.eventBonus.value.title
                    eventBonusViewModel.eventBonusFlow.update {
                        EventBonusState(title, dayEventBonusInfo, rankEventBonusInfo)
                    }

                    val isInBattle = roomInfo.getLiveBattleInfo() != null
                    activity.liveappViewModel.battleFlow.update { isInBattle }

                    // A session id of -1 never becomes lastRoomInfo, so the earlier value stays.
                    if (roomInfo.getSessionId() != -1L) {
                        activity.lastRoomInfo = roomInfo
                    }

                    // Any pending message 6 is cleared. It is re-sent below only when the live is
                    // not finished, so at most one copy is queued and a finished live leaves none.
                    val elapsedUpdatedByPlay = previousRoomInfo.getElapsed() != roomInfo.getElapsed()
                    // the elapsed time moved on
                    if (elapsedUpdatedByPlay)
                        handler.removeMessages(6)

                    if (roomInfo.isFinished) {
                        activity.binding.playerOverlay?.apply {
                            isActive = false
                            notifyEvent(7)
                        }
                    } else {
                        if (elapsedUpdatedByPlay) {
                            handler.sendEmptyMessage(6)
                        }

                        activity.binding.playerOverlay?.update(roomInfo, false)

                        // queue length
                        val queue = roomInfo.getQueue()
                        activity.commentEditorFragment.editorBinding?.queueState?.queueLength = queue

                        // host's fan count and level
                        activity.hostUser.countFan = roomInfo.getFan()
                        // Example: oldLevel 4 and newLevel 6 post a level-up message plus one
                        // message per kind-0 feature between them. oldLevel 0 posts nothing but
                        // still stores the level. newLevel 0 skips the whole block.
                        val oldLevel = activity.hostUser.level
                        val newLevel = roomInfo.getLevel()
                        if (newLevel != 0) {
                            if (oldLevel != 0 && oldLevel < newLevel) {
                                // level up
                                val format = activity.getString(R.string.level_raised_up)
                                activity.binding.commentList.addSystemMessage(format.format(activity.hostUser.name, newLevel))

                                // features unlocked by the new level
                                val unlocked = LimitedFeatureProvider.featuresBetween(oldLevel, newLevel)
                                // Only features whose kind is 0 produce a message. Others between
                                // the two levels are passed over.
                                for (feature in unlocked) {
                                    if (feature.getKind() == 0) {
                                        val message = activity.getString(R.string.feature_unlocked)
                                        activity.binding.commentList.addSystemMessage(message.format(newLevel, feature.getName()))
                                    }
                                }
                            }
                            // Level, exp and goal are stored together so the host's level data
                            // stays consistent with a single stats message.
                            activity.hostUser.setLevelData(newLevel, roomInfo.getExp(), roomInfo.getGoal())
                        }

                        // ad bonus
                        roomInfo.getAdBonus()?.let { entity ->
                            activity.bonusTimer.submitBonus(entity)
                        }
                        val bonusTimer = activity.bonusTimer
                        // A negative queue value leaves the timer's seconds untouched. Zero or
                        // more is posted to the LiveData.
                        val remaining = roomInfo.getAdBonusQueue()
                        if (remaining >= 0) {
                            bonusTimer.seconds.postValue(remaining)
                        }

                        // browsing URL
                        roomInfo.getBrowsingShortenedUrlToken()?.let { token ->
                            val roomViewModel = activity.roomViewModel
                            // The URL is updated only when the token differs from the stored one,
                            // so repeated stats with the same token do not reload it.
                            if (token != roomViewModel.currentUrlToken) {
                                roomViewModel.currentUrlToken = token
                                roomViewModel.updateUrl(token)
                            }
                        }

                        // collabLiveInfo and isInBattle are applied in two separate uiState
                        // updates. Each copies the latest state, so neither overwrites the other.
                        val collabLiveInfo = roomInfo.getCollabLiveInfo()
                        activity.streamViewModel.uiState.update {
                            it.copy(collabLiveInfo = collabLiveInfo)
                        }

                        val inBattle = roomInfo.getLiveBattleInfo() != null
                        activity.streamViewModel.uiState.update {
                            it.copy(isInBattle = inBattle)
                        }

                        activity.userViewModel.update(roomInfo.getLiveBattleInfo())
                    }
                } else {
                    // Reached when metaInfo's limits differ from the new stats outside the kind-10
                    // case.
                    activity.reconnectSocket(true)
                }
            }
        }

        // fan club appeal comment
        if (!activity.metaInfo.fanclubLimited &&
            activity.fanclub != null &&
            activity.appealInterval.isDisplayInterval(activity.roomInfo.getElapsed())
        ) {
            // Posted only when the meta info is not fan-club limited, a fan club exists and the
            // appeal interval says to show at the current elapsed time.
            activity.binding.commentList.addComment(
                LiveComment.fromFanclubAppeal(
                    activity.fanclub.getOwnerName(),
                    activity.fanclub.getIconUrl()
                )
            )
        }

        // Reads activity.roomInfo, which by now holds this message's stats unless the previous
        // state was finished and the block above was skipped.
        activity.tickListener.onTick(activity.roomInfo.getElapsed())

        // gift box
        activity.pendingGiftBoxId = json.optInt("box_resource_id", activity.pendingGiftBoxId)
        // optInt falls back to the current pendingGiftBoxId, so a message without box_resource_id
        // keeps the pending box as it was.
        activity.updateGiftBox()

        val boxLevel = json.optInt("box_level")
        // A missing or zero box_level skips the lookup. An unknown level makes lookup return null,
        // which is skipped as well.
        if (boxLevel != 0) {
            activity.binding.giftBoxResources.lookup(boxLevel)?.let { proto ->
                activity.clickHandler.setLevelBox(proto)
                activity.ensureGiftSprites()
            }
        }

        // reload the items when the session changed or a newer item update arrived
        val request = LoadRequest(
            json.optLong("live_session_id"),
            json.optInt("last_item_updated").toLong()
        )

        val streamLoader = activity.streamLoader
        // lastRequest holds the session and update time from the previous reload and decides
        // whether items must be fetched again.
        val last = streamLoader.lastRequest

        val changed: Boolean
        // Example with both update times above zero: a last request of (session 10, 500) and a new
        // one of (10, 400) is not a change. (10, 600) or (11, 300) is a change.
        if (last != null && last.updatedTime > 0L && request.updatedTime > 0L) {
            changed = !(last.sessionId == request.sessionId && last.updatedTime >= request.updatedTime)
            if (changed) {
                streamLoader.lastRequest = request
                streamLoader.reset()
            }
        } else {
            // without update times only a new session counts
            changed = last == null || last.sessionId != request.sessionId
            // Example when a time is zero: a last request of (10, 0) and a new one of (10, 700) is
            // not a change, because only the session ids are compared. No last request at all is
            // always a change.
            if (changed) {
                streamLoader.lastRequest = request
                streamLoader.reset()
            }
        }

        // The input is refreshed only when items were reset, so it follows the same reload.
        if (changed) {
            activity.commentEditorFragment.refreshInput()
        }

        // The update is posted to the view's queue instead of run here, so it happens on the
        // view's thread after this callback.
        activity.binding.itemSetView.let { view -> view.post(ItemSetViewUpdater(view, 0)) }

        activity.binding.playerOverlay.notifyEvent(359)
    }

    /**
     * Each array entry is read with optInt. A level that lookup does not know returns null and is
     * skipped, and ensureGiftSprites runs for every box that is added.
     */
    override fun onBoxLevelUpdate(array: JSONArray) {
        if (activity.clickHandler != null) {
            for (i in 0 until array!!.length()) {
                val level = array.optInt(i)
                activity.binding.giftBoxResources.lookup(level)?.let { box ->
                    activity.clickHandler.addLevelBox(box)
                    activity.ensureGiftSprites()
                }
            }
        }
    }

    /**
     * Starts and resets the room view model when browsing begins and ends, with no data from the
     * message.
     */
    override fun onBrowsingStart() {
        activity.roomViewModel.start()
    }

    override fun onBrowsingEnd() {
        activity.roomViewModel.reset()
    }

    override fun onBrowsingVideoSync(json: JSONObject) {
        // A missing field becomes 0.0 before it is wrapped and set on the view model.
        val positionMillis = json!!.optDouble("browsing_synced_playback_time", 0.0)
        activity.roomViewModel.syncedPlaybackTime.value = PlaybackSyncTime(positionMillis)
    }

    override fun onBrowsingRequestUrl(json: JSONObject) {
        json!!

        // Both calls run in order inside one coroutine, so the response is handled only after
        // browsingLiveUrl returns.
        activity.streamViewModel.apply {
            viewModelScope.launch {
                val response = browsingLiveUrl(json)
                onReceivedBrowsingLiveUrl(response)
            }
        }
    }

    /**
     * Not a socket callback. It hands battle info from a gift to the same userViewModel.update
     * used by the stats path.
     */
    fun onLiveBattleInfoFromGift(info: LiveBattleInfo) {
        activity.userViewModel.update(info)
    }

    /**
     * Every viewer list is appended to liveAudience. Nothing here removes or deduplicates entries.
     */
    override fun onViewerList(info: LiveViewerInfo) {
        activity.streamViewModel.liveAudience.add(info)
    }

    /**
     * Ignored once the live is finished. && binds tighter than ||, so a nonzero count always
     * requests, and otherwise the name must be non-null with at least 2 graphemes. For example,
     * count 0 with "a" is skipped and count 0 with "ab" requests.
     */
    override fun onUserComment(diff: Long, userId: Long, ownerType: Int, userName: String?, count: Int) {
        if (activity.roomInfo.isFinished) return
        val viewModel = activity.streamViewModel
        val liveId = activity.liveId
        if (count != 0 || userName != null && userName.graphemeLength() >= 2) {
            viewModel.viewModelScope.launch {
                viewModel.requestCommentLengthInfo(diff, liveId, userId, ownerType)
            }
        }
    }

    /**
     * created falls back to -1 when the field is missing, and both values are passed to the list
     * to find the comment.
     */
    override fun onCommentRemoved(json: JSONObject) {
        val messageId = JsonUtils.optString(json, "message_id")
        val created = JsonUtils.optLongs(json, -1L, "created")
        activity.binding.commentList.removeComment(created, messageId)
    }

    override fun onProxyBlock(json: JSONObject) {
        val idInvalid = -1L
        // A missing user_id gives -1, and that value is still passed to the list.
        val userId = JsonUtils.optLongs(json, idInvalid, "user_id")
        activity.binding.commentList.removeCommentsByUser(userId)
    }

    override fun onCollabEnd(json: JSONObject) {
    }

    /**
     * Enqueue events for ad bonuses, stamps, super comments and special gifts are accepted with no
     * handling. Only their view events act.
     */
    override fun onAdBonusEnqueue(json: JSONObject) {
    }

    override fun onAdBonusView(json: JSONObject) {
        handleGift(json, BaseGiftProtocol.ItemKind.AdBonusGift)
    }

    override fun onStampEnqueue(json: JSONObject) {
    }

    /**
     * The early return below also skips updateUserLevel, so a stamp that arrives during a running
     * animation changes nothing.
     */
    override fun onStampView(json: JSONObject) {
        // nothing is shown while the current animation is still running
        val currentAnimation = activity.binding.stampView.currentAnimation
        if (currentAnimation != null && !currentAnimation.hasEnded()) {
            return
        }

        // Until the fallback assets are loaded, the raw JSON is kept in pendingStamps instead of
        // being parsed.
        if (!activity.streamLoader.isFallbackLoaded()) {
            activity.pendingStamps.add(json)
        } else {
            val resId = json!!.optInt("resource_id")
            // Only a positive resource id is looked up. The protocol must also be valid and a
            // CommunicationStamp to be queued.
            if (resId > 0) {
                BaseGiftProtocol.createFromItemKind(
                    resId,
                    BaseGiftProtocol.ItemKind.Stamp
                )?.let { protocol ->
                    if (protocol.isValid && protocol is CommunicationStamp) {
                        protocol.setWebsocketData(json)
                        // When giftCommentQueue is null, the stamp is built but neither queued nor
                        // shown.
                        activity.giftCommentQueue?.let { queue ->
                            queue.enqueue(protocol)
                            activity.binding.stampQueueView.show(0)
                            activity.binding.commentList.requestUpdate(50)
                        }
                    }
                }
            }
        }
        // Runs even when the stamp was stored as pending or dropped, as long as no animation was
        // running.
        BaseLiveActivity.updateUserLevel(activity, json, activity.currentUser)
    }

    /**
     * Writes the queue length to the editor's queue state, the same field onMessageStats fills
     * from the stats queue.
     */
    override fun onMessageSuperCommentQueueInfo(json: JSONObject) {
        val queue = json!!.optInt("queue_length")
        activity.commentEditorFragment.editorBinding?.queueState?.queueLength = queue
    }

    override fun onSuperCommentEnqueue(json: JSONObject) {
    }

    /**
     * Follows the stamp flow, but any resource id is tried, and the valid protocol is cast to
     * GiftCommentProtocol before its message id, manager flag and socket data are set.
     */
    override fun onSuperCommentView(json: JSONObject) {
        // nothing is shown while the current animation is still running
        val currentAnimation = activity.binding.stampView.currentAnimation
        if (currentAnimation != null && !currentAnimation.hasEnded()) {
            return
        }

        if (!activity.streamLoader.isFallbackLoaded()) {
            activity.pendingStamps.add(json)
        } else {
            val resId = json!!.optInt("resource_id")
            BaseGiftProtocol.createFromItemKind(
                resId,
                BaseGiftProtocol.ItemKind.SuperComment
            )?.let { protocol ->
                if (protocol.isValid) {
                    val s = protocol as GiftCommentProtocol
                    s.messageId = json.optString("message_id")
                    // Only an is_manager value of exactly 1 counts as a manager. A missing field
                    // gives 0.
                    s.isManager = json.optInt("is_manager") == 1
                    s.setWebsocketData(json)
                    activity.giftCommentQueue?.let { queue ->
                        queue.enqueue(s)
                        activity.binding.stampQueueView.show(0)
                        activity.binding.commentList.requestUpdate(0)
                    }
                }
            }
        }
        BaseLiveActivity.updateUserLevel(activity, json, activity.currentUser)
    }

    /**
     * Run effects and special gifts share handleGift, which builds the item and applies the
     * resumed and own-gift filter.
     */
    override fun onRunEffect(json: JSONObject) {
        handleGift(json, BaseGiftProtocol.ItemKind.RunEffect)
    }

    override fun onSpecialGiftEnqueue(json: JSONObject) {
    }

    override fun onSpecialGiftView(json: JSONObject) {
        handleGift(json, BaseGiftProtocol.ItemKind.SpecialGift)
    }

    /**
     * Needs isLoaded instead of the fallback check used elsewhere, so L1 gifts arriving before
     * that are dropped, not kept as pending.
     */
    override fun onL1GiftArrive(json: JSONObject) {
        if (activity.streamLoader.isLoaded()) {
            val resId = json!!.optInt("resource_id")
            if (resId <= 0) return

            BaseGiftProtocol.createFromItemKind(
                resId,
                BaseGiftProtocol.ItemKind.L1Gift
            )?.let { protocol ->
                if (protocol.isValid) {
                    val item = protocol as L1Gift
                    item.setWebsocketData(json)

                    // The shared helper gets a copy, so its queue and this screen's display do not
                    // share one object. Without a user on the item, nothing is shared.
                    if (activity.sharedStreamHelper != null) {
                        val copy = item.copy()
                        val origin = item.getUser()
                        if (origin != null) {
                            activity.sharedStreamHelper.enqueueSharedGift(copy, origin.id)
                        }
                    }

                    // comment list display update
                    activity.binding.commentList.requestUpdate(0)

                    // Items with no path sprites are not shown here, though the comment list
                    // update above still runs.
                    if (item.getResource().getPathSprites() != null) {
                        // The current user's own gift is shown through compositeHelper's handler
                        // after 1,000 ms and its purchase id is passed on. Without the helper, or
                        // for others' gifts, the presenter shows it at once.
                        if (activity.currentUser != null && activity.currentUser == item.getUser()) {
                            // if this is the user's gift, then handle animation delay
                            val helper = activity.compositeHelper
                            if (helper != null) {
                                (helper.handler as Handler).postDelayed(OwnGiftArrivalTask(helper, item), 1000L)
                                activity.streamViewModel.handlePurchase(item.getPurchaseId())
                            } else {
                                activity.giftPresenter.show(item)
                            }
                        } else {
                            activity.giftPresenter.show(item)
                        }
                    }
                }
            }
            activity.ensureGiftSprites()
        }
    }

    /**
     * The rejected comment body is taken from the JSON, and the toast task runs on the UI thread
     * because socket callbacks may come from another thread.
     */
    override fun onMessageCommentSendError(json: JSONObject) {
        val comment = JsonUtils.optString(json, "body")
        activity.runOnUiThread(SocketErrorToastTask(this, comment))
    }

    /**
     * Music changes are ignored once the live is finished.
     */
    override fun onMessageKaraoke(json: JSONObject) {
        if (activity.roomInfo.isFinished) return
        activity.binding.playerOverlay.setKaraokeMusic(json!!.optString("music"))
    }

    override fun onVipRankUp(userId: Long, rank: VipRank) {
        // compareTo above zero means only a higher rank is applied. An equal or lower rank, or
        // another user's id, is ignored.
        if (activity.currentUser.id == userId && rank.compareTo(activity.currentUser.vipRank) > 0) {
            activity.currentUser.vipRank = rank
            activity.updateHostUser(activity.currentUser)
        }
    }

    override fun onPrepareClosing() {
        activity.streamViewModel.reset()
        activity.streamViewModel.onRelease()
    }

    /**
     * Live stream configuration starts only when a current user exists. A reconnect only signals
     * onSocketOpen again and does not configure.
     */
    override fun onOpen() {
        with(activity) {
            if (currentUser != null) {
                streamViewModel.startConfiguringLiveStream(currentUser.id, liveId)
                streamViewModel.onSocketOpen()
            }
        }
    }

    override fun onReconnect() {
        activity.streamViewModel.onSocketOpen()
    }

    /**
     * A failure resets the stream view model without the onRelease that onPrepareClosing also
     * calls.
     */
    override fun onFailure() {
        activity.streamViewModel.reset()
    }

    /**
     * The counts are always stored. The refresh is requested only after the loader has loaded, so
     * it is not run against unloaded items.
     */
    override fun onItemSets(paid: Int, free: Int) {
        activity.binding.itemSetView.setItemCount(paid, free)
        if (activity.streamLoader.isLoaded()) {
            activity.binding.itemSetView.requestRefresh()
        }
    }


    override fun onReceiveFreeCoin(count: Int) {
        // Example: 30 free coins plus a count of 20 stores 50 free coins with billed coins
        // unchanged. A count of 0 or less changes nothing.
        if (count <= 0) return
        val user = activity.currentUser
        activity.updateHostUser(PurchaseUtils.updateUser(activity, user, user.coinsFree + count, user.coinsBilled))
    }

    override fun onRemoteUserGift(json: JSONObject) {
        val resId = json!!.optInt("resource_id")
        // Only negative ids are dropped here, so a resource id of 0 is still looked up.
        if (resId < 0) return
        val price = json.optInt("item_price", 0)
        // A battle point of -1 or a missing field becomes null. A value of 0 stays 0.
        val battlePoint = json.optInt("live_battle_point", -1)
            .let { if (it < 0) null else it }
        BaseGiftProtocol.createFromResourceId(resId)?.also {
            if (it.isValid) {
                val uiState = RemoteUserItemUiState(price, battlePoint, it.previewSetItemPath)
                // trySend does not suspend, and its result is not checked, so a send that is
                // refused is not retried.
                activity.binding.remoteUserItemsView.userItems.trySend(uiState)
            }
        }
    }

    /**
     * Builds a display item from the resource id and kind once the fallback assets are loaded. It
     * queues the item if it passes the filter below, and always updates the user level from the
     * JSON.
     */
    fun handleGift(json: JSONObject?, kind: BaseGiftProtocol.ItemKind) {
        if (activity.streamLoader.isFallbackLoaded()) {
            val resId = json!!.optInt("resource_id")
            if (resId > 0) {
                BaseGiftProtocol.createFromItemKind(resId, kind)?.let { proto ->
                    if (!proto.isValid) return@let
                    // MediumGift and SpecialGift are both cast to SpecialGift. Any kind not listed
                    // gives null and is never queued.
                    val item: SpecialGiftProtocol? = when (kind) {
                        BaseGiftProtocol.ItemKind.MediumGift,
                        BaseGiftProtocol.ItemKind.SpecialGift -> {
                            (proto as SpecialGift).apply {
                                setWebsocketData(json)
                            }
                        }

                        BaseGiftProtocol.ItemKind.RunEffect -> {
                            // display without limit
                            (proto as RunEffect).apply {
                                setWebsocketData(json)
                                // A created time of Long.MAX_VALUE puts the run effect past any
                                // time-based cutoff that compares against it.
                                setCreated(Long.MAX_VALUE)
                            }
                        }

                        BaseGiftProtocol.ItemKind.AdBonusGift -> {
                            (proto as AdBonusGift).apply {
                                setWebsocketData(json)
                                // Missing adbonus fields default to -1 or null. The bonus reaches
                                // the timer only when the adbonus object and the gift's user are
                                // both present.
                                val adBonus = json.optJSONObject("adbonus")
                                val owner = getUser()
                                if (adBonus != null && owner != null) {
                                    val bonus = AdBonus(
                                        adBonus.optLong("adbonus_id", -1),
                                        adBonus.optLong("start", -1),
                                        adBonus.optLong("end", -1),
                                        adBonus.optLong("total_coin", -1),
                                        owner,
                                        adBonus.optStringOrDefault("meter_on_icon_url", null),
                                        adBonus.optStringOrDefault("meter_off_icon_url", null),
                                        adBonus.optStringOrDefault("help_page_url", null)
                                    )
                                    activity.bonusTimer.submitBonus(bonus)
                                }
                            }
                        }

                        else -> {
                            // other animations are always unsupported
                            null
                        }
                    }

                    // display filter
                    if (item != null) {
                        // While the activity is resumed, every gift is queued. While not resumed,
                        // only the current user's own gifts are queued and others are dropped.
                        if (activity.isResumed) {
                            activity.giftQueue.enqueue(item)
                        } else if (item.getUser()?.id == activity.currentUser.id) {
                            activity.giftQueue.enqueue(item)
                        }
                    }
                }
            }
        }
        // Runs on every call, including when the fallback is not loaded or the resource id is not
        // positive.
        BaseLiveActivity.updateUserLevel(activity, json, activity.currentUser)
    }
}
