/*
 * Handles the outcome of the entrance login call for an EntranceActivity. Errors branch on HTTP
 * status. A success is read as a JSONObject and applied in order: fanclub count, free coins,
 * parsed and sorted event bonus lists, profile setup prompts, live schedule alarm, scheduled login
 * bonus, live timestamp and login bookkeeping. Both paths call loginBonusState.refresh with the
 * suppression flag.
 */
package tv.quasalia.android

import org.json.JSONObject
import kotlin.concurrent.withLock
import tv.quasalia.App
import tv.quasalia.service.LiveScheduleAlarms
import tv.quasalia.service.LiveScheduleNotificationReceiver
import tv.quasalia.service.data.LoginHistoryManager
import tv.quasalia.service.data.ScheduledLoginBonus
import tv.quasalia.service.data.eventbonus.LoginDayEventBonus
import tv.quasalia.service.data.eventbonus.LoginEventBonus
import tv.quasalia.service.data.eventbonus.LoginRankEventBonus
import tv.quasalia.util.optStringOrDefault
import tv.quasalia.util.showErrorToast
import unnamed.ApiError
import com.squareup.moshi.Moshi
import unnamed.AdapterHelpers
import unnamed.AppPreferences
import unnamed.AutoShowPolicy
import unnamed.CollectionUtils
import unnamed.ListSorting
import unnamed.LiveTimeInfo
import unnamed.LoginStateUpdater
import unnamed.RemoteConfigFetcher
import unnamed.ResultCallback6
import unnamed.ValueTransformer

class LoginResponseCallback(val activity: EntranceActivity) : ResultCallback6 {

  /**
   * Progress is hidden and the bonus state refreshed for every status. Then 401 goes to
   * onUnauthorized, 503 opens the maintenance screen with request code 5, and any other status,
   * such as 500, shows a toast with the code.
   */
  override fun onError(error: ApiError) {
    activity.hideProgress()
    activity.viewModel.loginBonusState.refresh(activity.isLoginBonusSuppressed)

    when (error.statusCode()) {
      401 -> {
        activity.onUnauthorized()
      }
      503 -> {
        activity.startActivityForResult(MaintenanceActivity.createIntent(activity), 5)
      }
      else -> {
        showErrorToast(activity, String.format(activity.getString(R.string.failed_with_status_d22s), error.statusCode()))
      }
    }
  }

