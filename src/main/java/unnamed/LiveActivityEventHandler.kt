/*
 * Forwards view model UI events to a LiveActivitySub, with mode choosing the event family. Mode 0
 * handles LiveUiEvent values: it launches a flag action, logs or runs a live switch, shows the top
 * notification or opens SMS verification. Other modes handle LiveBattleUiEvent values by showing
 * megaphone or contributor-ranking dialogs. equals and hashCode go through the function delegate,
 * so two handlers for the same activity and mode compare equal.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tv.quasalia.android.LiveActivitySub
import tv.quasalia.android.smsverify.SmsVerifyActivity
import tv.quasalia.util.DialogUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.FunctionAdapter

class LiveActivityEventHandler(
    val activity: LiveActivitySub,
    val mode: Int,
) : FlowCollector<Any?>, FunctionAdapter {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                value as LiveUiEvent
                when (value) {
                    is FlagEvent -> {
                        val action = FlagAction(3, activity, null, value.flag)
                        // The action runs in the activity's lifecycleScope, so it is cancelled
                        // when the activity is destroyed.
                        activity.lifecycleScope.launch(block = LifecycleLaunchBlock(activity, action, null, 16))
                    }
                    is SwitchLiveByFlickEvent -> {
                        activity.liveMigrationManager.sendSwitchLiveByFlickLog(value.first, value.second)
                    }
                    is MigrateLiveEvent -> {
                        activity.liveMigrationManager.migrationLiveActivity(activity)
                    }
                    // These two cases match by equality rather than by type, and any LiveUiEvent
                    // not listed here is ignored.
                    ShowTopNotificationEvent -> {
                        activity.binding.liveTopNotification.controller.show(TopNotificationRequest)
                    }
                    OpenSmsVerifyEvent -> {
                        activity.startActivity(Intent(activity, SmsVerifyActivity::class.java))
                    }
                }
            }
            else -> {
                value as LiveBattleUiEvent
                val host: BaseLiveActivity = this.activity
                when (value) {
                    is ShowMegaphoneDialogEvent -> {
                        val dialog = LiveBattleMegaphoneIndividualDialog()
                        DialogUtils.show(host, dialog, "LiveBattleMegaphoneIndividualDialog")
                    }
                    is ShowContributorRankingEvent -> {
                        val targetUserId = value.targetUserId
                        val user = host.user
                        // With no host user the event is dropped and no sheet is shown.
                        if (user != null) {
                            val hostUserId = user.id
                            val sheet = LiveBattleContributorRankingBottomSheet()
                            val bundle = Bundle()
                            bundle.putBoolean("isBroadcast", false)
                            bundle.putLong("hostUserId", hostUserId)
                            bundle.putLong("targetUserId", targetUserId)
                            sheet.arguments = bundle
                            DialogUtils.show(host, sheet, "LiveBattleContributorRankingBottomSheet")
                        }
                    }
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        // Any FlowCollector that is also a FunctionAdapter with an equal delegate counts as equal,
        // whatever its class.
        return other is FlowCollector<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): cy4 {
        return when (mode) {
            // Each mode's delegate names the matching activity handler method and its JVM
            // signature, so handlers of different modes describe different methods.
            0 -> df(2, 4, LiveActivitySub::class.java, activity, "handleUiEvent", "handleUiEvent(Ltv/quasalia/viewmodel/LiveViewModel\$UiEvent;)V")
            else -> df(2, 4, LiveActivitySub::class.java, activity, "handleLiveBattleUiEvent", "handleLiveBattleUiEvent(Ltv/quasalia/viewmodel/livebattle/LiveBattleViewModel\$UiEvent;)V")
        }
    }

    override fun hashCode(): Int {
        // Hashing the delegate keeps hashCode consistent with equals.
        return getFunctionDelegate().hashCode()
    }
}
