package tv.quasalia.testing

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf

/**
 * Taps the options-menu item [id] as a user does: on the toolbar that shows the activity's menu (its window
 * action bar or the toolbar it set as one). Fails when no shown toolbar holds the item, so a screen whose menu
 * never shows (no action bar) is caught, which ShadowActivity.clickMenuItem does not see.
 */
fun tapShownMenuItem(activity: Activity, id: Int) {
    shadowOf(Looper.getMainLooper()).idle()
    fun find(v: View): Toolbar? = (v as? Toolbar)?.takeIf { it.isShown && it.menu.findItem(id)?.isVisible == true }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    val toolbar = find(activity.window.decorView)
    assertNotNull("no shown toolbar holds the menu item", toolbar)
    toolbar!!.menu.performIdentifierAction(id, 0)
}
