package tv.quasalia.service.data

import unnamed.a56
import unnamed.l56

/**
 * JSON "free_coin" maps to coinsFree and "coin" maps to coinsBilled.
 */
@l56(generateAdapter = true)
data class MyCoin(
        @a56(name = "free_coin")
        val coinsFree: Int,

        @a56(name = "coin")
        val coinsBilled: Int)
