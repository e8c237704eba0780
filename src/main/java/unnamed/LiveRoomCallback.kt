/*
 * Turns push messages from a live-room web socket into updates on the broadcast view model. Gift,
 * stamp, effect and super-comment messages are checked by resource id, built through
 * BaseGiftProtocol, then handed to specialGiftQueue or to the moderation tracker's queue. Stats
 * messages refresh room info, mission timers, level-up system comments, box signals and live-end
 * detection. Work that calls suspend functions on the view model is launched in viewModelScope.
 * The moderation tracker's queue is shared and is only touched while holding the tracker's lock.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import tv.quasalia.media.KaraokeSession
import tv.quasalia.service.data.AdBonusGift
import tv.quasalia.service.data.BaseGiftProtocol
import tv.quasalia.service.data.CommunicationStamp
import tv.quasalia.service.data.GiftCommentProtocol
import tv.quasalia.service.data.L1Gift
import tv.quasalia.service.data.LiveComment
import tv.quasalia.service.data.LiveRoomInfo
import tv.quasalia.service.data.LiveViewerInfo
import tv.quasalia.service.data.SpecialGift
import tv.quasalia.service.data.SpecialGiftProtocol
import tv.quasalia.service.data.livebattle.LiveBattleInfo
import tv.quasalia.util.JsonUtils
import tv.quasalia.util.LiveWebSocket
import tv.quasalia.util.ServerClock
import tv.quasalia.util.ifNotNull

/**
 * Holds no state of its own; every handler reads or writes through viewModel, and handlers with
 * empty bodies ignore their message.
 */
class LiveRoomCallback(val viewModel: LiveBroadcastViewModel) : LiveWebSocket.Callback {
    override fun onAdBonusEnqueue(json: JSONObject) {
        val resourceId = json.optInt("resource_id")
        // optInt returns 0 when "resource_id" is missing or not a number, so that case and any
        // negative id end here before a gift is built.
        if (resourceId <= 0) {
            return
        }

        val item = BaseGiftProtocol
            .createFromItemKind(
                resourceId,
                BaseGiftProtocol.ItemKind.AdBonusGift
            )

        // Comparing with true rejects both a null item and an invalid one in a single test.
        if (item?.isValid != true) {
            return
        }

        // Returns quietly if the factory produced a different subtype for this kind.
        val gift = item as? AdBonusGift
            ?: return

        // targetUser is assigned after setWebsocketData, so the view model's user is the last
        // value written.
        gift.setWebsocketData(json)
        // force target user
        gift.targetUser = viewModel.user

        viewModel.specialGiftQueue.enqueue(gift)
    }

    override fun onAdBonusView(json: JSONObject) {
    }

    override fun onBoxLevelUpdate(jaLevelUpdate: JSONArray) {
        Logger.info("onBoxLevelUpdate: $jaLevelUpdate")
        // Entries are pushed in array order; with optInt, an entry that is not a number is pushed
        // as 0.
        for (idx in 0 until jaLevelUpdate.length()) {
            viewModel.boxLevelStore.push(jaLevelUpdate.optInt(idx))
        }
    }

    override fun onBrowsingRequestUrl(json: JSONObject) {
        // run with viewModel scope since this fragment might've been disposed
        viewModel.viewModelScope.launch {
            viewModel.handleBrowsingRequestUrl(json)
        }
    }

    override fun onCollabEnd(json: JSONObject) {
        // run with viewModel scope since this fragment might've been disposed
        viewModel.viewModelScope.launch {
            viewModel.handleCollabEnd(json)
        }
    }

    override fun onCommentRemoved(json: JSONObject) {
        val id = JsonUtils.optString(json, "message_id")
        viewModel.removalChannel.push(id)
    }

    override fun onItemSets(resourceId: Int, itemNum: Int) {
        viewModel.itemSetsFlow.apply {
            // Only entries whose itemId equals resourceId get the new count. For example,
            // resourceId 7 and itemNum 3 turn {7:1, 9:2} into {7:3, 9:2}.
            val new = value.itemSets.map {
                if (it.itemId == resourceId) {
                    it.copy(count = itemNum)
                } else it
            }

            // The flow value is reassigned even when no entry matched.
            value = value.copy(itemSets = new)
        }
    }

