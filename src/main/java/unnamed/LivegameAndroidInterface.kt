package unnamed

import tv.quasalia.android.LivegameFragment
import tv.quasalia.service.data.livegame.GameRoomInfo

/**
 * The live game page's native bridge (the page's "Android" object) for LivegameFragment (kind 0):
 * the room info comes from the fragment's view model, and closing the room resets it there.
 */
class LivegameAndroidInterface(private val fragment: LivegameFragment, private val kind: Int) : NativeBridge2() {
    override fun showGameRuleResult(input: String): BridgeSuccess = BridgeSuccess(null)

    override fun fetchGameRoomInfoResult(): BitmapUtils2 {
        val room = fragment.viewModel.roomLiveData.value ?: return TypefaceSpec("no game room")
        return BridgeSuccess(GameRoomInfo(room.gameVersion, room.gameRoomId))
    }

    override fun closeGameRoomResult(): BitmapUtils2 {
        fragment.viewModel.reset()
        return BridgeSuccess(null)
    }
}
