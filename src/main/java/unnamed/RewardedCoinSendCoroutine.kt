/*
 * Holds standalone suspend helpers: one starts a float animation from a controller-supplied value,
 * one sends rewarded-ad coin data to a target user, and one resolves a text selection range off
 * the caller's dispatcher and applies it only if the content has not changed meanwhile.
 */
package unnamed

import kotlinx.coroutines.withContext
import tv.quasalia.service.data.adjust.rewardedads.AdjustRewardedAdsTargetUserInfo
import tv.quasalia.service.data.adjust.rewardedads.SendCoinCountItem

suspend fun AnimationScope.animateFloat(
    state: AnimatedFloatValue,
    controller: NestedScrollController,
    cache: CacheHolder,
    offset: Long,
    target: AnimationTarget,
) {
    // The starting value is set before animate is called, so the first tick begins from the
    // controller's value for this offset.
    state.current = controller.initialValue(cache, offset)

    state.animate(
        AnimationTickHandler(controller, state, target, this),
        AnimationEndHandler(6, controller, state, cache),
    )
}

/**
 * Returns without sending if the coin count or target info is missing, or if the target is not the
 * user for the count's ownUserId.
 */
suspend fun sendCoins(coordinator: RewardedAdsCoordinator, offset: Long) {
    val sendCoinCountItem: SendCoinCountItem =
        coordinator.sendCoinCountRepository.getSendCoinCount(offset) ?: return
    val targetUserInfo: AdjustRewardedAdsTargetUserInfo =
        coordinator.targetUserRepository.getTargetUserInfo() ?: return
    val targetInfo = if (coordinator.isTargetUser(targetUserInfo, sendCoinCountItem.ownUserId)) {
        targetUserInfo
    } else {
        return
    }

    val sender = coordinator.rewardedAdsSender
    val items = coordinator.rewardItemRepository.getItems()
    val value = coordinator.sendCoinCountRepository.localSource.getAll()
    // Sends the target info together with all reward items and every locally stored count.
    sender.send(targetInfo, items, null, value, null)
}

suspend fun fetchRange(
    resolver: RangeResolver,
    text: String,
    selection: SelectionRange,
    previous: SelectionRange?,
    content: ComposableItemContent,
    model: Model,
) {
    // Resolution runs on the resolver's dispatcher only for non-empty text with a non-collapsed
    // selection; otherwise the function returns at once.
    val range = if (text.isNotEmpty() && !selection.collapsed) {
        withContext(
            resolver.dispatcher,
            ContextTask(resolver, RangeResolveTask(text, selection, resolver, null), null, 25),
        )
    } else {
        null
    } ?: return

    val mapped = SelectionRange(model.map(range.start), model.map(range.end))
    // After the suspension, the result is applied only if it differs from the previous range, the
    // text is unchanged and the same mapping object is still in place, so a stale result is
    // dropped.
    if (mapped != previous && content.currentState().value.text == text && model === content.mapping) {
        content.onValueChange(ComposableItemContent.withSelection(content.currentState().value, mapped))
        content.lastSelection = mapped
    }
}
