package unnamed

import android.app.Application
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.squareup.moshi.JsonAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import tv.quasalia.android.UserActivity
import tv.quasalia.service.data.footprint.FootprintResponse

/*
 * The footprint screen's names (FootprintActivity), written from its callers (in no file of the tree):
 * the first commit's FootprintScreenKt, FootprintCollectLambda and the paged FootprintApi tangle are
 * another version of the screen. Written in their plainest working form from what the activity, the
 * footprint data classes (FootprintResponse, FootprintItemUiState) and the notice fragment's
 * "open footprints" branch say.
 */

/**
 * The footprint screen's view model: [items] holds the visitors once loaded (GET /v5/notice/footprints,
 * newest first), [loadFailed] a failed load; a tapped row opens the visitor's page.
 */
class GroupchatController(application: Application) : AndroidViewModel(application) {
    val items = MutableStateFlow<List<FootprintItemUiState>?>(null)
    val loadFailed = MutableStateFlow(false)
    /** The fan button's follow requests (FollowFootprintCoroutine kind 0). */
    val repository = FootprintFollowRepository(ApiClient2(application))
    /** What the screen acts on: a tapped row, a follow that went through or failed. */
    val events = MutableSharedFlow<FootprintEvent>(extraBufferCapacity = 16)
    /** The visitors whose follow request is under way, so a second tap sends none. */
    val followingIds: MutableSet<Long> = java.util.Collections.synchronizedSet(HashSet())

    /** The footprint requests (FootprintApi: the page comes through ProfileResponseCallback kind 0). */
    @JvmField
    val api = FootprintApi(ApiClient2(application))

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            val answer = api.fetch(null)
            if (answer is Failure) {
                ErrorReporter.report(answer.error, null)
                loadFailed.value = true
                return@launch
            }
            val response = answer as FootprintResponse
            val format = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
            loadFailed.value = false
            items.value = response.footprints.map {
                FootprintItemUiState(it.userId.toString() + "-" + it.updated, it.userId, format.format(Date(it.updated * 1000)),
                    it.userProfileImageUrl, it.userName, it.userLevel, it.vipRank, it.isNew, it.isFollow)
            }
        }
    }

    fun onFootprintItemClick(item: FootprintItemUiState) {
        viewModelScope.launch { FollowFootprintCoroutine(1, this@GroupchatController, item).invoke() }
    }

    /** The fan button of a visitor not followed yet: follows them once. */
    fun onFanButtonClick(item: FootprintItemUiState) {
        if (followingIds.add(item.userId)) {
            viewModelScope.launch { FollowFootprintCoroutine(0, this@GroupchatController, item).invoke() }
        }
    }

    /** Opens the page of each tapped visitor from [activity]; a follow reloads the list, a failed one says so. */
    suspend fun collectEvents(activity: FragmentActivity) {
        events.collect { event ->
            when (event) {
                is FootprintClickEvent -> activity.startActivity(UserActivity.createIntent(activity, event.userId))
                FollowSucceededEvent -> load()
                FollowFailedEvent -> tv.quasalia.util.showErrorToast(activity, tv.quasalia.R.string.error_message_common)
            }
        }
    }

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { GroupchatController(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!) }
        }
    }
}

/** The visitors, newest first, each row its name and when it came; a failed load offers a retry. */
@Composable
fun FootprintScreen(viewModel: GroupchatController) {
    // The fan button's handler, as the first commit's footprint screen binds it (a bound reference, kind 27).
    @Suppress("UNCHECKED_CAST")
    val onFanButtonClick = remember(viewModel) {
        FunctionReferenceLambdaWithArg(1, viewModel, GroupchatController::class.java, "onFanButtonClick",
            "onFanButtonClick(Lunnamed/FootprintItemUiState;)V", 0, 27) as (FootprintItemUiState) -> Unit
    }
    val items by viewModel.items.collectAsState()
    val failed by viewModel.loadFailed.collectAsState()
    Column(Modifier.fillMaxWidth()) {
        Text("Footprints", Modifier.padding(16.dp))
        if (failed) {
            Text("Could not load the footprints", Modifier.clickable { viewModel.load() }.padding(16.dp))
        }
        if (items?.isEmpty() == true) {
            Text("No footprints yet", Modifier.padding(16.dp))
        }
        LazyColumn {
            items(items.orEmpty()) { item ->
                Column(Modifier.fillMaxWidth().clickable { viewModel.onFootprintItemClick(item) }.padding(16.dp)) {
                    Text(item.userName)
                    Text(item.dateLabel)
                    if (!item.isFollow) {
                        Text("Follow", Modifier.clickable { onFanButtonClick(item) })
                    }
                }
            }
        }
    }
}
