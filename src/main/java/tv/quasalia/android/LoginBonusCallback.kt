/*
 * Handles the login check response for EntranceActivity. On success, the JSON fields are copied
 * into the session, the entrance view model, the nav badges, the live schedule and the login
 * times, and the login bonus state is refreshed last. On error, the progress view is hidden, the
 * bonus state is refreshed, and the HTTP code decides between signup, maintenance or a toast.
 */
package tv.quasalia.android

import androidx.lifecycle.Lifecycle
import com.squareup.moshi.Moshi
import org.json.JSONObject
import unnamed.ApiError as ApiError2
import unnamed.BonusListener
import unnamed.UserSession
import tv.quasalia.App
import tv.quasalia.service.LiveScheduleManager
import tv.quasalia.service.data.LoginHistoryManager
import tv.quasalia.service.data.eventbonus.LoginDayEventBonus
import tv.quasalia.service.data.eventbonus.LoginRankEventBonus
import tv.quasalia.util.JsonUtils
import tv.quasalia.util.showErrorToast
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as b_2

class LoginBonusCallback internal constructor(private val activity: EntranceActivity) : BonusListener<JSONObject> {
    override fun onSuccess(response: JSONObject) {
        handleLoginBonusResponse(response)
    }

    override fun onError(error: ApiError2) {
        activity.hideProgress()
        val loginBonusState = EntranceActivity.getEntranceViewModelOf(activity).getLoginBonusState()
        loginBonusState.refreshBonusState(EntranceActivity.shouldShowLoginBonus(activity))
        // A 503 starts maintenance with request code 5. Any code other than 401 or 503 shows a
        // toast with the code formatted into the error string.
        when (error.code) {
            401 -> activity.openSignup()
            503 -> activity.startActivityForResult(MaintenanceActivity.createIntent(activity), 5)
            else -> activity.showErrorToast(activity.getString(R.string.activity_entrance_got_http_error).format(error.code))
        }
    }

    private fun handleLoginBonusResponse(response: JSONObject) {
        // Missing counters read as 0, so a response without "notification" posts false to the
        // notification flag.
        val notification = response.optInt("notification", 0)
        UserSession.setNotificationCount(notification)
        val entranceViewModel = EntranceActivity.getEntranceViewModelOf(activity)
        entranceViewModel.getHasNotification().postValue(notification > 0)
        EntranceActivity.updateNavBadge(activity, response.optInt("timeline", 0))
        // Negative fanclub counts clamp to 0, and a missing, zero or negative display_count falls
        // back to 10. With fanclub 25 and display_count 10 the text is "10+"; with fanclub 7 it is
        // "7".
        val fanclubChat = response.optInt("fanclub", 0).coerceAtLeast(0)
        val displayCount = response.optInt("display_count", 10).takeIf { it > 0 } ?: 10
        val displayText = if (fanclubChat > displayCount) {
            "$displayCount+"
        } else {
            fanclubChat.toString()
        }
        // A capped text such as "10+" is not a number, so the raw count is passed in that case too.
        EntranceActivity.setFanclubChatCount(activity, displayText.toIntOrNull() ?: fanclubChat)
        App.setLoginRequired(false)
        // optInt gives 0 when free_coin is absent, so setPendingPage runs only for a positive coin
        // count inside a login_bonus object that is present.
        response.optJSONObject("login_bonus")?.optInt("free_coin")?.let { freeCoins ->
            if (freeCoins > 0) {
                activity.setPendingPage(freeCoins)
            }
        }
        entranceViewModel.getHasGroupChat().postValue(response.optBoolean("groupchat"))
        val eventMultipliersJsonArray = response.optJSONArray("event_multipliers")
        // An array entry that is not an object, or that Moshi fails to parse, becomes null and is
        // filtered out, so one bad entry does not abort the whole list.
        val loginBonusEventsList: ArrayList<LoginDayEventBonus> = if (eventMultipliersJsonArray == null) {
            ArrayList()
        } else {
            val adapter = Moshi.Builder().add(b_2()).build().adapter(LoginDayEventBonus::class.java)
            (0 until eventMultipliersJsonArray.length()).map { eventMultipliersJsonArray.optJSONObject(it) }
                .map { it?.runCatching { adapter.fromJson(it.toString()) }?.getOrNull() }
                .filterNotNull()
                .toCollection(ArrayList())
        }
        val rankBonusEvents = response.optJSONArray("rank_bonus_events")
        val rankBonusEventsList: ArrayList<LoginRankEventBonus> = if (rankBonusEvents == null) {
            ArrayList()
        } else {
            val adapter = Moshi.Builder().add(b_2()).build().adapter(LoginRankEventBonus::class.java)
            (0 until rankBonusEvents.length()).map { rankBonusEvents.optJSONObject(it) }
                .map { it?.runCatching { adapter.fromJson(it.toString()) }?.getOrNull() }
                .filterNotNull()
                .toCollection(ArrayList())
        }
        // Day-event entries with a bonus of exactly 1.0 and rank entries with a bonus of exactly
        // 0.0 are removed before the lists reach the bonus state.
        loginBonusEventsList.removeAll { it.bonus == 1.0f }
        rankBonusEventsList.removeAll { it.bonus == 0.0f }
        val loginBonusState = EntranceActivity.getEntranceViewModelOf(activity).getLoginBonusState()
        loginBonusState.updateBonusState(dayEventBonuses = loginBonusEventsList, rankEventBonuses = rankBonusEventsList)
        val eventTestParameters = HashMap<String, String>()
        val testParameters = response.optJSONArray("test_parameters")
        if (testParameters != null) {
            // Each entry maps event_name to group. A later entry with the same event_name
            // overwrites an earlier one, and non-object entries are skipped.
            for (index in 0 until testParameters.length()) {
                val jsonObject = testParameters.optJSONObject(index)
                if (jsonObject != null) {
                    eventTestParameters[JsonUtils.optString(jsonObject, "event_name")] = JsonUtils.optString(jsonObject, "group")
                }
            }
        }
        UserSession.setTestParameters(eventTestParameters)
        // Missing gender or year read as -1. The attribute prompt is re-entered only while the
        // activity is at least RESUMED.
        val userGender = response.optInt("user_gender", -1)
        val userYear = response.optInt("user_year", -1)
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            EntranceActivity.reenterAttribute(activity, userGender, userYear)
        }
        // Without a live_schedule object, the stored live schedule is cleared.
        response.optJSONObject("live_schedule")?.let {
            LiveScheduleManager.update(activity, it)
        } ?: LiveScheduleManager.clear(activity)
        EntranceActivity.handleScheduledBonusResponse(activity, response)
        EntranceActivity.setLoginCheckDone(activity, isCheckDone = false)
        EntranceActivity.setLastLoggedInTime(activity, System.currentTimeMillis())
        LoginHistoryManager.notifyLoggedIn(activity)
        // Runs after the bonus events, schedule, login check flag and login time above have been
        // stored.
        loginBonusState.refreshBonusState(EntranceActivity.shouldShowLoginBonus(activity))
    }
}
