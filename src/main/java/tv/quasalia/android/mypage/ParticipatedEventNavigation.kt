package tv.quasalia.android.mypage

import android.content.Context
import android.content.Intent

/**
 * ParticipatedEventView's button (ClickActionListener5 kind 9's body): all the events the user
 * joined, in ParticipatedEventsActivity. By class name until that screen compiles (README "Start").
 */
fun navigateToEventDetail(context: Context) {
    context.startActivity(Intent().setClassName(context, "tv.quasalia.android.ParticipatedEventsActivity"))
}
