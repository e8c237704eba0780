package unnamed

import android.content.Context

/**
 * The API servers that the debug setting chooses from: ApiSettingActivity lists their labels and
 * stores the chosen position in AppPreferences.debugHostIdx ("debug_host_idx"), and every API
 * URL is built on the chosen entry's base URL. Position 0 (ApiSettingActivity.DEFAULT_INDEX) is
 * the production server.
 */
enum class ApiServer(val label: String, private val url: String?) {
    PRODUCTION("Production", "https://live.example"),

    /**
     * The server stand-in on this machine. Whoever starts it sets its port in the system property
     * [PORT_PROPERTY].
     */
    LOCAL("Local stand-in", null);

    val baseUrl: String
        get() = url ?: "http://localhost:" + System.getProperty(PORT_PROPERTY, "80")

    /** The host part of [baseUrl], the one host that authenticated requests may go to. */
    val host: String
        get() = baseUrl.substringAfter("://").substringBefore(':').substringBefore('/')

    companion object {
        const val PORT_PROPERTY = "quasalia.server.port"

        private var appContext: Context? = null

        /** Remembers the application context whose preferences hold the setting. */
        @JvmStatic
        fun init(context: Context) {
            appContext = context.applicationContext ?: context
        }

        /**
         * The entry at the stored debugHostIdx; an index outside the entries, or no context yet,
         * gives the production entry.
         */
        @JvmStatic
        fun current(): ApiServer {
            val prefs = appContext?.getSharedPreferences("quasalia_preferences", Context.MODE_PRIVATE)
                ?: return entries[0]
            return entries.getOrElse(prefs.getInt("debug_host_idx", 0)) { entries[0] }
        }
    }
}
