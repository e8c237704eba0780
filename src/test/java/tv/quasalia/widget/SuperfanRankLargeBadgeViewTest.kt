package tv.quasalia.widget

import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.service.data.fanrank.SuperfanRank

/** The large superfan badge (fan ranking rows, profile sheets): the rank's text, hidden by the flag only when there is no rank. */
@RunWith(RobolectricTestRunner::class)
class SuperfanRankLargeBadgeViewTest {
    @Test
    fun theFlagHidesTheTextOnlyWithNoRank() {
        val view = SuperfanRankLargeBadgeView(RuntimeEnvironment.getApplication())
        val text = (view.getChildAt(0) as ViewGroup).getChildAt(1)
        view.bindRank(SuperfanRank.RANK_10K, true)
        assertEquals(View.VISIBLE, text.visibility)
        view.bindRank(SuperfanRank.NONE, true)
        assertEquals(View.GONE, text.visibility)
        view.bindRank(SuperfanRank.NONE, false)
        assertEquals(View.INVISIBLE, text.visibility)
    }
}
