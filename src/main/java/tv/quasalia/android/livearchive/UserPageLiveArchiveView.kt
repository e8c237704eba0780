/*
 * Hosts the archive status section as a classic Android view. The archive, the promoter flag and
 * the my-page flag are Compose state, so setting them from View code recomposes Content. The click
 * callbacks are plain fields that Content reads when it composes.
 */
package tv.quasalia.android.livearchive

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import tv.quasalia.service.data.livearchive.model.LiveArchive
import tv.quasalia.android.livearchive.LiveArchiveComposables as SharedComposeUtils

class UserPageLiveArchiveView(
  context: Context,
  attrs: AttributeSet?
) : AbstractComposeView(context, attrs) {
  private var isMyPage: Boolean by mutableStateOf(false)
  var inPromoter: Boolean by mutableStateOf(false)
  var liveArchive: LiveArchive? by mutableStateOf(null)
  /**
   * Plain fields, not state, so a replaced callback reaches the composable only on its next
   * recomposition.
   */
  var onClickArchive: (LiveArchive) -> Unit = {}
  var onClickMore: () -> Unit = {}

  fun setIsMyPage(isMyPage: Boolean) {
    this.isMyPage = isMyPage
  }

  @Composable
  override fun Content() {
    SharedComposeUtils.archiveStatusSection(
      liveArchive,
      inPromoter,
      isMyPage,
      onClickArchive,
      onClickMore,
      {
        isMyPage = this.isMyPage
      }
    )
  }
}
