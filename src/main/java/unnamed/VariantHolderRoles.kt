package unnamed

import tv.quasalia.service.data.SpecialGiftProtocol

/*
 * The listener roles that R8 merged into VariantHolder (each one a kind of it), in no file of the
 * tree under these names: their members are the ones VariantHolder implements. (Its ResultHandler,
 * a request's answer, is FragmentResultCallback, imported under that name: unnamed/ResultHandler.java
 * is another merged class.)
 */

/** The special gift player's progress: a gift's items are all shown, a gift has finished. */
interface LiveGiftListener {
    fun onItemsDelivered(protocol: SpecialGiftProtocol, index: Int)

    fun onGiftFinished(protocol: SpecialGiftProtocol, index: Int)
}

/** The gift queue's owner: the ad bonus timer the queue reads, and the end of a queue sync. */
interface GiftQueueListener {
    fun getBonusTimer(): BonusTimer?

    fun onSyncComplete()
}

/** Where the live session a request belongs to is read from, and whether it is running. */
interface LiveSessionSource {
    fun getLiveSessionId(): Long

    fun isRunning(): Boolean
}

/** Registers the purchase listener of a screen that sells coins. */
interface PurchaseHook {
    fun registerPurchaseListener()
}

/** A timed media item's state: its length is known, or its load failed. */
interface MediaStateListener {
    fun onDurationChanged(duration: Long)

    fun onFailed(id: Long, error: ApiError)
}

/** A running count's steps: a value was added, the user's level changed, the count was cancelled. */
interface CountListener {
    fun onAdded(value: Long)

    fun onLevelChanged(level: Int)

    fun onCancel()
}
