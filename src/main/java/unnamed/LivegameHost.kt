package unnamed

import org.json.JSONObject
import tv.quasalia.service.data.LiveGiftItem

/**
 * The live viewer's side of its gift controls (the gift combo button's listener): a finished
 * combo buys the gift once per counted tap, each bought gift going to the room like a gift chosen
 * from the list.
 */
class LivegameHost(@JvmField val activity: BaseLiveActivity) : ComboListener {
    /** The viewer, under the name the combo button reads it by. */
    val host: BaseLiveActivity
        get() = activity

    /** The viewer as the context a purchase failure's toast is shown on. */
    val context: android.content.Context
        get() = activity

    override fun onComboFinished(item: LiveGiftItem, count: Int) {
        repeat(count) {
            activity.liveRoomViewModel().buyGift(item, { activity.liveViewModel().eventFlows.primary.tryEmit(it) }, ::showError)
        }
    }

    /** A refused purchase's message (its "message" in Japanese) goes to the viewer's error messages; null: the common one. */
    private fun showError(error: ApiError) {
        val message = runCatching { JSONObject(error.getBody()).getJSONObject("message").getString("ja") }.getOrNull()
        activity.liveStateViewModel().messages.tryEmit(message)
    }
}
