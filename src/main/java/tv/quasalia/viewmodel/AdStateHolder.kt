package tv.quasalia.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import tv.quasalia.service.data.HomeLiveResponse

/**
 * The hub's state that its home tab shares, one per activity: the timeline badge count of the
 * login answer, whether the first-run guide shows (set when sign-up has just finished), the live
 * the home grid has picked out for the login bonus, and the live kind selected there.
 */
class AdStateHolder : ViewModel() {
    /** The timeline badge count that the hub's navigation shows. */
    val badgeCount = MutableLiveData<Int>()

    val showGuide = MutableLiveData(false)

    /** The live that the scheduled login bonus opens; null until the home grid has one. */
    var preSelectedLive: HomeLiveResponse.KindLive? = null

    val selectedKind = MutableLiveData<String>()

    fun setBadgeCount(count: Int) {
        badgeCount.postValue(count)
    }

    companion object {
        @JvmStatic
        fun getInstance(activity: FragmentActivity): AdStateHolder =
            ViewModelProvider(activity)[AdStateHolder::class.java]

        operator fun get(activity: FragmentActivity): AdStateHolder = getInstance(activity)
    }
}
