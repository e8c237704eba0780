package unnamed

import android.app.Application
import android.view.animation.AlphaAnimation
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.map

/*
 * The mirroring guide's names (BottomSheetDialog, the first commit's guide on mirroring_prepare; its binding
 * MirroringPrepareBindingImpl calls it MirroringGuideDialog), written from the dialog and that binding: the guide's
 * pages, its view model and the callback its "next" button reaches on a page change.
 */

/** The guide's pages, numbered from 1; the binding goes to the page whose value is one higher until there is none. */
enum class ContentType(@JvmField val value: Int, val image: Int, val gameImage: Int, val text: Int) {
    INTRO(1, R.drawable.ic_nasic_mirroring, R.drawable.ic_nasic_mirroring_colored, R.string.mirroring_guide_1),
    GAME(2, R.drawable.ic_nasic_mirroring, R.drawable.ic_nasic_mirroring_colored, R.string.mirroring_guide_2),
    COMMENTS(3, R.drawable.ic_nasic_mirroring, R.drawable.ic_nasic_mirroring_colored, R.string.mirroring_guide_3),
    MICROPHONE(4, R.drawable.ic_nasic_mirroring, R.drawable.ic_nasic_mirroring_colored, R.string.mirroring_guide_4),
    START(5, R.drawable.ic_nasic_mirroring, R.drawable.ic_nasic_mirroring_colored, R.string.mirroring_guide_5),
}

/**
 * The guide's view model (the binding's variable vm): the page shown (type) and what each page shows: its two images,
 * its text (desc on page 4, script on page 5), the button's text (message) and the button's top margin in dp
 * (prepareSubtitle); pageCount is the page indicator's size; callback is the dialog's page-change callback, which the
 * dialog hands in as animationLoader.
 */
class PrepareViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val type = MutableLiveData(ContentType.INTRO)

    @JvmField
    val pageCount = ContentType.entries.size

    @JvmField
    val imgResource: LiveData<Int> = type.map { it.image }

    @JvmField
    val imgGameResource: LiveData<Int> = type.map { it.gameImage }

    @JvmField
    val prepareSubtitle: LiveData<Int> = type.map { if (it == ContentType.INTRO) 32 else 16 }

    @JvmField
    val desc: LiveData<String> = type.map { application.getString(it.text) }

    @JvmField
    val script: LiveData<String> = type.map { application.getString(it.text) }

    @JvmField
    val message: LiveData<String> = type.map {
        application.getString(if (it == ContentType.entries.last()) R.string.mirroring_guide_start else R.string.screen_content_text_b)
    }

    @JvmField
    var callback: CapturingCallback? = null

    var animationLoader: CapturingCallback?
        get() = callback
        set(value) {
            callback = value
        }
}

/** The dialog's page change: the fade in (first) and fade out (second) the binding runs on its two panels, and the dialog (third). */
class CapturingCallback(dialog: BottomSheetDialog) {
    @JvmField
    val first: Any = AlphaAnimation(0f, 1f).apply { duration = 300 }

    @JvmField
    val second: Any = AlphaAnimation(1f, 0f).apply { duration = 300; fillAfter = true }

    @JvmField
    val third: Any = dialog
}

/** A provider of application-scoped view models (AndroidViewModelFactory) for the guide; kind 0 is the only one used. */
class ApplicationViewModelProvider(application: Application, kind: Int) :
    ViewModelProvider(ViewModelStore(), ViewModelProvider.AndroidViewModelFactory.getInstance(application))
