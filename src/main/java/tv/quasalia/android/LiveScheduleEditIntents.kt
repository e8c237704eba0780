package tv.quasalia.android

import android.content.Context
import android.content.Intent
import tv.quasalia.service.data.LiveSchedule

/** Written from its caller (MypageActivity; in no file of the tree): the edit screen for [schedule], or a new one when null. */
fun LiveScheduleEditActivity.Companion.createIntent(context: Context, schedule: LiveSchedule?): Intent =
    Intent(context, LiveScheduleEditActivity::class.java).putExtra("live_schedule", schedule)
