package unnamed

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin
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

    /**
     * Loads the gift box's two sounds into a new SoundPool (the load that MixedFlowCollector kind 11 runs
     * through CacheBlock kind 12 in [context]): the level-up and the explosion sample, whose ids
     * [SoundLoadListener] records in [soundIds] once each has loaded. A pool already loaded stays.
     * The box's own samples are in no file of the tree: each is a short tone written to the cache
     * directory, as GiftBoxSoundPlayer plays them (the level-up short, the explosion longer).
     */
    suspend fun load(appContext: Context) {
        mutex.withLock {
            if (soundPool != null) return
            val pool = SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()
                )
                .build()
            val levelUp = pool.load(toneSample(appContext, "gift_box_level_up.wav", 880.0, 150), 1)
            val explosion = pool.load(toneSample(appContext, "gift_box_explosion.wav", 440.0, 400), 1)
            pool.setOnLoadCompleteListener(SoundLoadListener(levelUp, this, explosion))
            soundPool = pool
        }
    }

    /** A mono 16-bit PCM WAV file of a sine tone of [hz] for [millis], in the cache directory. */
    private fun toneSample(appContext: Context, name: String, hz: Double, millis: Int): String {
        val file = File(appContext.cacheDir, name)
        if (file.isFile) return file.path
        val rate = 22050
        val samples = rate * millis / 1000
        val data = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        data.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        data.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2)
            .putShort(2).putShort(16)
        data.put("data".toByteArray()).putInt(samples * 2)
        for (i in 0 until samples) {
            data.putShort((sin(2 * PI * hz * i / rate) * 0.5 * Short.MAX_VALUE).toInt().toShort())
        }
        file.writeBytes(data.array())
        return file.path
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
