package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tv.quasalia.android.R

/**
 * The finish dialog of a watched live (LiveStreamDialogFragment's ComposeView; R8's ComposeContentLambda kind 17,
 * in no file): the finish view model's state as it loads (the liver, the live's length in minutes and seconds, its
 * points, viewers and total points, then the viewer ranking), and Close, which dismisses the dialog (FragmentCloseAction
 * kind 0); the liver's name opens their profile (kind 2).
 */
fun ComposeContentLambda(fragment: LiveStreamDialogFragment, kind: Int): Any {
    val content: @Composable () -> Unit = { LiveStreamFinishContent(fragment) }
    return content
}

@Composable
fun LiveStreamFinishContent(fragment: LiveStreamDialogFragment) {
    val state by fragment.getViewModel().uiState.collectAsState()
    Column(Modifier.fillMaxSize().background(Color.White).verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.live_finish_just_title))
        Text(state.liverName, Modifier.clickable { FragmentCloseAction(fragment, 2).invoke() }.padding(vertical = 8.dp))
        Text("%d:%02d".format(state.liveDurationSeconds / 60, state.liveDurationSeconds % 60))
        Text("${state.displayPoint} pt / ${state.viewerCount}")
        if (state.totalPoint > 0) {
            Text(stringResource(R.string.ranking_type_total_point) + " " + state.totalPoint)
        }
        state.rankingList.forEachIndexed { index, viewer ->
            Text("${index + 1}. ${viewer.userName} ${viewer.score} pt", Modifier.padding(vertical = 4.dp))
        }
        Text(stringResource(R.string.common_close), Modifier.clickable { FragmentCloseAction(fragment, 0).invoke() }.padding(vertical = 12.dp))
    }
}
