package unnamed

import androidx.constraintlayout.widget.ConstraintLayout

// ConstraintLayout members under the shrunk names FaceFilterSeekBar calls them by.

/** n52 = ConstraintLayout.LayoutParams. */
typealias n52 = ConstraintLayout.LayoutParams

/** n52.E = ConstraintLayout.LayoutParams.horizontalBias (0 = start, 1 = end). */
var ConstraintLayout.LayoutParams.E: Float
    get() = horizontalBias
    set(value) {
        horizontalBias = value
    }
