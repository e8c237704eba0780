/*
 * Hosts a Compose ranking row inside a classic View. Callers set the rank, image path, name,
 * counts, scores and click handler through plain setters, and each setter writes into Compose
 * state. Content reads that state through the getters, so a setter call after composition
 * recomposes the row with the new value. setOnClickListener is turned into a lambda held in state
 * and invoked by the row's modifier instead of the View's own click handling.
 */
package tv.quasalia.android.eventranking

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp

import components.EventRankingTabUserDetailedCellItem
import unnamed.FanCountLabel
import components.MoviePostsCountLabel

import tv.quasalia.util.compose.clickableNoRipple

class EventRankingUserDetailedCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {
    /**
     * Every field starts as zero or empty, so a cell that was never set shows rank 0 and no name.
     */
    private val ranking = mutableIntStateOf(0)
    private val profileImagePath = mutableStateOf("")
    private val name = mutableStateOf("")
    private val fanCount = mutableIntStateOf(0)
    // A negative count hides the movie posts label.
    private val moviePostsCount = mutableLongStateOf(-1L)
    private val score = mutableLongStateOf(0L)
    private val maxScore = mutableLongStateOf(0L)
    /**
     * Starts with a no-op so that the modifier always has a lambda to call before any listener is
     * set.
     */
    private val onClick = mutableStateOf<() -> Unit>({ emptyClick() });

    /**
     * super is not called. The View listener is wrapped so that it gets this view as its argument,
     * and null becomes a lambda that does nothing.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        setOnClick(
            listener?.let {
                {
                    it.onClick(this)
                }
            } ?: run {
                {
                    noOpClick()
                }
            }
        )
    }

    private fun emptyClick() {
    }

    private fun noOpClick() {
    }

    @Composable
    override fun Content() {
        // The 54dp height and the click modifier apply to the whole cell.
        EventRankingTabUserDetailedCellItem(
            ranking = getRanking(),
            profileImagePath = getProfileImagePath(),
            name = getName(),
            score = getScore(),
            modifier = Modifier
                .height(54.dp)
                .clickableNoRipple(onClick = getOnClick()),
            maxScore = getMaxScore(),
            content = {
                Row(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .height(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // FanCountLabel takes a Long, so the Int count is widened here.
                    FanCountLabel(getFanCount().toLong(), Modifier.widthIn(min = 62.dp))
                    if (getMoviePostsCount() >= 0L) {
                        MoviePostsCountLabel(getMoviePostsCount(), Modifier.padding(start = 10.dp))
                    }
                }
            }
        )
    }

    /**
     * Reads made during Content subscribe the composition to this state, which is why a setter
     * call alone is enough to refresh the row.
     */
    fun getRanking() = ranking.intValue

    fun getProfileImagePath() = profileImagePath.value

    fun getName(): String = name.value

    fun getFanCount(): Int = fanCount.intValue

    fun getMoviePostsCount(): Long = moviePostsCount.longValue

    fun getScore(): Long = score.longValue

    fun getMaxScore(): Long = maxScore.longValue

    private fun getOnClick(): () -> Unit = onClick.value

    fun setRanking(value: Int) {
        ranking.intValue = value
    }

    fun setProfileImagePath(value: String) {
        profileImagePath.value = value
    }

    fun setName(value: String) {
        name.value = value
    }

    fun setFanCount(value: Int) {
        fanCount.intValue = value
    }
    fun setMoviePostsCount(value: Long) {
        moviePostsCount.longValue = value
    }

    fun setScore(value: Long) {
        score.longValue = value
    }

    fun setMaxScore(value: Long) {
        maxScore.longValue = value
    }

    private fun setOnClick(value: () -> Unit) {
        onClick.value = value
    }
}
