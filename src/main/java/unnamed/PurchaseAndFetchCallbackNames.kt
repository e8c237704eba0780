package unnamed

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONObject
import tv.quasalia.util.PurchaseUtils
import java.util.Date
import java.util.concurrent.Executor

/*
 * Names of PurchaseAndFetchCallback's two kinds: the billing dialog's consume listener and Remote Config's
 * fetch continuation (firebase-config, which no registry serves; its backend is the build's Remote Config
 * stand-in). GUESS: none of these is in a file of the tree; each is written from the lines that use it.
 */

/** The server's answer to a verified purchase (its coin counts free_coin and coin), as the consume listener hands it on. */
class ProductJson(@JvmField val json: JSONObject)

/**
 * A consumed purchase's result on the UI thread: the dialog and its listeners get the user with the server's
 * coin counts, the dialog can be closed again and its progress text goes.
 */
class ShowResultRunnable(
    private val activity: FragmentActivity,
    private val result: ProductJson,
    private val dialog: BillingDialogFragment,
) : Runnable {
    override fun run() {
        val user = dialog.user
        if (user != null) {
            BillingDialogFragment.bindUser(dialog, PurchaseUtils.updateUser(activity, user, result.json.optInt("free_coin"), result.json.optInt("coin")))
        }
        dialog.setCancelable(true)
        dialog.binding.setProgressMessage(null)
    }
}

/**
 * Remote Config's answer to one fetch (ConfigFetchHandler.FetchResponse): status 0 when the backend sent
 * configs that differ from the last fetch (they are in [fetchedConfigs]), 1 when it has no updates.
 */
class FetchResponse(@JvmField val status: Int, @JvmField val fetchedConfigs: Map<String, String>?)

/** Remote Config's cache of fetched configs (ConfigCacheClient): [createTask] stores them. */
class ConfigClient {
    @JvmField
    @Volatile
    var configs: Map<String, String>? = null

    /** Stores [fetched] as the fetched configs; the task completes with them. */
    fun createTask(fetched: Map<String, String>?): Task<Any?> {
        configs = fetched
        return Tasks.forResult<Any?>(fetched)
    }
}

/**
 * Remote Config's fetch handler (ConfigFetchHandler) as the installation id and token continuation reads it:
 * the fetched-configs cache ([client]), the executor its cache steps run on, and the backend fetch.
 */
class ConfigFetcher(@JvmField val client: ConfigClient, @JvmField val executor: Executor) {
    private var lastFetched: Map<String, String>? = null

    /**
     * Fetches the configs for installation [installationId] with its auth [token] at [fetchTime]. The backend is the
     * Remote Config stand-in, which needs no headers; a fetch that finds the same configs as the last one has no updates.
     */
    @Suppress("UNUSED_PARAMETER")
    @Throws(ConfigUpdateException::class)
    @Synchronized
    fun fetch(installationId: String?, token: String?, fetchTime: Date, customHeaders: HashMap<*, *>?): FetchResponse {
        val fetched = synchronized(FirebaseRemoteConfig.getInstance()) { HashMap(FirebaseRemoteConfig.getInstance().values) }
        if (fetched == lastFetched) {
            return FetchResponse(1, null)
        }
        lastFetched = fetched
        return FetchResponse(0, fetched)
    }
}

/**
 * A merged success step; kind 23 (the only one a file creates) answers the fetch with its response once its
 * configs are stored.
 */
class FetchSuccessHandler(private val value: Any?, private val kind: Int) : SuccessContinuation<Any?, Any?> {
    override fun then(result: Any?): Task<Any?> = Tasks.forResult(value)
}
