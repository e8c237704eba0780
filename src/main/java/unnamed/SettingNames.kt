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
import kotlinx.coroutines.launch
import org.json.JSONObject
import android.content.Intent
import tv.quasalia.android.AccountActivity
import tv.quasalia.android.BlockUsersActivity
import tv.quasalia.android.DeleteCacheActivity
import tv.quasalia.android.SettingActivity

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
 * load = GET /v2/settings (GUESS path); a switch = ApiClient2.setNotificationEnabled, then the
 * shown value follows the server's answer.
 */
class LiveServiceContext(application: Application) : AndroidViewModel(application) {
    val state = MutableStateFlow<JSONObject?>(null)
    val loadFailed = MutableStateFlow(false)
    val events = Channel<SettingEvent>(Channel.BUFFERED)

    private val api get() = ApiClient2(getApplication())

    fun load() {
        api.execute(ApiClient2.newApiUrlBuilder("/v2/settings").build(), object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                loadFailed.value = false
                state.value = (result as? JSONObject)?.optJSONObject("settings") ?: result as? JSONObject
            }

            override fun onError(error: ApiError) {
                ErrorReporter.report(error, null)
                loadFailed.value = true
            }
        })
    }

    fun setNotice(name: String, enabled: Boolean) {
        api.setNotificationEnabled(name, enabled, object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                val current = state.value ?: JSONObject()
                state.value = JSONObject(current.toString()).put("notification_$name", enabled)
            }

            override fun onError(error: ApiError) {
                ErrorReporter.report(error, null)
            }
        })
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
    val settings by viewModel.state.collectAsState()
    val failed by viewModel.loadFailed.collectAsState()
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        Text("Settings", Modifier.padding(16.dp))
        Text("Account", Modifier.fillMaxWidth().clickable { viewModel.send(SettingEvent.OPEN_ACCOUNT) }.padding(16.dp))
        Text("Clear cache", Modifier.fillMaxWidth().clickable { viewModel.send(SettingEvent.OPEN_DELETE_CACHE) }.padding(16.dp))
        Text("Blocked users", Modifier.fillMaxWidth().clickable { viewModel.send(SettingEvent.OPEN_BLOCK_USERS) }.padding(16.dp))
        if (failed) {
            Text("Could not load the settings", Modifier.clickable { viewModel.load() }.padding(16.dp))
        }
        val loaded = settings ?: return@Column
        for (name in SETTING_NOTICES) {
            val on = loaded.optBoolean("notification_$name", true)
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                Text("Notify: " + name.replace('_', ' '), Modifier.weight(1f).padding(vertical = 12.dp))
                Switch(on, { viewModel.setNotice(name, it) }, Modifier.testTag("notice_$name"))
            }
        }
    }
}
