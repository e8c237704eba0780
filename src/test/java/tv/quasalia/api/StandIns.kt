package tv.quasalia.api

import android.content.Context
import tv.quasalia.stub.keystore.AndroidKeyStoreStandIn
import tv.quasalia.stub.server.StandInServer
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
