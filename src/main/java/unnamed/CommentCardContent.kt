package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tv.quasalia.service.data.fanrank.SuperfanRank

/**
 * The live comment card's content, ComposeLambda2 kind 16 (CommentPreviewKt.renderCommentCard's flow row): the
 * commenter's badges (a superfan rank as its badge image, any other badge as its text), the name in its colour
 * (CommentPreviewKt.renderTextLine) and the body (CommentPreviewKt.renderCommentText). GUESS: no file holds the
 * kind's body; written from the card's state (badges, name and body) and the composables beside it.
 */
@Composable
fun LiveUserCommentCardContent(state: LiveUserCommentUiState) {
    for (badge in state.badgesUiState) {
        if (badge is SuperfanRank) Image(painterResource(badge.badgeResId), null, Modifier.size(16.dp)) else Text(badge.toString())
    }
    CommentPreviewKt.renderTextLine(state.nameUiState, Modifier, currentComposer, 0)
    CommentPreviewKt.renderCommentText(CommentTextUiState(state.bodyUiState.body.orEmpty(), null, 0L, 0L), Modifier, currentComposer, 0, 0)
}
