/*
 * Holds a follower count in LiveData, starting at 0; the setter writes only changed values, so
 * observers see no repeated notifications.
 */
package tv.quasalia.android

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class UserFollowerViewModel: ViewModel() {
    private var followerCount = MutableLiveData<Int>()

    init {
        followerCount.value = 0
    }

    fun getFollowerCount(): MutableLiveData<Int> {
        return followerCount
    }

    fun setFollowerCount(i: Int) {
        if(followerCount.value != i) {
            followerCount.value = i
        }
    }
}