    @Throws(CloneNotSupportedException::class)
    override fun onL1GiftArrive(json: JSONObject) {
        val resourceId = json.optInt("resource_id")
        if (resourceId <= 0) {
            return
        }

        // Fires before the gift is checked, so it is pushed even when the gift is dropped below
        // for lacking sprites.
        viewModel.itemEvents.push(Unit)

        // The safe cast gives null if the factory returns another subtype, which the check below
        // treats like a missing sprite path.
        val gift = BaseGiftProtocol
            .createFromItemKind(
                resourceId,
                BaseGiftProtocol.ItemKind.L1Gift
            ) as? L1Gift

        // Check if it's has sprite
        if (gift == null || gift.resource.pathSprites == null) {
            return
        }

        gift.setWebsocketData(json)

        // The API client gets the original gift, while the sender flow gets a copy. @Throws
        // declares the CloneNotSupportedException that copy() may raise.
        viewModel.apiClient.enqueueGift(gift)

        val animationData = gift.copy()
        val sender = animationData.user

        // The copy is sent only when the gift has a sender, keyed by that sender's id.
        if (sender != null) {
            viewModel.giftSenderFlow.value.send(animationData, sender.id)
        }

        viewModel.refreshByIndex(0)
    }

    fun onLiveBattleInfoFromGift(liveBattle: LiveBattleInfo) {
        viewModel.viewModelScope.launch {
            viewModel.process(liveBattle)
        }
    }

    fun onLiveBattleInvitationReceive() {
        viewModel.viewModelScope.launch {
            viewModel.new()
        }
    }

    override fun onMessageComment(comment: LiveComment, commentsState: Int) {
        // A comment with state 56 is neither shown nor passed to manageUser.
        if (commentsState == 56) {
            return
        }

        viewModel.commentChannel.push(comment)
        // manageUser runs asynchronously after the comment has already been pushed.
        viewModel.viewModelScope.launch {
            viewModel.manageUser(comment)
        }
    }

    override fun onMessageCommentSendError(json: JSONObject) {
    }

    override fun onMessageKaraoke(json: JSONObject) {
    }

