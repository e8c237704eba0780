/*
 * Receives Firebase push messages and turns them into notifications, in-app events or coroutine
 * handlers. handleIntent copies incoming intent extras into a data-only RemoteMessage and feeds it
 * straight to onMessageReceived. There, Repro first filters and marks each message, then the
 * "kind" field picks a branch; most branches end in showNotification, which builds the
 * notification on the default channel. Group chat and direct message handlers run as coroutines in
 * a Main-dispatcher scope whose job is cancelled in onDestroy. onNewToken forwards a refreshed
 * token to Repro and the API, but only for a signed-in user.
 */
package tv.quasalia.service

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.collection.ArrayMap
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.repro.android.Repro
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import tv.quasalia.App
import tv.quasalia.R
import tv.quasalia.android.EntranceActivity
import tv.quasalia.android.RoutingActivity
import tv.quasalia.android.SettingActivity
import tv.quasalia.service.data.User
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.service.log.EventContext
import tv.quasalia.service.log.LiveLoggingHelper
import unnamed.ApiClient2
import unnamed.AuthTokenStore
import unnamed.BaseLiveActivity
import unnamed.NotificationChannelType as ChannelType
import unnamed.EventBus
import unnamed.ErrorLogger
import unnamed.Logger as LogWriter
import unnamed.LongPair
import unnamed.RemoteMessageHandler
// import unnamed.LiveRoomActivity (set aside with its push statics below)

class ForegroundFCMService : FirebaseMessagingService() {
    /**
     * Parent job of scope, so cancelling it in onDestroy stops any handlers still running from
     * launches in this service.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    // Intent の extras を RemoteMessage に詰め直して onMessageReceived で処理する
    override fun handleIntent(intent: Intent?) {
        try {
            // Holds only the "google.to" entry, which is merged into the data bundle after the
            // extras are copied.
            val bundle = Bundle()
            val data = ArrayMap<String, String>()
            if (TextUtils.isEmpty("remoteMessage")) {
                throw IllegalArgumentException("Invalid to: remoteMessage")
            }
            bundle.putString("google.to", "remoteMessage")

            // NEW_TOKEN intents, null intents and intents with no extras skip the repacking and
            // fall through to super.handleIntent, so the library still handles them.
            intent?.takeIf { it.action != "com.google.firebase.messaging.NEW_TOKEN" }?.extras?.let { extras ->
                for (key in extras.keySet()) {
                    // Every extra becomes a string through toString; a null extra becomes the text
                    // "null", and a Long 42 becomes "42".
                    data[key] = extras.get(key).toString()
                }
                val dataBundle = Bundle()
                for ((key, value) in data) {
                    dataBundle.putString(key, value)
                }
                dataBundle.putAll(bundle)
                bundle.remove("from")
                // Returning here keeps super.handleIntent from also processing the same intent.
                onMessageReceived(RemoteMessage(dataBundle))
                return
            }
            super.handleIntent(intent)
        } catch (e: Exception) {
            // On any exception, the error is logged and the library's own handling runs instead.
            ErrorLogger.logException(e, e.message)
            super.handleIntent(intent)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        LogWriter.log("onMessageReceived: %s", remoteMessage.data)
        val kind = remoteMessage.data["kind"]
        // Marking comes only after both checks pass, so a second delivery of the same data is
        // caught by isAlreadyReceivedPushNotification and dropped.
        if (!Repro.applicationShouldHandlePushNotification(this, remoteMessage.data)
                || Repro.isAlreadyReceivedPushNotification(this, remoteMessage.data)) {
            // アプリで扱わない通知、または受信済みの通知は無視する
            return
        }

        Repro.markPushNotificationReceived(this, remoteMessage.data)

        when (kind) {
            "live" -> {
                val url = remoteMessage.data["url"]
                // A missing or non-numeric id gives null, which rules out the live-intent fallback
                // below.
                val id = remoteMessage.data["id"]?.toLongOrNull()

                if (id != null) {
                    val app = App.instance
                    // The live is fetched even when no notification is shown below.
                    // Set aside until LiveEventsDelegate compiles (in no file of the tree):
                    // MainScope().launch { LiveEventsDelegate.get(app).apiGetLiveById(id) }
                }

                // 保存済みのユーザーIDと同じなら通知しない
                if (id != null && id == AuthTokenStore.get(this)?.userId) {
                    // No notification when the live id equals the stored user's id; a missing
                    // token store never matches.
                    return
                }

                // The url wins over the id: url "x" routes through RoutingActivity; an empty url
                // with id 5 opens the live for User(5); with neither, nothing is shown.
                val intent: Intent = if (!url.isNullOrEmpty()) {
                    createRoutingIntent(url!!)
                } else if (id != null) {
                    BaseLiveActivity.createLiveIntent(this, null, User(id))
                } else {
                    return
                }
                // The live-entry event is logged with the push context before the notification is
                // posted, not when it is tapped.
                LiveLoggingHelper.notifyWillEnterLive(EventContext.push)
                showNotification(
                        intent,
                        Intent(this, SettingActivity::class.java),
                        remoteMessage
                )
            }
            "groupchat" -> scope.launch {
                // Runs on the main dispatcher in the service scope, so it is cancelled with the
                // service.
                LiveRoomActivity.handlePushMessageGroupchat(this@ForegroundFCMService, remoteMessage)
            }
            "groupchat_delete" -> {
                App.instance.let {
                    // A missing or non-numeric groupchat_id, or a missing message_id, ends
                    // onMessageReceived without any effect.
                    val groupChatId = remoteMessage.data["groupchat_id"]?.toLongOrNull() ?: return
                    val messageId = remoteMessage.data["message_id"] ?: return
                    // The message is deleted only when lastPauseTime is set (not -1) and equals
                    // this group chat id; otherwise the push is dropped.
                    if (it.lastPauseTime != -1L && it.lastPauseTime == groupChatId) {
                        MainScope().launch { it.deleteGroupChatMessage(messageId) }
                    }
                }
            }
            "direct_message" -> scope.launch {
                // LiveRoomActivity.handlePushMessageDM(remoteMessage): its body is RemoteMessageHandler kind 1 (a
                // message to the signed-in user, with the free messages left).
                (RemoteMessageHandler(remoteMessage, null, 1) as suspend CoroutineScope.() -> Any?).invoke(this)
            }
            "direct_message_delete" -> scope.launch {
                // LiveRoomActivity.handlePushDeleteMessageDM(remoteMessage): RemoteMessageHandler kind 0 (the
                // message with its deletion reason, to the open chat).
                (RemoteMessageHandler(remoteMessage, null, 0) as suspend CoroutineScope.() -> Any?).invoke(this)
            }
            "fanclub" -> run {
                // These returns inside run leave onMessageReceived itself, so a malformed fanclub
                // push is ignored.
                val fanclubId = remoteMessage.data["fanclub_id"]?.toLongOrNull() ?: return
                val messageId = remoteMessage.data["fanclub_message_id"]?.toLongOrNull() ?: return
                // When startId matches the fanclub, the ids are posted on the EventBus instead of
                // shown; e.g. startId 7 with fanclub_id 7 posts LongPair(7, messageId).
                if (App.instance.startId != -1L && App.instance.startId == fanclubId) {
                    EventBus.getDefault().post(LongPair(fanclubId, messageId))
                } else {
                    showNotification(
                            createRoutingIntent(Fanclub.makeUrl(fanclubId)),
                            null,
                            remoteMessage
                    )
                }
            }
            else -> {
                val url = remoteMessage.data["url"]
                // True when the notification payload has a non-empty title or a non-empty body.
                val doNotification = !remoteMessage.notification?.title.isNullOrEmpty()
                        || !remoteMessage.notification?.body.isNullOrEmpty()

                // Nothing is shown only when there is no url and no title or body; a url alone
                // still shows a notification with the default title.
                if ((url.isNullOrEmpty()) && !doNotification) {
                    return
                }

                // With no url, the tap opens the entrance screen.
                showNotification(
                    if (url.isNullOrEmpty()) { EntranceActivity.createEntranceIntent(this) } else { createRoutingIntent(url!!) },
                    null,
                    remoteMessage
                )
            }
        }
    }

    override fun onNewToken(token: String) {
        App.instance.let {
            // A blank token, or a user who is not signed in, leaves both Repro and the server
            // unchanged.
            if (AuthTokenStore.isLoggedIn(it) && token.isNotEmpty()) {
                Repro.setPushRegistrationID(token)
                ApiClient2(it).updateDeviceToken(token, null)
            }
        }
    }

    /**
     * Its url extra also serves as the source of the PendingIntent request code in
     * showNotification.
     */
    private fun createRoutingIntent(url: String): Intent = Intent(this, RoutingActivity::class.java).apply {
        action = "PUSH"
        putExtra("url", url)
    }

