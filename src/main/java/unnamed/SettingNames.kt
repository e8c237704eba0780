package unnamed

import android.app.Application
import android.content.res.Resources
import androidx.activity.SystemBarStyle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import android.content.Intent
import tv.quasalia.android.AccountActivity
import tv.quasalia.android.BlockUsersActivity
import tv.quasalia.android.DeleteCacheActivity
import tv.quasalia.android.SettingActivity
import tv.quasalia.App
import tv.quasalia.service.data.RemoteSettings
import tv.quasalia.service.data.Settings

/*
 * The settings screen's names (SettingActivity). The screen's view model, its body and its event
 * handler have no body in the tree (the first commit's LiveServiceContext is built from the left-out
 * CompositeHelper/SwitchedInvoker tangle, ComposeUtils3.SettingsScreenBody is absent): they are
 * written here in their plainest working form (GUESS) from what the activity and the settings data
 * classes (Settings, RemoteSettings) say.
 */

/** SettingActivity's name for BarStyle (SystemBarStyle's constructor form). */
fun SystemBarStyleSpec(lightScrim: Int, darkScrim: Int, nightMode: Int, detectDarkMode: (Resources) -> Boolean): SystemBarStyle =
    BarStyle(lightScrim, darkScrim, nightMode, detectDarkMode)

/** SettingActivity's name for SystemBarStyle's default dark-mode detector. */
class DarkModeDetector private constructor() {
    companion object {
        val INSTANCE: (Resources) -> Boolean = SystemBarDetectors.DEFAULT_DETECTOR
    }
}

/** composableLambdaInstance(key, tracked, block) under the name the activities call. */
fun ComposableLambda(block: Any, key: Int, tracked: Boolean): Any = composableLambdaInstance(key, tracked, block)

/** Flow.launchIn for Java-shaped callers. */
object FlowUtils {
    @JvmStatic
    fun <T> launchIn(flow: Flow<T>, scope: CoroutineScope) = flow.launchIn(scope)
}

/** The events of [source] with [collector] run on each (kind 3: a channel read as a flow). */
@Suppress("FunctionName")
fun <T> MappedFlow(source: Channel<T>, collector: suspend (T) -> Unit, kind: Int): Flow<T> =
    source.receiveAsFlow().onEach(collector)

/** What the settings screen asks its activity to do. */
enum class SettingEvent { OPEN_ACCOUNT, OPEN_DELETE_CACHE, OPEN_BLOCK_USERS }

/** SettingActivity's event handler (kind 2): the account row opens the account screen, the cache row the cache screen. */
class SettingEventCollector(private val activity: SettingActivity, private val unused: Any?, private val kind: Int) :
    suspend (SettingEvent) -> Unit {
    override suspend fun invoke(event: SettingEvent) {
        when (event) {
            SettingEvent.OPEN_ACCOUNT -> activity.startActivity(AccountActivity.createIntent(activity))
            // ViewEventHandler kind 2's OpenDeleteCache branch
            SettingEvent.OPEN_DELETE_CACHE -> activity.startActivity(Intent(activity, DeleteCacheActivity::class.java))
            // ViewEventHandler kind 2's OpenBlockUsers branch
            SettingEvent.OPEN_BLOCK_USERS -> activity.startActivity(Intent(activity, BlockUsersActivity::class.java))
        }
    }
}

/** The push notices the settings screen switches: RemoteSettings' JSON names less "notification_". */
val SETTING_NOTICES = listOf("like", "comment", "movie_item", "timeline", "live")

/**
 * The settings screen's view model: [state] holds the server's settings JSON once loaded (null
 * before, failed = [loadFailed]), [events] what the screen asks the activity to do.
 * load = GET /v2/settings (GUESS path), with the on-device switches into [settings]; a switch = [dispatch] of
 * SuspendWorker (the save through [helper]) and SettingsFlagUpdater (the shown field).
 */
class LiveServiceContext(application: Application) : AndroidViewModel(application) {
    val state = MutableStateFlow<JSONObject?>(null)
    val loadFailed = MutableStateFlow(false)
    val events = Channel<SettingEvent>(Channel.BUFFERED)

    /**
     * What SuspendWorker switches: the first commit's CompositeHelper(SuspendingAdapter(api, 12), ClientFactory(preferences,
     * context)) (SwitchedInvoker's settings factory; CompositeHelper itself is (b)).
     */
    val helper = SettingSources(SuspendingAdapter(ApiClient2(application), 12), ClientFactory(AppPreferences.getInstance(application), application))

    /** The app's V-Live mode store (AppProvider kind 2): a saved V-Live mode is recorded there for the signed-in user. */
    val timeStore: VLiveModeRepository get() = appVliveModeRepository

    /** The switches as shown (SettingsFlagUpdater's input): the server's settings and the on-device ones, once loaded. */
    val settings = MutableStateFlow<Settings?>(null)

    private val api get() = ApiClient2(getApplication())