    override fun onMessageStats(json: JSONObject) {
        val info = LiveRoomInfo(json)
        viewModel.roomInfo = info
        viewModel.roomInfoFlow.value = info

        // Check if need to show greeting
        if (!info.fanclubLimited &&
            viewModel.fanClubMsgInterval.isDisplayInterval(info.elapsed)
        ) {
            ifNotNull(viewModel.user?.name, viewModel.fanclub?.iconUrl) { name, iconUrl ->
                viewModel.showFanclubGreeting(name, iconUrl)
            }
        }

        // Tick broadcast timer
        viewModel.missionTimer.onTick(info.elapsed)
        // Takes sessionId only when it is positive. A stats message with sessionId 0 keeps the
        // previous value.
        viewModel.lastUpdateTime = if (info.sessionId > 0) {
            info.sessionId
        } else {
            viewModel.lastUpdateTime
        }
        // The tracker's lastPurchaseId is kept equal to lastUpdateTime after every stats message.
        viewModel.moderationTracker.lastPurchaseId = viewModel.lastUpdateTime

        // && binds tighter than ||. The room info is kept if the session is positive and not
        // finished, or if not broadcasting, or if at most 60000 ms (one minute) has passed since
        // elapsedTime. For example, sessionId 0 while broadcasting, with elapsedTime two minutes
        // old, goes to liveEndChannel instead.
        if (info.sessionId > 0 && !info.isFinished ||
            !viewModel.isBroadcasting.value ||
            System.currentTimeMillis() - viewModel.elapsedTime <= 60000L
        ) {
            viewModel.roomInfoStore.push(info)

            // Check for level changes
            val me = viewModel.user
            val oldLevel = me?.level ?: 0
            val newLevel = info.level

            // A level of 0 on either side, including a null user, gives no messages. A rise from 4
            // to 6 pushes one level message, plus one message for each kind-0 feature between
            // them.
            if (oldLevel != 0 && newLevel != 0) {
                if (oldLevel < newLevel) {
                    // system message: message_level_update
                    val systemMessage = LiveComment.fromSystemMessage(R.string.message_level_update, newLevel)
                    viewModel.commentChannel.push(systemMessage)

                    // feature message
                    LimitedFeatureProvider.featuresBetween(oldLevel, newLevel)
                        .filter { it.kind == 0 }
                        .forEach {
                            val msg = LiveComment.fromSystemMessage(
                                R.string.message_new_feature_unlocked,
                                newLevel,
                                it.name
                            )
                            viewModel.commentChannel.push(msg)
                        }
                }
            }

            // check if has bonus to show
            info.adBonus?.let { viewModel.eventBus.submitBonus(it) }
        } else {
            viewModel.liveEndChannel.push(Unit)
        }

        // Both box signals are pushed in either branch.
        viewModel.boxLevelSignal.push(info.boxLevel)
        viewModel.boxResourceSignal.push(info.boxResourceId)

        viewModel.viewModelScope.launch {
            viewModel.new(true)
        }

        // viewModel.roomInfo was set to info above. A negative adBonusQueue is not posted.
        viewModel.roomInfo?.let {
            val adBonusQueue = it.adBonusQueue
            if (adBonusQueue >= 0) {
                viewModel.eventBus.seconds.postValue(adBonusQueue)
            }
        }

        // onMissionUpdated runs only when both the previous and the new mission are non-null. The
        // flow is then replaced, so the next message compares against this one.
        ifNotNull(viewModel.currentMissionFlow.value, info.userCurrentMission) { current, latest ->
            viewModel.onMissionUpdated(current, latest)
        }
        viewModel.currentMissionFlow.value = info.userCurrentMission
        // update with latest time
        viewModel.state.update {
            it.copy(lastMissionUpdateTime = ServerClock.getCurrentTime())
        }
    }

    override fun onMessageSuperCommentQueueInfo(json: JSONObject) {
    }

    override fun onOpen() {
        // Send most recent music info
        val music = if (KaraokeSession.isPlaying) KaraokeSession.playingMusic else null

        // If the socket is not alive, the error is logged and not rethrown, so onOpen still
        // returns normally.
        try {
            viewModel.getWebSocket().sendMusicInfo(music)
        } catch (e: LiveWebSocket.WebSocketNotAliveException) {
            Logger.error(e, e.message)
        }
    }

    override fun onProxyBlock(json: JSONObject) {
        val userId = JsonUtils.optLongs(json, -1, "user_id")
        viewModel.blockedUsers.push(userId)
    }

    override fun onRemoteUserGift(extra: JSONObject) {
        val resourceId = extra.optInt("resource_id")
        if (resourceId <= 0) {
            return
        }

        val price = extra.optInt("item_price", 0)
        // A missing point defaults to -1 and becomes null, while 0 is kept.
        val livePoint = extra.optInt("live_battle_point", -1).takeIf { it >= 0 }
        val item = BaseGiftProtocol.createFromResourceId(
            resourceId
        )

        // An unknown resource id produces no item, so nothing is pushed.
        item?.let {
            viewModel.remoteUserItems.push(
                RemoteUserItemUiState(
                    price,
                    livePoint,
                    it.previewSetItemPath
                )
            )
        }
    }

