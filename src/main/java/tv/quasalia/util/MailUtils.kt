/*
 * Builds a send-mail Intent for inquiries. build creates an instance, lets the caller set its
 * fields and then calls createEmailIntent. That method appends the target user ID, the app version
 * and device details, an optional info ID and an optional beta-switch line to the inquiry body.
 */
package tv.quasalia.util

import android.content.Context
import android.content.Intent
import android.os.Build
import tv.quasalia.App
import unnamed.AppContainer
import unnamed.LiveTimeInfo

class MailUtils {
    companion object {
        fun build(f: (MailUtils) -> Unit, context: Context): Intent  = MailUtils().also(f).createEmailIntent(context)
    }

    private fun getBetaSwitchLine(): String? {
        val activeSwitch = AppContainer.getInstance().betaSwitchState.value.value
        return if (activeSwitch.isEnabled) {
            "b-sw:enabled"
        } else if (activeSwitch.hasEverEnabled) {
            "b-sw:ever_enabled"
        } else {
            null
        }
    }

    /**
     * address, title and inquiry are lateinit, so they must be set before createEmailIntent or
     * reading them throws.
     */
    lateinit var address: String
    lateinit var title: String
    lateinit var inquiry: String
    /**
     * A negative userId means there is no target user; only a value of zero or more adds the
     * target_id line.
     */
    var userId: Long = -1
    var appendBetaSwitch = false

    fun createEmailIntent(context: Context): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "message/rfc822"
        val emails = arrayOf(address)
        intent.putExtra(Intent.EXTRA_EMAIL, emails)
        if (userId < 0) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title)
        } else {
            intent.putExtra(Intent.EXTRA_SUBJECT, title)
            // 報告したいユーザーのIDが付いていれば追加
            inquiry += String.format("target_id: %d", userId)
            inquiry += "\n"
        }
        // バージョン・OS・メーカー・モデルの付加情報を付与
        inquiry += String.format(
            "%s,%s,%s,%s",
            App.versionName,
            Build.VERSION.RELEASE,
            Build.BRAND,
            Build.MODEL
        )
        // 取得できた場合は番号を付与
        val ai = LiveTimeInfo.fromContext(context)
        if (ai != null) {
            inquiry += "\n"
            inquiry += String.format("(%d)", ai.id)
        }
        if (appendBetaSwitch) {
            getBetaSwitchLine()?.let {
                inquiry += "\n"
                inquiry += it
            }
        }

        // 編集済みのメール本文を追加
        intent.putExtra(Intent.EXTRA_TEXT, inquiry)
        return intent
    }
}
