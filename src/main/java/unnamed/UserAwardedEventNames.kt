package unnamed

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import tv.quasalia.android.R
import tv.quasalia.android.userpage.UserAwardedEventActivity
import tv.quasalia.android.userpage.UserAwardedEventResultActivity
import tv.quasalia.service.data.AwardedEvent
import tv.quasalia.service.data.AwardedEventList
import tv.quasalia.service.data.AwardedEventResult
import kotlin.coroutines.resume
import kotlin.reflect.KClass

/*
 * Written from their callers (in no file of the tree): the awarded-event screens' names
 * (UserAwardedEventActivity, UserAwardedEventResultActivity); their content is ComposeSwitchLambda
 * kinds 5 and 6. The result screen's view model (UserAwardedEventResultViewModel, LoadObserver) is in
 * no file.
 */

/** ComponentActivity.setContent and enableEdgeToEdge(status, navigation) under the screens' names. */
typealias ActivityContentHelpers = ActivityContent

typealias EdgeToEdgeHelpers = SystemBarsSetup

object SystemBarLambdas {
    @JvmField
    val detectDarkMode = SystemBarDetectors.DEFAULT_DETECTOR
}

/** composableLambdaInstance(key, tracked, block). */
fun ComposeContentLambda(block: Any, key: Int, tracked: Boolean): Any = ComposableLambda(block, key, tracked)

/** The screens' view model delegate: androidx's ViewModelLazy from the class and the three producers. */
typealias LazyViewModelProvider2 = Lazy<ViewModel>

@Suppress("UNCHECKED_CAST")
fun LazyViewModelProvider2(viewModelClass: KClass<*>, storeProducer: Function0<*>, factoryProducer: Function0<*>, extrasProducer: Function0<*>): LazyViewModelProvider2 =
    ViewModelLazy(viewModelClass as KClass<ViewModel>, storeProducer as () -> ViewModelStore,
        factoryProducer as () -> ViewModelProvider.Factory, extrasProducer as () -> CreationExtras)

/** The awards repository's result as its readers take it: the answer's data, or the failure itself. */
val ApiResult<*>.value: Any?
    get() = if (this is ApiSuccess<*>) data else this

private suspend fun <T> GridItem.getParsed(url: okhttp3.HttpUrl, adapter: Int): ApiResult<T> = suspendCancellableCoroutine { cont ->
    client.get(url, object : ResultCallback6<Any?> {
        @Suppress("UNCHECKED_CAST")
        override fun onSuccess(result: Any?) =
            cont.resume(ApiSuccess((MoshiAdapterProvider(adapter).invoke() as JsonAdapter<T>).fromJson(result.toString())!!))

        override fun onError(error: ApiError) = cont.resume(ApiFailure(error))
    })
}

/** A user's awarded events, a page at a time (EventCoroutine kind 3; the query names are a GUESS). */
suspend fun GridItem.fetchByIdAndCount(userId: Long, since: Long?, count: Int?): ApiResult<AwardedEventList> {
    val url = ApiClient2.newApiUrlBuilder("/v5/user/$userId/award/events")
    since?.let { url.addQueryParameter("since", it.toString()) }
    count?.let { url.addQueryParameter("count", it.toString()) }
    return getParsed(url.build(), 23)
}

/** One awarded event's point ranking (ArchiveRequestCoroutine kind 3). */
suspend fun GridItem.fetchAwardedEventResult(userId: Long, eventId: Long): ApiResult<AwardedEventResult> =
    getParsed(ApiClient2.buildApiUrl("/v5/user/$userId/award/event/$eventId/result"), 24)

/** Kind 0: the list's view model, for the user of the intent's "extra_user_id". */
@Suppress("UNUSED_PARAMETER")
fun UserAwardedEventFactoryProvider(activity: UserAwardedEventActivity, kind: Int): () -> ViewModelProvider.Factory = {
    viewModelFactory {
        initializer { FlowStateHolder(activity.intent.getLongExtra("extra_user_id", -1L), GridItem(ApiClient2(AppContextHolder.getApp()))) }
    }
}

/** The result screen's state (AwardedEventContent's reads). */
data class ResultUiState(
    val loading: Boolean = true,
    val refreshing: Boolean = false,
    val hasError: Boolean = false,
    val result: AwardedEventResult? = null,
)

/** One awarded event's result for a user, loaded on creation and on [reload]; its point ranking highest score first (SortComparator kind 24). */
class UserAwardedEventResultViewModel(private val userId: Long, private val eventId: Long, private val repository: GridItem) : ViewModel() {
    val resultFlow = MutableStateFlow(ResultUiState())

    init {
        reload(false)
    }

    fun reload(refreshing: Boolean) {
        resultFlow.update { it.copy(loading = !refreshing, refreshing = refreshing) }
        viewModelScope.launch {
            val answer = repository.fetchAwardedEventResult(userId, eventId)
            resultFlow.update {
                if (answer is ApiSuccess) ResultUiState(false, false, false, answer.data.copy(pointRanking = answer.data.pointRanking.sortedByDescending { it.score })) else it.copy(loading = false, refreshing = false, hasError = true)
            }
        }
    }
}

/** The result screen's actions (UserAwardedEventLambda: kind 0 its view model factory, 1 reload, 2 finish, 3 the event's result page). */
typealias UserAwardedEventResultFactoryProvider = UserAwardedEventLambda

/** LoadObserver kind 2: the result's view model for a user and an event, its repository on the adapter's client. */
class LoadObserver(private val kind: Int, private val userId: Long, private val eventId: Long, private val source: SuspendingAdapter) :
    (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel = when (kind) {
        2 -> UserAwardedEventResultViewModel(userId, eventId, GridItem(source.source))
        else -> throw IllegalArgumentException("LoadObserver kind $kind")
    }
}

/** Kind 0 the activity's ViewModelStore, else its default creation extras (as UserAwardedEventStoreProvider). */
fun UserAwardedEventResultStoreProvider(activity: UserAwardedEventResultActivity, kind: Int): () -> Any =
    { if (kind == 0) activity.viewModelStore else activity.defaultViewModelCreationExtras }