    override fun onRunEffect(data: JSONObject) {
        val resourceId = data.optInt("resource_id")
        if (resourceId <= 0) {
            return
        }

        val item = BaseGiftProtocol
            .createFromItemKind(
                resourceId,
                BaseGiftProtocol.ItemKind.RunEffect
            )

        if (item?.isValid != true) {
            return
        }

        val gift = item as? SpecialGiftProtocol
            ?: return

        // Unlike the other enqueue handlers, no websocket data is applied. The gift never expires
        // and is tagged with the session id recorded by the last stats message.
        gift.targetUser = viewModel.user
        gift.expire = Long.MAX_VALUE
        gift.liveSessionId = viewModel.lastUpdateTime

        viewModel.specialGiftQueue.enqueue(gift)
    }

    override fun onSpecialGiftEnqueue(json: JSONObject) {
        val resourceId = json.optInt("resource_id")
        if (resourceId <= 0) {
            return
        }

        val item = BaseGiftProtocol
            .createFromItemKind(
                resourceId,
                BaseGiftProtocol.ItemKind.SpecialGift
            )

        if (item?.isValid != true) {
            return
        }

        val gift = item as? SpecialGift
            ?: return

        gift.setWebsocketData(json)
        // force target user
        gift.targetUser = viewModel.user

        viewModel.specialGiftQueue.enqueue(gift)
    }

    override fun onSpecialGiftView(json: JSONObject) {
    }

    override fun onStampEnqueue(json: JSONObject) {
        val resourceId = json.optInt("resource_id")
        if (resourceId <= 0) {
            return
        }

        val item = BaseGiftProtocol
            .createFromItemKind(
                resourceId,
                BaseGiftProtocol.ItemKind.Stamp
            )

        if (item?.isValid != true ||
            item !is CommunicationStamp
        ) {
            return
        }

        item.setWebsocketData(json)

        // Manage comment/stamp
        val tracker = viewModel.moderationTracker
        // The queue is shared with onSuperCommentEnqueue, which takes the same lock both to add
        // items and to read the size.
        synchronized(tracker) {
            tracker.queue.add(item)
        }
        // The comment list is refreshed only after the stamp has been added, so the new stamp is
        // in the queue when the refresh runs.
        viewModel.refreshComments()

        viewModel.refreshByIndex(50)
    }

    override fun onStampView(json: JSONObject) {
    }

    override fun onSuperCommentEnqueue(json: JSONObject) {
        // A missing "resource_id" falls back to 1, and there is no <= 0 guard here, unlike the
        // other enqueue handlers.
        val itemId = json.optInt("resource_id", 1)
        val messageId = json.optString("message_id")
        val item = BaseGiftProtocol
            .createFromItemKind(
                itemId,
                BaseGiftProtocol.ItemKind.SuperComment
            )

        if (item?.isValid == true &&
            item is GiftCommentProtocol
        ) {
            // messageId is set before the websocket data is applied.
            item.apply {
                this.messageId = messageId
                // same as onStampEnqueue
                this.setWebsocketData(json)
            }

            // Manage comment/stamp
            val tracker = viewModel.moderationTracker
            synchronized(tracker) {
                tracker.queue.add(item)
            }
            viewModel.refreshComments()

            viewModel.refreshByIndex(50)
        }

        // Report the current queue size
        try {
            // The queue size is reported whether or not the item was valid, and it is read under
            // the tracker's lock.
            val webSocket = viewModel.getWebSocket()
            val tracker = viewModel.moderationTracker
            val queueSize = synchronized(tracker) {
                tracker.queue.size
            }
            webSocket.sendSuperCommentQueueInfo(queueSize)
        } catch (e: LiveWebSocket.WebSocketNotAliveException) {
            Logger.error(e, e.message)
        }
    }

    override fun onSuperCommentView(extra: JSONObject) {
    }

    override fun onViewerList(viewerInfo: LiveViewerInfo) {
        // Viewer info is forwarded unchanged.
        viewModel.viewerChannel.push(viewerInfo)
    }

    override fun setRequestHeader(headers: Request.Builder): Request.Builder {
        // The app's request headers (its sign-in) go on the socket's request; with no app the headers are returned without additions.
        AppContainer.getApp()?.also {
            val context = it.applicationContext
            NetworkHeaders.INSTANCE.applyHeaders(context, headers)
        }

        return headers
    }
}
