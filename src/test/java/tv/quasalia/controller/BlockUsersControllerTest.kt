package tv.quasalia.controller

import com.airbnb.epoxy.EpoxyModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.quasalia.R
import tv.quasalia.service.data.User
import unnamed.BlockUsersListener
import unnamed.CellDividerModel
import unnamed.CellPagingErrorBindingModel
import unnamed.CellProgressBarModel
import unnamed.CellUserModel

/** The blocked users list (BlockUsersActivity): row backgrounds, dividers between rows, the footer by page and error. */
@RunWith(RobolectricTestRunner::class)
class BlockUsersControllerTest {
    private val listener = object : BlockUsersListener { override fun onClickPagingRetryButton() {} }

    private fun build(users: List<User>, isError: Boolean, isLastPage: Boolean): List<EpoxyModel<*>> =
        BlockUsersController(listener).apply { setData(users, isError, isLastPage) }.adapter.copyOfModels

    private fun EpoxyModel<*>.kind() = when (this) {
        is CellUserModel -> "user:" + CellUserModel::class.java.getDeclaredField("iconRes").apply { isAccessible = true }.getInt(this)
        is CellDividerModel -> "divider"
        is CellPagingErrorBindingModel -> "retry"
        is CellProgressBarModel -> "progress"
        else -> "space"
    }

    @Test
    fun rowsDividersAndFooter() {
        assertTrue(build(emptyList(), false, true).isEmpty())
        val users = listOf(User(1), User(2), User(3))
        val top = R.drawable.img_pad_pop_background
        val bottom = R.drawable.img_pad_pop_background_bottom
        val plain = R.color.transparent
        assertEquals(listOf("space", "user:$top", "divider", "user:$plain", "divider", "user:$bottom", "space"),
            build(users, false, true).map { it.kind() })
        // More pages to come: the last row stays plain and the footer loads or, after an error, retries.
        assertEquals(listOf("space", "user:$top", "divider", "user:$plain", "divider", "user:$plain", "progress"),
            build(users, false, false).map { it.kind() })
        assertEquals("retry", build(users, true, false).last().kind())
        assertEquals(listOf("space", "user:${R.drawable.img_pad_pop_background_top}", "space"),
            build(listOf(User(1)), false, true).map { it.kind() })
    }
}
