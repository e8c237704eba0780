package tv.quasalia.android.mypage

import android.content.Context
import android.content.Intent
import tv.quasalia.android.ParticipatedEventsActivity

/**
 * ParticipatedEventView's button (ClickActionListener5 kind 9's body): all the events the user
 * joined, in ParticipatedEventsActivity.
 */
fun navigateToEventDetail(context: Context) {
    context.startActivity(Intent(context, ParticipatedEventsActivity::class.java))
}
