package tv.quasalia.service

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own settings and small state, kept in the SharedPreferences file
 * "quasalia_preferences": the sign-up step, the gift confirmation, the dubbing offset, the face
 * filter and morph sliders, recently opened links, the review prompt's last log, the event
 * bonus dialog's daily count and the attribute re-entry version asked per user.
 */
class QuasaliaPreferences private constructor(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * The sign-up step counter, under the key of AppPreferences' countSendSignupEvent (slot 22): the
     * profile, attribute and mode screens advance it there, the finish screen reads it here.
     */
    var signupStep: Int
        get() = prefs.getInt("count_send_signup_event", 0)
        set(value) = prefs.edit().putInt("count_send_signup_event", value).apply()

    var pushFirebaseEvent: Boolean
        get() = prefs.getBoolean("push_firebase_event", true)
        set(value) = prefs.edit().putBoolean("push_firebase_event", value).apply()

    /** The last review-navigation log, as JSON; empty before the first. */
    var previousLogJson: String
        get() = prefs.getString("review_navigation_log", "") ?: ""
        set(value) = prefs.edit().putString("review_navigation_log", value).apply()

    /** "yyyy:MM:dd:HH" of the last event bonus dialog check; empty before the first. */
    var lastEventBonusDialogDate: String
        get() = prefs.getString("last_event_bonus_dialog_date", "") ?: ""
        set(value) = prefs.edit().putString("last_event_bonus_dialog_date", value).apply()

    var eventBonusDialogCount: Int
        get() = prefs.getInt("eventBonusDialogCount", 0)
        set(value) = prefs.edit().putInt("eventBonusDialogCount", value).apply()

    /** Recently opened links, joined with commas; null before the first. */
    val recentUrls: String?
        get() = prefs.getString("recent_urls", null)

    fun setRecentUrls(urls: String) = prefs.edit().putString("recent_urls", urls).apply()

    /** Whether gifts are sent without a confirmation; AppPreferences keeps it under the same key. */
    fun setOmitGiftConfirm(omit: Boolean) = prefs.edit().putBoolean("live_supercomment_omit_confirm", omit).apply()

    fun isGiftConfirmSkipped(defaultValue: Boolean): Boolean = prefs.getBoolean("live_supercomment_omit_confirm", defaultValue)

    fun setGiftConfirmSkipped(skipped: Boolean) = prefs.edit().putBoolean("live_supercomment_omit_confirm", skipped).apply()

    fun getDubbingOffsetMsec(defaultValue: Int): Int = prefs.getInt("dubbing_offset_msec", defaultValue)

    fun setDubbingOffsetMsec(offsetMsec: Int) = prefs.edit().putInt("dubbing_offset_msec", offsetMsec).apply()

    fun getFilterMode(defaultValue: Int): Int = prefs.getInt("filter_mode", defaultValue)

    fun setFilterMode(mode: Int) = prefs.edit().putInt("filter_mode", mode).apply()

    fun faceMorphPreset(): Int = prefs.getInt("face_morph_preset", 0)

    fun getMorphFirst(): Float = prefs.getFloat("morph_first", 0f)

    fun setMorphFirst(value: Float) = prefs.edit().putFloat("morph_first", value).apply()

    fun getMorphSecond(): Float = prefs.getFloat("morph_second", 0f)

    fun setMorphSecond(value: Float) = prefs.edit().putFloat("morph_second", value).apply()

    fun getMorphThird(): Float = prefs.getFloat("morph_third", 0f)

    fun setMorphThird(value: Float) = prefs.edit().putFloat("morph_third", value).apply()

    fun getMorphFourth(): Float = prefs.getFloat("morph_fourth", 0f)

    fun setMorphFourth(value: Float) = prefs.edit().putFloat("morph_fourth", value).apply()

    /**
     * The remote attributes_requiring_version a user was last asked to re-enter gender and birth
     * year for; 0 when never asked.
     */
    fun getAttributesRequiringVersion(userId: Long): Long = prefs.getLong("attributes_requiring_version_$userId", 0L)

    fun setAttributesRequiringVersion(userId: Long, version: Long) =
        prefs.edit().putLong("attributes_requiring_version_$userId", version).apply()

    companion object {
        private const val FILE_NAME = "quasalia_preferences"

        @Volatile
        private var instance: QuasaliaPreferences? = null

        @JvmStatic
        fun get(context: Context?): QuasaliaPreferences =
            instance ?: synchronized(this) {
                instance ?: QuasaliaPreferences(requireNotNull(context).applicationContext).also { instance = it }
            }

        @JvmStatic
        fun getInstance(context: Context?): QuasaliaPreferences = get(context)
    }
}
