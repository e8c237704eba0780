package unnamed

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.quasalia.android.R
import tv.quasalia.android.osslicense.OssLicensesListActivity
import tv.quasalia.service.data.OssLicenseReport

/*
 * Written from their callers (in no file of the tree): the OSS licences screen's names (OssLicensesListActivity). Its view model, state, list composable,
 * factory kind (FactoryLambda 11), content kind (MultiLambdaDispatcher 20) and event coroutine are in no
 * file of the tree: each is written from the activity and its first-commit neighbours in its plainest
 * working form (GUESS). The first commit's OssLicensesListLambda.kt is another version (it reads
 * activity.viewModel as OssLicensesViewModel) and stays out; the activity imports these under its names.
 * The licence report is a List<OssLicenseReport> (MoshiAdapterProvider kind 14's adapter), sorted by name
 * (SortComparator kind 15) and grouped by groupId (OssLicenseGroup, OssLicenseItem); the file it is read
 * from is in no file of the tree: read from the assets' REPORT_ASSET when the build ships one (it ships none).
 */

/** The screen's state: the licence groups shown (DispatchingLambda kind 27 lists them). */
class LicenseListState(@JvmField val groups: List<OssLicenseGroup>)

/** The licence list's view model: [state] the groups, [openUrl] the licence pages tapped, for the activity to open. */
class LicenseListViewModel(application: Application) : AndroidViewModel(application) {
    val state = MutableStateFlow(LicenseListState(emptyList()))
    val openUrl = Channel<String>(Channel.BUFFERED)

    init {
        viewModelScope.launch {
            state.value = LicenseListState(withContext(Dispatchers.IO) { groups(readReports(getApplication())) })
        }
    }

    /** ReferenceDispatcher kind 22 (KeywordTask kind 13): a licence row's tap asks the activity to open its page. */
    fun onLicenseItemClicked(url: String) {
        viewModelScope.launch { openUrl.send(url) }
    }

    companion object {
        const val REPORT_ASSET = "artifacts.json" // GUESS: the report file's name is in no file of the tree

        fun readReports(app: Application): List<OssLicenseReport> = runCatching {
            val type = Types.newParameterizedType(List::class.java, OssLicenseReport::class.java)
            val adapter = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build().adapter<List<OssLicenseReport>>(type)
            app.assets.open(REPORT_ASSET).bufferedReader().use { adapter.fromJson(it.readText()) }
        }.getOrNull().orEmpty()

        fun groups(reports: List<OssLicenseReport>): List<OssLicenseGroup> =
            reports.sortedBy { it.name ?: it.artifactId }.groupBy { it.groupId }.map { (groupId, items) ->
                OssLicenseGroup(groupId, ArrayList(items.map { report ->
                    val licences = report.spdxLicenses.orEmpty().map { it.name to it.url } +
                        report.unknownLicenses.orEmpty().map { it.name to it.url }
                    OssLicenseItem(
                        "${report.name ?: report.artifactId} ${report.version}\n" + licences.joinToString { it.first },
                        licences.firstOrNull()?.second ?: report.scm?.url ?: ""
                    )
                }))
            }
    }
}

/** FactoryLambda kind 11: the licence list's view model factory. */
@Suppress("FunctionName")
fun OssLicensesFactory(kind: Int): () -> ViewModelProvider.Factory = {
    ViewModelProvider.AndroidViewModelFactory.getInstance(AppContainer.getApp())
}

/** MultiLambdaDispatcher kind 20: the screen's content on the activity's view model; its back closes the screen (DeferredInvoker kind 14). */
@Suppress("FunctionName")
fun OssLicensesListContent(activity: OssLicensesListActivity, kind: Int): Any {
    val content: @Composable () -> Unit = {
        val viewModel = activity.viewModelLazy.value
        val state by viewModel.state.collectAsState()
        @Suppress("UNCHECKED_CAST")
        LicenseList(state, viewModel::onLicenseItemClicked, DeferredInvoker(activity, 14) as () -> Unit)
    }
    return content
}

/** The licence list (g06.licenseList): a header with back, then each group's id and its licence rows. */
@Composable
fun LicenseList(state: LicenseListState, onLicenseClick: (String) -> Unit, onBack: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Text("Back", Modifier.clickable(onClick = onBack).padding(16.dp))
        Text(stringResource(R.string.about_license), Modifier.padding(16.dp))
        // DispatchingLambda kind 27: each group's id, a divider, then its licence rows.
        val content = DispatchingLambda(state, Invokable { url -> onLicenseClick(url as String) }, 27)
        LazyColumn { content.invoke(this) }
    }
}

/** OssLicensesListLambda as the activity calls it (activity, continuation, kind): kind 1 hands each tapped licence page to ScreenEventCollector kind 12 while the screen is started. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun OssLicensesListEvents(activity: OssLicensesListActivity, continuation: Any?, kind: Int): Function2<*, *, *> {
    val block: suspend CoroutineScope.() -> Unit = {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModelLazy.value.openUrl.receiveAsFlow().collect(ScreenEventCollector(activity, 12))
        }
    }
    return block as Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>
}
