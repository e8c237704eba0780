package tv.quasalia.api

import android.content.Context
import tv.quasalia.stub.keystore.AndroidKeyStoreStandIn
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.releaseFrameReleaseChoreographer
import tv.quasalia.testing.resetViewModelFactory
import tv.quasalia.testing.resetComposeUiDispatcher
import unnamed.ApiServer

/** What a run of the app on this host needs beside the app: the stand-ins, and the server setting. */
object StandIns {
    /**
     * Installs the Android Keystore stand-in, starts the server stand-in on a free loopback port and
     * points the app's server setting (debugHostIdx, as ApiSettingActivity stores it) at it.
     */
    fun start(context: Context): StandInServer {
        // AppPreferences keeps its one instance in a static: an earlier test's app and preferences otherwise.
        unnamed.AppPreferences.instance = null
        // The app's one OkHttp client outlives a test: calls an earlier test left running would answer into this
        // test's main looper (ResponseCallbackWrapper's handler), onto that test's screens.
        val dispatcher = unnamed.NetworkHeaders.INSTANCE.client.dispatcher
        dispatcher.cancelAll()
        val deadline = System.currentTimeMillis() + 10_000
        while (dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < deadline) Thread.sleep(5)
        (unnamed.ResponseCallbackWrapper::class.java.getDeclaredField("mainHandler").apply { isAccessible = true }
            .get(null) as android.os.Handler).removeCallbacksAndMessages(null)
        // So the gift resources' one manager doesn't wait on an update whose answer was dropped above.
        tv.quasalia.util.GiftResourceManager::class.java.getDeclaredField("giftResourceManager").apply { isAccessible = true }.set(null, null)
        // A player built by an earlier test leaves media3's frame-release Choreographer on the clock: this test's
        // screens would get no frames (see releaseFrameReleaseChoreographer).
        releaseFrameReleaseChoreographer()
        AndroidKeyStoreStandIn.install()
        val server = StandInServer().start(0)
        context.getSharedPreferences("quasalia_preferences", Context.MODE_PRIVATE).edit()
            .putInt("debug_host_idx", ApiServer.LOCAL.ordinal).commit()
        ApiServer.init(context)
        // Robolectric keeps library statics across tests (tv.quasalia.testing.TestStatics, ComposeDispatchers).
        resetComposeUiDispatcher()
        resetViewModelFactory()
        return server
    }
}
