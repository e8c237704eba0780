/*
 * Hosts TeamMemberImageList in a classic View and rebuilds the member thumbnails whenever a
 * Compose-state property changes. The top entries can take their own size and spacing, and fall
 * back to the general values when these are not given.
 */
package tv.quasalia.android.eventranking

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import tv.quasalia.service.data.User
import unnamed.BaseComposeView
import unnamed.TeamMemberImageList

class TeamMemberImageListAndroidView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : BaseComposeView(context, attrs, 0) {
    var members by mutableStateOf(emptyList<User>())
    var borderColor by mutableIntStateOf(0)
    var itemNum by mutableIntStateOf(7)
    var itemSizeDp by mutableFloatStateOf(33.0F)
    var itemSpaceWidthDp by mutableFloatStateOf(8.0F)
    var topRange by mutableIntStateOf(0)

    // 0 以下（初期値 -1）は未設定を表し、その場合は itemSizeDp / itemSpaceWidthDp が使われる
    var topItemSizeDp by mutableFloatStateOf(-1F)
    var topItemSpaceWidthDp by mutableFloatStateOf(-1F)

    @Composable
    override fun Content() {
        // A border color of 0 draws nothing, so callers must assign a nonzero color; because
        // borderColor is state, assigning it later brings the list in.
        if (borderColor == 0) return
        // For example, topItemSizeDp left at -1 gives the default 33 dp, while 40 gives 40 dp.
        val tItemSize = topItemSizeDp.takeIf { it > 0F } ?: itemSizeDp
        val tItemSpace = topItemSpaceWidthDp.takeIf { it > 0F } ?: itemSpaceWidthDp
        TeamMemberImageList(
            users = members,
            borderColor = borderColor,
            memberNum = itemNum,
            thumbSizeDp = itemSizeDp,
            spaceWidthDp = itemSpaceWidthDp,
            topRange = topRange,
            topThumbSize = tItemSize,
            topSpaceWidth = tItemSpace,
        )
    }
}
