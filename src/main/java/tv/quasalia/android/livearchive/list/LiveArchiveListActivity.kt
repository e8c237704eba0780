/*
 * Shows a paged list of live archives and returns the chosen one to the caller. onCreate starts
 * the first load and binds the view model's paging flow, error and load state to the shared list
 * composable. Each scroll to the bottom calls load again. Picking an item finishes with RESULT_OK,
 * carrying the archive's visibility and session id as extras. Back finishes with RESULT_CANCELED.
 */
package tv.quasalia.android.livearchive.list

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.launch
import tv.quasalia.android.livearchive.list.LiveArchiveListViewModel as PagingViewModel
import tv.quasalia.android.livearchive.LiveArchiveComposables as SharedComposeUtils

class LiveArchiveListActivity : FragmentActivity() {
  internal val viewModel: PagingViewModel by viewModels(factoryProducer = { defaultViewModelProviderFactory })

  /**
   * An OK result from an activity started through this launcher is passed on as this activity's
   * own result, and the list closes. Any other result code leaves the list open.
   */
  private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    if (result.resultCode == Activity.RESULT_OK) {
      setResult(Activity.RESULT_OK, result.data)
      finish()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    enableEdgeToEdge(
      statusBarStyle = SystemBarStyle.light(
        Color.WHITE,
        Color.GRAY
      )
    )
    // The load runs in lifecycleScope, so it is cancelled if the activity is destroyed before it
    // completes.
    lifecycleScope.launch {
      viewModel.load()
    }
    setContent {
      SharedComposeUtils.LiveArchiveList(
        listItems = viewModel.list.collectAsLazyPagingItems(),
        loadError = viewModel.loadError.collectAsStateWithLifecycle().value,
        loadState = viewModel.loadState.collectAsStateWithLifecycle().value,
        onClickBack = ::finish,
        onClickArchive = { item, _ ->
          setResult(
            Activity.RESULT_OK,
            Intent().apply {
              val targetArchive = item.liveArchive
              putExtra("live_archive_visibility", targetArchive.visibility)
              putExtra("live_session_id", targetArchive.sessionId)
            }
          )
          finish()
        },
        onScrollBottom = viewModel::load,
        onClickPayment = {}
      )
    }
    // Back sets RESULT_CANCELED with no data, so the caller can tell it apart from a selection.
    onBackPressedDispatcher.addCallback(this) {
      setResult(RESULT_CANCELED)
      finish()
    }
  }
}
