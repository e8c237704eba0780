package tv.quasalia.viewmodel.fullscreenmovie

import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.UploadErrorType

/** The movie publish screen's rules (RenewMoviePublishActivity): the 300-grapheme description, its hashtags, the share text. */
@RunWith(RobolectricTestRunner::class)
class RenewMoviePublishViewModelTest {

    /** Remaining characters count graphemes; over 300 the check reports the title too long, else it passes. */
    @Test
    fun descriptionLimitCountsGraphemes() {
        val vm = RenewMoviePublishViewModel()
        vm.descriptionRemaining.observeForever { }
        // 300 graphemes of two chars each.
        vm.description.value = "e\u0301".repeat(300)
        assertEquals(0, vm.descriptionLength.value)
        assertEquals(false, vm.descriptionRemaining.value)
        vm.validateDescription()
        assertEquals(Unit, vm.validationPassed.value)
        assertNull(vm.titleError.value)
        vm.description.value = "a".repeat(305)
        assertEquals(-5, vm.descriptionLength.value)
        assertEquals(true, vm.descriptionRemaining.value)
        vm.validateDescription()
        assertEquals(UploadErrorType.TITLE_LENGTH_OVER, vm.titleError.value!!.first)
    }

    /** Only tags at the start or after whitespace are marked, from the '#' to the next whitespace. */
    @Test
    fun hashtagsAreMarkedAtWordStarts() {
        val text = SpannableStringBuilder("#go a#no b #cat\n#x")
        RenewMoviePublishViewModel().afterTextChanged(text)
        val marked = text.getSpans(0, text.length, UnderlineSpan::class.java)
            .map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }.sortedBy { text.indexOf(it) }
        assertEquals(listOf("#go", "#cat", "#x"), marked)
    }

    /** Sharing waits for the upload to end and cuts a long description to 80 characters before the link. */
    @Test
    fun shareCutsTheDescription() {
        val context = Robolectric.buildActivity(Activity::class.java).setup().get()
        val vm = RenewMoviePublishViewModel()
        vm.publishable.observeForever { }
        vm.movieId = "m1"
        vm.description.value = "d".repeat(90)
        vm.isUploading.value = true
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(vm.shareMovie(context))
        vm.isUploading.value = false
        shadowOf(android.os.Looper.getMainLooper()).idle()
        vm.shareEnabled = false
        assertFalse(vm.shareMovie(context))
        vm.shareEnabled = true
        assertTrue(vm.shareMovie(context))
        val chooser = shadowOf(context).nextStartedActivity
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val text = sent.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("d".repeat(80) + " ") && !text.contains("d".repeat(81)))
        assertTrue(text, text.endsWith("https://video-share.example/m/m1"))
    }
}
