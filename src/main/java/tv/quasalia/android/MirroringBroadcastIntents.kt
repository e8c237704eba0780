package tv.quasalia.android

import android.content.Context
import android.content.Intent

/** Written from its callers (in no file of the tree): the intent that opens the mirroring broadcast screen; isAutoStart: the hub reopens a broadcast that is running. */
fun MirroringBroadcastActivity.Companion.createIntent(context: Context, isAutoStart: Boolean = false): Intent =
    Intent(context, MirroringBroadcastActivity::class.java).putExtra("isAutoStart", isAutoStart)
