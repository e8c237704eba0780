package tv.quasalia.android

import android.content.Context
import android.content.Intent

/** A web page's screen under NotificationActivity's name for it (its other-version name of [WebActivity.createIntent]). */
fun WebActivity.Companion.launchIntent(context: Context, url: String): Intent = WebActivity.createIntent(context, url)

/** Whether a list holds no data (NotificationActivity's name for [tv.quasalia.widget.DataRecyclerView.isDataEmpty]). */
fun tv.quasalia.widget.DataRecyclerView.isEmpty(): Boolean = isDataEmpty()
