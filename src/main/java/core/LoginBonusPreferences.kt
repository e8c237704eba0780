package core

import android.content.Context
import android.content.SharedPreferences

/**
 * Written from its callers (the hub's LoginBonusDayCollector and LoginDayIncrementCollector; in no
 * file of the tree): the stored count of login days toward the scheduled login bonus, kept in the
 * app's own preferences file so that it outlives the process.
 */
class LoginBonusPreferences private constructor(private val preferences: SharedPreferences) {

    /** The login days counted so far (0 until one is stored). */
    var loginDays: Int
        get() = preferences.getInt(KEY_LOGIN_DAYS, 0)
        set(value) {
            preferences.edit().putInt(KEY_LOGIN_DAYS, value).apply()
        }

    companion object {
        private const val FILE = "login_bonus"
        private const val KEY_LOGIN_DAYS = "login_days"

        operator fun get(context: Context): LoginBonusPreferences =
            LoginBonusPreferences(context.applicationContext.getSharedPreferences(FILE, Context.MODE_PRIVATE))
    }
}