    private fun showNotification(
            intent: Intent,
            otherAppBtnIntent: Intent?,
            remoteMessage: RemoteMessage
    ) {
        val builder = ChannelType.DefaultChannel.createBuilder(this)
        // A missing title or body falls back to fixed defaults.
        builder.setContentTitle(remoteMessage.notification?.title ?: "MixChannel")
        builder.setContentText(remoteMessage.notification?.body ?: "")
        val icon = remoteMessage.notification?.icon
        // getIdentifier returns 0 when the payload names a drawable that does not exist.
        val id = if (icon != null) resources.getIdentifier(icon, "drawable", packageName) else R.drawable.iconapp
        builder.setSmallIcon(id)
        // DEFAULT_ALL includes DEFAULT_LIGHTS, for which the builder sets FLAG_SHOW_LIGHTS.
        builder.setDefaults(Notification.DEFAULT_ALL)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        // The content intent's request code comes from its url, else R.id.home as for the action intent;
        // with FLAG_UPDATE_CURRENT, a later notification with the same code replaces earlier extras.
        builder.setContentIntent(PendingIntent.getActivity(this, intent.getStringExtra("url")?.hashCode() ?: R.id.home, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        // Only the "live" branch passes a second intent, so only live pushes get the settings
        // action button.
        otherAppBtnIntent?.let { otherApp ->
            builder.mActions.add(NotificationCompat.Action(
                    R.drawable.ic_apps_white_24px,
                    getString(R.string.other_app),
                    PendingIntent.getActivity(this, R.id.home, otherApp, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            ))
        }

        // Posting goes through the default channel type, which also created the builder above.
        ChannelType.DefaultChannel.show(this, builder)
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so pending coroutines stop while the service is still
        // alive.
        job.cancel()
        super.onDestroy()
    }
}