    fun load() {
        api.execute(ApiClient2.newApiUrlBuilder("/v2/settings").build(), object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                loadFailed.value = false
                state.value = (result as? JSONObject)?.optJSONObject("settings") ?: result as? JSONObject
                settings.value = Settings(remoteSettings(state.value ?: JSONObject()), helper.source.load())
            }

            override fun onError(error: ApiError) {
                ErrorReporter.report(error, null)
                loadFailed.value = true
            }
        })
    }

    /**
     * SettingsUseCase.dispatch (FunctionReferenceDispatcher's switch cases): runs [worker], the save, and unless it
     * answered a failed Result shows [updater]'s copy of the settings.
     */
    fun dispatch(worker: suspend () -> Any?, updater: (Any?) -> Any?) {
        viewModelScope.launch {
            val failure = (worker() as? Result<*>)?.exceptionOrNull()
            if (failure != null) {
                ErrorReporter.report(failure, null)
                return@launch
            }
            settings.update { current -> current?.let { updater(it) as Settings } }
        }
    }

    fun send(event: SettingEvent) {
        viewModelScope.launch { events.send(event) }
    }
}

/** The settings screen's factory (ViewModelFactoryProvider kind 6's place). */
fun settingsViewModelFactory(activity: SettingActivity): ViewModelProvider.Factory =
    ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application)

/**
 * ActionHandler kind 5 (ComposeLambdaDispatcher3 kind 5) cut at SettingActivity's line: the screen's
 * body on the activity's view model, as a (Composer, Int) function.
 */
fun settingsScreenContent(activity: SettingActivity): Any {
    val viewModel = ViewModelProvider(activity, settingsViewModelFactory(activity))[LiveServiceContext::class.java]
    val content: @Composable () -> Unit = { SettingsScreenBody(viewModel) }
    return content
}

/** The settings list: the account row, then one switch per push notice. */
@Composable
fun SettingsScreenBody(viewModel: LiveServiceContext) {
    val shown by viewModel.settings.collectAsState()
    val failed by viewModel.loadFailed.collectAsState()
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        Text("Settings", Modifier.padding(16.dp))
        Text("Account", Modifier.fillMaxWidth().clickable { viewModel.send(SettingEvent.OPEN_ACCOUNT) }.padding(16.dp))
        Text("Clear cache", Modifier.fillMaxWidth().clickable { viewModel.send(SettingEvent.OPEN_DELETE_CACHE) }.padding(16.dp))
        Text("Blocked users", Modifier.fillMaxWidth().clickable { viewModel.send(SettingEvent.OPEN_BLOCK_USERS) }.padding(16.dp))
        if (failed) {
            Text("Could not load the settings", Modifier.clickable { viewModel.load() }.padding(16.dp))
        }
        val loaded = shown ?: return@Column
        for (name in SETTING_NOTICES) {
            val (on, workerKind, flagKind) = noticeSwitch(loaded, name)
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                Text("Notify: " + name.replace('_', ' '), Modifier.weight(1f).padding(vertical = 12.dp))
                // FunctionReferenceDispatcher cases 9 to 13: the save and the shown field of each notice.
                Switch(on, { viewModel.dispatch(SuspendWorker(viewModel, it, workerKind), SettingsFlagUpdater(it, flagKind)) },
                    Modifier.testTag("notice_$name"))
            }
        }
    }
}

/** The app's V-Live mode store, made on first use (AppProvider kind 2). */
private val appVliveModeRepository: VLiveModeRepository by lazy { AppProvider(App.instance, 2).invoke() as VLiveModeRepository }

/** The settings' two sources (CompositeHelper's settings form): [delegate] saves the server's switches, [source] the on-device ones. */
class SettingSources(val delegate: SuspendingAdapter, val source: ClientFactory)

/** The server's switches of GET /v2/settings, under RemoteSettings' JSON names; an absent push notice is on. */
private fun remoteSettings(json: JSONObject) = RemoteSettings(
    json.optBoolean("board_accessible"), json.optBoolean("groupchat_accessible"), json.optBoolean("direct_message_accessible"),
    json.optBoolean("notification_like", true), json.optBoolean("notification_comment", true),
    json.optBoolean("notification_movie_item", true), json.optBoolean("notification_timeline", true),
    json.optBoolean("notification_live", true), json.optBoolean("live_message_enter"), json.optBoolean("live_viewing_icon"),
    json.optBoolean("live_viewing_icon_switch"), json.optBoolean("collab_invitable"), json.optBoolean("vip_rank_badge_status"),
    json.optBoolean("home_history"), json.optBoolean("v_live_mode"),
)

/** A push notice's switch: whether it is on, and its SuspendWorker and SettingsFlagUpdater kinds (FunctionReferenceDispatcher cases 9 to 13). */
private fun noticeSwitch(settings: Settings, name: String): Triple<Boolean, Int, Int> = when (name) {
    "like" -> Triple(settings.pushMovieLike, 15, 6)
    "comment" -> Triple(settings.pushMovieComment, 13, 2)
    "movie_item" -> Triple(settings.pushMovieItem, 14, 7)
    "timeline" -> Triple(settings.pushMoviePublish, 16, 14)
    else -> Triple(settings.pushLiveStart, 12, 11)
}
