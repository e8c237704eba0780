package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import tv.quasalia.R

/*
 * The recruit dialog's parts that ComposeDialogFragment names and no file of the tree holds, written from it and
 * from the dialog's view model (StateFlowHolder: the id it asks for, its source, the channel of RecruitEvents).
 */

/** The dialog's session: the id of what the dialog recruits for (the view model's id). */
suspend fun StateFlowHolder.startSession(): Long = timestamp

/** The recruit button (ActionAdapter kind 1): asks the source for the recruit text in the view model's scope. */
fun StateFlowHolder.onClickRecruitButton() {
    viewModelScope.launch(block = RecruitTextTask.of(this))
}

/**
 * The recruit dialog's content: the recruit button, the answer it brought (the text, or the server's message on
 * a failure) and a button that closes the dialog ([onDismiss]).
 */
@Composable
fun StatusBarAwareLayout(viewModel: StateFlowHolder, onDismiss: () -> Unit) {
    var answer by remember { mutableStateOf<String?>(null) }
    val failed = stringResource(R.string.event_recruit_error)
    LaunchedEffect(viewModel) {
        @Suppress("UNCHECKED_CAST")
        (viewModel.shared as Flow<RecruitEvent>).collect { event ->
            answer = when (event) {
                is RecruitEvent.SuccessEvent -> event.text
                is RecruitEvent.ClientErrorEvent -> event.message ?: failed
                is RecruitEvent.ErrorEvent -> event.message ?: failed
            }
        }
    }
    Column(Modifier.background(Color.White).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        answer?.let { Text(it) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.dialog_cancel)) }
            Button(onClick = { viewModel.onClickRecruitButton() }) { Text(stringResource(R.string.recruit_dialog_button)) }
        }
    }
}
