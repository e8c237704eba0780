package tv.quasalia.android.resources

import tv.quasalia.android.R

/** Styleable attribute groups of the app's widgets, under the names the widgets read them by. */
object FanclubStyleable {
    /** RecordVisitorView: 0 liveKind, 1 visitorCount. */
    @JvmField
    val LiveVisitorView: IntArray = R.styleable.LiveVisitorView
}
