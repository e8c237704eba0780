package tv.quasalia.android

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.testing.tapShownMenuItem
import unnamed.TextEditType

/** The text editor's OK, shown in its action bar (the app's theme has none), returns the edited text. */
@RunWith(RobolectricTestRunner::class)
class TextEditActivityTest {
    @Test
    fun theActionBarsOkReturnsTheEditedText() {
        val intent = TextEditActivity.createIntent(RuntimeEnvironment.getApplication(), 100, "old bio", TextEditType.ProfileBio)
        val screen = Robolectric.buildActivity(TextEditActivity::class.java, intent).setup()
        val activity = screen.get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        (root.getChildAt(0) as EditText).setText("new bio")
        shadowOf(Looper.getMainLooper()).idle()

        val menu = activity.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar)!!.menu
        assertEquals(activity.getString(R.string.common_ok), menu.getItem(0).title.toString())
        tapShownMenuItem(activity, menu.getItem(0).itemId)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("new bio", shadowOf(activity).resultIntent.getStringExtra("text"))
        screen.destroy()
    }
}
