/*
 * Shows a Compose list of live broadcasts inside a classic Android view. The host sets a click
 * callback and calls setData with lives, both held in Compose state. Content passes them to
 * FollowLivesContent, so each change recomposes the list.
 */
package tv.quasalia.android.followlive

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import ui.FollowLivesContent
import tv.quasalia.service.data.FollowLives
import tv.quasalia.service.data.Live
import tv.quasalia.service.data.User

/**
 * ホームタブ：ライブ配信中のユーザー一覧画面
 * */
class HomeFollowLivesListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbstractComposeView(
    context, attrs, defStyle
) {

    /** リストの項目をクリックしたとき */
    var onClickLive by mutableStateOf<(User) -> Unit>({})

    /**
     * Stays null until setData is first called, so FollowLivesContent gets null on the first
     * composition.
     */
    private var followLives by mutableStateOf<FollowLives?>(null)

    @Composable
    override fun Content() {
        FollowLivesContent(
            followLives, onClickLive
        )
    }

    /** ライブ一覧を設定 */
    fun setData(lives: List<Live>) {
        // Each call replaces the whole list; the false flag is always passed.
        followLives = FollowLives(lives, false)
    }
}
