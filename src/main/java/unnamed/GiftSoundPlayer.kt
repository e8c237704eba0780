package unnamed

import android.media.SoundPool
import kotlin.coroutines.CoroutineContext
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The live room's gift box sound player (CacheHolder kind 17's role): a SoundPool and the id of each
 * loaded sound effect. Loading runs on [context] under [mutex]; [clear] releases the pool.
 */
class GiftSoundPlayer {
    @JvmField
    val context: CoroutineContext = Dispatchers.IO

    @JvmField
    val mutex = Mutex()

    @JvmField
    var soundPool: SoundPool? = null

    /** The SoundPool id of each loaded effect. */
    @JvmField
    val soundIds = LinkedHashMap<Any, Int>()

    fun playSound(effect: Any, newVelocity: Int?, minVelocity: Int?) {
        val get = soundIds[effect] ?: return
        var rateApply = 1f
        if (newVelocity != null) {
            // rate = 2^clamp((newVelocity-1)/(minVelocity-1), 0, 1), so it ranges from 1 to 2. For
            // example, 3 and 5 give 0.5 and about 1.414. A missing minVelocity gives denominator 0
            // and a rate of 1.
            val denominator = (minVelocity ?: 1) - 1
            val progressRatio = (newVelocity - 1) / denominator.toFloat()
            if (denominator > 0) {
                rateApply = (2.0.pow(progressRatio.coerceIn(0f, 1f).toDouble())).toFloat()
            }
        }
        soundPool?.play(get, 1f, 1f, 1, 0, rateApply)
    }

    suspend fun clear() {
        mutex.withLock {
            val soundpool = soundPool
            if (soundpool != null) {
                soundpool.release()
            }
            soundIds.clear()
            soundPool = null
        }
    }
}
