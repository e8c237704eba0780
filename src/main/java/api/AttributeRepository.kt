package api

import android.content.Context
import tv.quasalia.service.ApiRequest
import unnamed.ApiError
import unnamed.ResultCallback6

/**
 * Saves the gender and birth year chosen on the attribute re-entry screen. The screen hands in its
 * option lists with the chosen positions; the gender options are male, female, other, whose server
 * codes are 1, 2 and 0 (as the sign-up attribute screen maps them), and a year option is the
 * year itself.
 */
object AttributeRepository {
    /** The outcome of [update]. */
    interface Callback {
        fun onSuccess()

        fun onError(error: ApiError)
    }

    /** The position in the gender options of a server gender code, -1 for none. */
    fun toGenderIndex(gender: Int): Int = when (gender) {
        1 -> 0
        2 -> 1
        0 -> 2
        else -> -1
    }

    /** The server gender code of a position in the gender options, -1 for none. */
    private fun toGenderCode(index: Int): Int = when (index) {
        0 -> 1
        1 -> 2
        2 -> 0
        else -> -1
    }

    fun update(
        context: Context,
        genderOptions: Array<String>,
        genderIndex: Int,
        yearOptions: Array<String>,
        yearIndex: Int,
        callback: Callback
    ) {
        val gender = if (genderIndex in genderOptions.indices) toGenderCode(genderIndex) else -1
        val year = yearOptions.getOrNull(yearIndex)?.toIntOrNull() ?: -1
        ApiRequest(context).updateAttributes(gender, year, false, object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) = callback.onSuccess()

            override fun onError(error: ApiError) = callback.onError(error)
        })
    }
}
