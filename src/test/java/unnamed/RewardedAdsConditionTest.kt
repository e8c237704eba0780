package unnamed

import org.junit.Assert.assertTrue
import org.junit.Test

class RewardedAdsConditionTest {
    @Test
    fun allHoldsAConditionWhoseSubclassIsReadFirst() {
        val first = BeginnerRewardCondition.instance
        assertTrue(first in RewardedAdsCondition.getAll())
    }
}
