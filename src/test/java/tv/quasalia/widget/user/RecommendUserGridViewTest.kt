package tv.quasalia.widget.user

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.service.data.RecommendUser

/**
 * The search screen's recommended users (CrossSearchCallback hands the answer's "users" to the grid):
 * DataRecyclerView lays out one cell per user in a 4-column grid, one span each, with the user ids
 * as stable ids.
 */
@RunWith(RobolectricTestRunner::class)
class RecommendUserGridViewTest {
    @Test
    fun laysOutOneCellPerRecommendedUser() {
        val grid = RecommendUserGridView(RuntimeEnvironment.getApplication(), null)
        val users = RecommendUser.toRecommendUsers(JSONArray(
            """[{"user": {"id": 11, "name": "a"}, "kind": "fan", "similarity": 0.5},
                {"user": {"id": 12, "name": "b"}, "kind": "new", "similarity": 0.2}]"""
        ))
        grid.setData(users)
        val size = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY)
        grid.measure(size, size)
        grid.layout(0, 0, 400, 400)

        val adapter = grid.adapter!!
        assertEquals(2, adapter.itemCount)
        assertEquals(listOf(11L, 12L), (0..1).map { adapter.getItemId(it) })
        assertEquals(2, grid.childCount)
        val manager = grid.layoutManager as GridLayoutManager
        assertEquals(4, manager.spanCount)
        assertEquals(1, manager.spanSizeLookup.getSpanSize(1))
    }
}
