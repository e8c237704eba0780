package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * Announces the signed-in user's level rise (the broadcast's room info carries the level): the
 * session keeps the higher level and the level-up dialog shows the old and the new one, as the
 * hub's level check does (LevelChangeCheck).
 */
class LevelChangeNotifier {
    fun onLevelChanged(activity: FragmentActivity, level: Int) {
        val liveTimeInfo = LiveTimeInfo.get(activity) ?: return
        val previousLevel = liveTimeInfo.userLevel
        if (AuthTokenStore.sessionManager.updateLoginLevel(activity, level)) {
            val dialog = LevelChangeDialogFragment()
            dialog.arguments = android.os.Bundle().apply {
                putInt("oldLevel", previousLevel)
                putInt("currentLevel", liveTimeInfo.userLevel)
            }
            tv.quasalia.util.DialogUtils.show(activity, dialog, "LevelUpDialog")
        }
    }

    companion object {
        @JvmField
        val shared = LevelChangeNotifier()
    }
}
