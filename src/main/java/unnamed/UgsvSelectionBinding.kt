package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import tv.quasalia.widget.UgsvSelectionCarouselView

/** activity_ugsv_selection's views, in the order UgsvSelectionActivity hands them in (draft: waits on the carousel view). */
class UgsvSelectionBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val nextButton: TextView,
    @JvmField val backButton: ImageView,
    @JvmField val cameraTipText: TextView,
    @JvmField val libraryButton: TextView,
    @JvmField val libraryContainer: ConstraintLayout,
    @JvmField val sliderPreviewView: UgsvSelectionCarouselView,
    @JvmField val skipButton: TextView,
)
