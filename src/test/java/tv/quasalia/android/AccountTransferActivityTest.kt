package tv.quasalia.android

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows

/** The account transfer screen lists the linked services it is given, by their shown names. */
@RunWith(RobolectricTestRunner::class)
class AccountTransferActivityTest {
    @Test
    fun listsTheLinkedAccounts() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AccountTransferActivity::class.java)
            .putExtra("key_ids", hashMapOf("line" to "Taro", "google" to "", "twitter" to null))
        val controller = Robolectric.buildActivity(AccountTransferActivity::class.java, intent).setup()
        val activity = controller.get()
        val binding = activity.binding
        assertEquals(View.VISIBLE, binding.linkedAccountsLayout.visibility)
        assertEquals(View.GONE, binding.noAccountLayout.visibility)
        assertEquals(View.VISIBLE, binding.lineRow.visibility)
        assertEquals("Taro", binding.lineNameText.text.toString())
        assertEquals(View.VISIBLE, binding.googleRow.visibility)
        assertEquals("Unnamed account", binding.googleNameText.text.toString())
        assertEquals(View.GONE, binding.twitterRow.visibility)
        assertEquals(View.GONE, binding.facebookRow.visibility)
        // The note's tap opens the invite bonus conditions' page.
        binding.noteText.performClick()
        val opened = Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, opened.component?.className)
        assertEquals("https://app.example/p/w1tklgza", opened.getStringExtra("url"))
        controller.pause().stop().destroy()
    }
}
