/*
 * Fragment that renders a Compose screen from mainViewModel.uiState, with refresh wired to the
 * view model. It records the time of each pause. On a later resume after the first load, it forces
 * a refresh when the pause lasted over ten minutes and the entrance view model reports the bottom
 * position. Otherwise it launches NoticeViewModelLambda mode 1 in the view model's scope. Each
 * resume clears the pause time and sends the same Repro event.
 */
package unnamed

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import io.repro.android.Repro
import java.time.Duration
import kotlinx.coroutines.launch
import tv.quasalia.android.EntranceActivity
import tv.quasalia.util.observeNonNullOn

class NotificationFragment : Fragment() {
    //メインViewModel
    val mainViewModel: NoticeViewHandler by viewModels(factoryProducer = ViewModelFactoryLambda(8))

    //EntranceViewModel
    private val entranceViewModel: EntranceActivity.EntranceViewModel by activityViewModels()

    /**
     * Holds the elapsedRealtime of the last pause, or null when none is pending.
     */
    val lastOnPauseTime = CroppingPredicate<Long>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?,
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.setViewCompositionStrategy(CacheDirectory.sentinelL)
        composeView.setContent {
            val state by mainViewModel.uiState.collectAsState()
            NotificationContent(state) { mainViewModel.refresh() }
        }
        return composeView
    }

    override fun onPause() {
        super.onPause()
        //非表示時間を残す
        lastOnPauseTime.target = SystemClock.elapsedRealtime()
    }

    override fun onResume() {
        super.onResume()
        val noticeUiState = mainViewModel.uiState
        // While the load state is still Initial, the update check is skipped: only the pause time
        // is cleared and the event is sent.
        val isFirstLoad = noticeUiState.value.loadState == LoadState9.Initial
        //通知が更新されているか確認
        if (isFirstLoad.not()) {
            val lastPauseTime = lastOnPauseTime.target
            if (lastPauseTime != null) {
                // The pause is measured in milliseconds of elapsedRealtime, so an 11-minute pause
                // gives 660000, which is above the 600000 threshold.
                val pauseDuration = SystemClock.elapsedRealtime() - lastPauseTime

                val isBottomPosition = entranceViewModel.isBottomPosition.value
                //10分以上
                if (pauseDuration > 10 * 60 * 1000 && isBottomPosition) {
                    //更新
                    mainViewModel.refresh()
                    lastOnPauseTime.target = null
                    //Repro
                    val param = mapOf<String, String>()
                    Repro.track("\u3010\u753b\u9762\u3011\u304a\u77e5\u3089\u305b", param)
                    // Returns early after clearing and tracking, so the update check below is not
                    // launched as well.
                    return
                }
            }
            //更新チェックあり
            val viewModel = mainViewModel
            viewModel.viewModelScope.launch(block = NoticeViewModelLambda(viewModel, 1))
        }
        lastOnPauseTime.target = null

        //Repro
        val param = mapOf<String, String>()
        Repro.track("\u3010\u753b\u9762\u3011\u304a\u77e5\u3089\u305b", param)
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These coroutines and observers are tied to the view lifecycle, so they stop when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = NotificationLaunchLambda(this, 2))
        entranceViewModel.isLogin.observeNonNullOn(viewLifecycleOwner, Hand3Lambda(this, 0))
        //現在選択しているタブ
        entranceViewModel.selectedTab.observeNonNullOn(viewLifecycleOwner, Hand3Lambda(this, 1))
    }

    companion object {
        @JvmField
        val REFRESH_INTERVAL: Duration = Duration.ofDays(7)
    }
}