  override fun onSuccess(result: Any?) {
    // The cast throws ClassCastException if the result is not a JSONObject.
    val response = result as JSONObject

    val fanclubCount = response.optInt("fanclub", 0)
    // The cap falls back to 10 when display_count is missing, zero or negative. Example: fanclub
    // 25 with display_count 0 shows 10; fanclub 3 with display_count 8 shows 3.
    val totalActiveFanclubs = response.optInt("display_count", 10).takeIf { it > 0 } ?: 10
    val displayedFanclubsCount = if (fanclubCount > totalActiveFanclubs) {
      totalActiveFanclubs
    } else {
      fanclubCount
    }
    val activityViewModel = activity.viewModel
    activityViewModel.displayedFanclubCount.setState(null, displayedFanclubsCount)

    App.logEnabled = false

    val loginBonus = response.optJSONObject("login_bonus")
    if (loginBonus != null) {
      // Only a positive free_coin overwrites freeCoin; a missing or zero value keeps the earlier
      // amount.
      val freeCoins = loginBonus.optInt("free_coin")
      if (freeCoins > 0) {
        activity.freeCoin = freeCoins
      }
    }

    // A missing array gives an empty list. Non-object entries are skipped, entries Moshi fails to
    // parse become null, and withoutNulls is applied before the final list is built. Example:
    // [{valid}, 5, {broken}] leaves one bonus.
    val eventBonuses = response.optJSONArray("event_multipliers").let { jsonArray ->
      if (jsonArray == null) {
        ArrayList<LoginEventBonus>()
      } else {
        val moshi = Moshi.Builder()
        val adapter = AdapterHelpers.adapterFor(moshi, moshi, LoginDayEventBonus::class.java)
        val loginEventBonuses = ArrayList<LoginEventBonus?>()
        val arraySize = jsonArray.length()
        for (i in 0 until arraySize) {
          jsonArray.optJSONObject(i)?.let { json ->
            val bonus = try {
              adapter.fromJson(json.toString()) as LoginEventBonus?
            } catch (throwable: Throwable) {
              null
            }
            loginEventBonuses.add(bonus)
          }
        }
        ArrayList<LoginEventBonus>(CollectionUtils.withoutNulls(loginEventBonuses))
      }
    }

    // Same steps as above, with the LoginRankEventBonus adapter.
    val rankEventBonuses = response.optJSONArray("rank_bonus_events").let { jsonArray ->
      if (jsonArray == null) {
        ArrayList<LoginEventBonus>()
      } else {
        val moshi = Moshi.Builder()
        val adapter = AdapterHelpers.adapterFor(moshi, moshi, LoginRankEventBonus::class.java)
        val loginRankEventBonuses = ArrayList<LoginEventBonus?>()
        val arraySize = jsonArray.length()
        for (i in 0 until arraySize) {
          jsonArray.optJSONObject(i)?.let { json ->
            val bonus = try {
              adapter.fromJson(json.toString()) as LoginEventBonus?
            } catch (throwable: Throwable) {
              null
            }
            loginRankEventBonuses.add(bonus)
          }
        }
        ArrayList<LoginEventBonus>(CollectionUtils.withoutNulls(loginRankEventBonuses))
      }
    }

    // Each list is sorted with its own ValueTransformer argument before being stored.
    ListSorting.sortWith(eventBonuses, ValueTransformer(10))
    ListSorting.sortWith(rankEventBonuses, ValueTransformer(11))

    val currentLoginBonuseState = activity.viewModel.loginBonusState
    // Stores both lists with a null scheduled bonus; the scheduled bonus is passed in a later
    // copyState call.
    LoginBonusState.copyState(currentLoginBonuseState, false, false, eventBonuses, rankEventBonuses, null, false, 243)

    // -1 marks a missing gender or year and counts as unset in the check below.
    val gender = response.optInt("user_gender", -1)
    val age = response.optInt("user_year", -1)
    val isVLiveModeNotConfigured = response.optBoolean("v_live_mode_not_configured", false)
    val remoteConfig = RemoteConfigFetcher.getInstance()
    val needsAttributeUpdate = remoteConfig.getBoolean("attributes_required")
    val requiresVLiveMode = remoteConfig.getBoolean("v_live_mode_required")
    // The attribute prompt takes precedence, so at most one setup screen opens per response.
    if (needsAttributeUpdate && (gender < 0 || age < 0)) {
      activity.showProfileSetup(2, response)
    } else if (requiresVLiveMode && isVLiveModeNotConfigured) {
      activity.showProfileSetup(3, response)
    }

    val liveScheduleJson = response.optJSONObject("live_schedule")
    if (liveScheduleJson != null) {
      // Runs under the settingsProvider lock. With notifications off in preferences, the alarm is
      // cancelled even though a schedule arrived. Otherwise missing ids and times fall back to 0
      // and a missing notification_hour passes -1.
      LiveScheduleAlarms.settingsProvider.value.withLock {
        val prefs = AppPreferences.getInstance(activity)
        val notificationsEnabled = prefs.getLiveScheduleNotificationsEnabled()
        if (!notificationsEnabled) {
          LiveScheduleAlarms.cancelNotification(activity)
        } else {
          val liveScheduleNotificationData = LiveScheduleNotificationReceiver.NotificationData(
            liveScheduleJson.optLong("user_id", 0L),
            liveScheduleJson.optLong("start", 0L),
            liveScheduleJson.optStringOrDefault("user_name")
          )
          LiveScheduleAlarms.scheduleNotificationAtHour(
            activity,
            liveScheduleNotificationData,
            liveScheduleJson.optInt("notification_hour", -1)
          )
        }
      }
    } else {
      // A response without live_schedule cancels the notification under the same lock.
      LiveScheduleAlarms.settingsProvider.value.withLock {
        LiveScheduleAlarms.cancelNotification(activity)
      }
    }

    val scheduledLoginBonusJson = response.optJSONObject("scheduled_login_bonus")
    // A suppressed bonus skips both the bonus update and the live time refresh below
    run scheduledBonus@{
      if (scheduledLoginBonusJson != null) {
        if (activity.isLoginBonusSuppressed) {
          return@scheduledBonus
        } else {
          val moshi = Moshi.Builder()
          val scheduledLoginBonus = AdapterHelpers.adapterFor(moshi, moshi, ScheduledLoginBonus::class.java)
            .fromJson(scheduledLoginBonusJson.toString()) as ScheduledLoginBonus?

          scheduledLoginBonus?.let { bonus ->
            if (bonus.isCompliant()) {
              // Reached only for a non-null bonus whose isCompliant() is true; otherwise the state
              // is left as it was.
              val currentLoginBonusState = activity.viewModel.loginBonusState
              LoginBonusState.copyState(currentLoginBonusState, false, false, null, null, bonus, false, 239)
            }
          }
        }
      } else {
        // With no scheduled bonus, the session state is updated and a default ScheduledLoginBonus
        // is stored. Auto-show is gated by AutoShowPolicy, and the last flag is true only when the
        // pager is on page 0.
        LoginStateUpdater.update(activity.sessionState, false, false, 6)
        val currentLoginBonusState = activity.viewModel.loginBonusState
        val scheduledLoginBonus = ScheduledLoginBonus()
        LoginBonusState.copyState(
          currentLoginBonusState,
          false,
          AutoShowPolicy.isAllowed(activity),
          null,
          null,
          scheduledLoginBonus,
          activity.binding.pager.currentItem == 0,
          173
        )
      }
      // A null LiveTimeInfo keeps the session's previous liveTimestamp.
      val liveTimeInfo = LiveTimeInfo.load(activity)
      if (liveTimeInfo != null) {
        val liveTimestamp = liveTimeInfo.timestamp
        activity.sessionState.liveTimestamp = liveTimestamp
      }
    }

    // Runs even when the scheduled bonus block returned early. It marks the login finished and
    // stamps the time in milliseconds before LoginHistoryManager is notified.
    activity.isLoginPending = false
    activity.lastLoginTime = System.currentTimeMillis()
    LoginHistoryManager.notifyLoggedIn(activity)
    // Same refresh as in onError, applied after all copyState calls above.
    activity.viewModel.loginBonusState.refresh(activity.isLoginBonusSuppressed)
  }
}
