/*
 * Builds an ACTION_SEND email intent for an inquiry or a report. The companion build lets a caller
 * fill in address, inquery and userId, then createEmailIntent turns them into the recipient, a
 * subject and a body with device and session details appended.
 */
package tv.quasalia.util

import android.content.Context
import android.content.Intent
import android.os.Build
import tv.quasalia.App
import tv.quasalia.android.R
import tv.quasalia.service.ApiSession

class Builder {
    lateinit var address: String
    lateinit var inquery: String
    /**
     * A negative value, including the default -1, selects the inquiry subject; zero or more
     * selects the report subject and adds a target_id line.
     */
    var userId: Long = -1

    fun build() {
        address = requireNotNull(address)
        inquery = requireNotNull(inquery)
        userId = userId
    }

    fun createEmailIntent(context: Context): Intent {
        val intent: Intent = Intent(Intent.ACTION_SEND)
        //本文のタイプ
        intent.type = "message/rfc822";

        //送信先のアドレスを設定
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))

        var text: String = inquery + "\n\n\n\n\n" + context.getString(R.string.inquiry_2)
        text += "\n"
        if (userId < 0) {
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.inquiry_title))
        } else {
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.report_title))
            // For userId 42 this appends "target_id: 42" and a newline before the version and
            // device line.
            text += java.lang.String.format("target_id: %d", userId)
            text += "\n"
        }
        text += java.lang.String.format("%s,%s,%s,%s", App.appVersion(), Build.VERSION.RELEASE, Build.BRAND, Build.MODEL)
        val apiSession = ApiSession.load(context)
        if (apiSession != null) {
            text += "\n"
            text += java.lang.String.format("(%d)", apiSession.id)
        }
        intent.putExtra(Intent.EXTRA_TEXT, text)
        return intent
    }

    companion object {
        fun build(f: ((t: Builder) -> Unit), context: Context): Intent {
            val builder = Builder()
            // The lambda must set address and inquery, because createEmailIntent reads both
            // lateinit fields.
            f(builder)
            return builder.createEmailIntent(context)
        }
    }
}
