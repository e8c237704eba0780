package tv.quasalia.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import tv.quasalia.util.ActivityBundler
import unnamed.FanclubChatCompanion
import unnamed.FanclubChatLauncher

/**
 * A fanclub's chat (route fc/<id>), opened with the member's FanclubEnterInfo ("fanclub_enter_info")
 * and a message to put in the input ("preset_message"); both are kept in [bundler] across restarts.
 *
 * Written ahead of its body, so that its callers can name it: the chat itself (FanclubChatViewModel,
 * its binding with messageInput, savedInput and the other delegated properties, FanclubChatHandler's
 * events) and the companion's enter / showProgressAndObserve / start (the spinner and entry check
 * of ImageLoadHelper, its merged companion, also `buffer`) come once FanclubEnterInfo, ImageLoadHelper
 * and FanclubChatViewModel are in the build; [createIntent] then takes a FanclubEnterInfo.
 */
class FanclubChatActivity : BaseActivity() {

    @JvmField
    val bundler = ActivityBundler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bundler.recoverFrom(intent, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        bundler.saveTo(outState)
    }

    companion object : FanclubChatCompanion() {
        /** The companion under the name that ArchivePlayerLambda and FanclubApiTask use. */
        @JvmField
        val companion: FanclubChatLauncher = this

        @JvmStatic
        @JvmOverloads
        fun createFanclubChatIntent(context: Context, fanclubEnterInfo: Parcelable?, presetMessage: String? = ""): Intent =
            Intent(context, FanclubChatActivity::class.java)
                .putExtra("fanclub_enter_info", fanclubEnterInfo)
                .putExtra("preset_message", presetMessage)

        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, fanclubEnterInfo: Parcelable?, presetMessage: String? = ""): Intent =
            createFanclubChatIntent(context, fanclubEnterInfo, presetMessage)
    }
}
