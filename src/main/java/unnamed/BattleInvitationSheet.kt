package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import tv.quasalia.R

/** The live battle invitation sheet's view model (ComposeLambda4 kinds 11/12). */
typealias PanelViewModel = NoticeListViewModel

/**
 * The live battle invitation sheet's content (NoticeListFragment, ComposeLambda4 kinds 11/12): each button
 * sends its event on the view model's channel, which the sheet handles (UiEventCollector kind 6).
 */
object PanelScreen {
    @JvmStatic
    fun render(viewModel: NoticeListViewModel, composer: Composer, changed: Int) {
        ComposeCalls.call(composer, changed) { BattleInvitationContent(viewModel) }
    }
}

@Composable
fun BattleInvitationContent(viewModel: NoticeListViewModel) {
    val scope = rememberCoroutineScope()
    val send = { event: BattleInvitationEvent -> scope.launch { viewModel.events.send(event) }; Unit }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.live_battle_invitation_title))
        Button({ send(BattleInvitationAcceptEvent) }, Modifier.fillMaxWidth().testTag("battle_invitation_accept")) {
            Text(stringResource(R.string.live_battle_invitation_accept))
        }
        OutlinedButton({ send(BattleInvitationRefuseEvent) }, Modifier.fillMaxWidth().testTag("battle_invitation_refuse")) {
            Text(stringResource(R.string.live_battle_invitation_refuse))
        }
        OutlinedButton({ send(BattleInvitationSendEvent) }, Modifier.fillMaxWidth().testTag("battle_invitation_send")) {
            Text(stringResource(R.string.live_battle_invitation_send))
        }
        TextButton({ send(BattleInvitationOpenHelpEvent) }, Modifier.testTag("battle_invitation_help")) {
            Text(stringResource(R.string.live_battle_invitation_help))
        }
        TextButton({ send(BattleInvitationCloseEvent) }, Modifier.testTag("battle_invitation_close")) {
            Text(stringResource(R.string.cancel))
        }
    }
}
