package tv.quasalia.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.LoginBonusRepository

/**
 * The hub's login state: it loads the login status and hands the parts the hub shows on to it as
 * flows (the fan club chat count, the timeline badge count, and the user's gender and birth year
 * for the attribute check), keeps the signed-in user id the bonus dialog counts belong to, and
 * the day of the last bonus dialog.
 */
class LoginViewModel(private val repository: LoginBonusRepository) : ViewModel() {

    class Factory(private val repository: LoginBonusRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = LoginViewModel(repository) as T
    }

    /** The user the stored bonus dialog date and count belong to; null until the hub sets one. */
    var userId: Long? = null
        private set

    /** The day (as [isToday] reads it) on which the bonus dialog was last shown; the hub stores it. */
    val bonusDialogDate = MutableLiveData<String>()

    /** The scheduled login bonus of the last login answer (a ScheduledLoginBonus; null before one came). */
    val scheduleData = MutableLiveData<Any?>()

    /** Set to true when the hub should load the user data again; the hub sets it back to false. */
    val refreshRequest = MutableLiveData(false)

    private val _fanclubChatCount = MutableSharedFlow<Int>()
    val fanclubChatCount: SharedFlow<Int> = _fanclubChatCount.asSharedFlow()

    private val _badgeCount = MutableSharedFlow<Int>()
    val badgeCount: SharedFlow<Int> = _badgeCount.asSharedFlow()

    /** (gender, birth year) of each login answer, -1 where the answer has none. */
    private val _attributeReentry = MutableSharedFlow<Pair<Int, Int>>()
    val attributeReentry: SharedFlow<Pair<Int, Int>> = _attributeReentry.asSharedFlow()

    private var loading: Job? = null

    fun updateUserId(userId: Long) {
        this.userId = userId
    }

    /** Whether date is today's day key. */
    fun isToday(date: String): Boolean = date == dayKey(Date())

    /**
     * Loads the login status. Without force, a load that is still running is kept; with it, a new
     * load replaces it.
     */
    fun loadLoginBonus(force: Boolean) {
        if (!force && loading?.isActive == true) {
            return
        }
        loading?.cancel()
        loading = viewModelScope.launch {
            val response = repository.fetchLoginStatus() ?: return@launch
            _fanclubChatCount.emit(response.optInt("fanclub", 0).coerceAtLeast(0))
            _badgeCount.emit(response.optInt("timeline", 0))
            _attributeReentry.emit(Pair(response.optInt("user_gender", -1), response.optInt("user_year", -1)))
        }
    }

    companion object {
        /** The day key of a date: year, month and day in the device's time zone. */
        fun dayKey(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
    }
}
