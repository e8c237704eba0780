/*
 * Moshi model of a login bonus schedule and current streak, with a check against the seven-day
 * cycle of the nested enum.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable


@JsonClass(generateAdapter = true)
data class ScheduledLoginBonus(
   val schedule: List<Int> = emptyList(),
   @Json(name = "current_streak") val currentStreak: Int = 0
): Serializable {
   /**
    * Requires exactly 7 schedule entries and a streak from 0 to 6, so a streak of 7 fails.
    */
   fun isCompliant(): Boolean {
      return schedule.size == ScheduledLoginDays.values().size && currentStreak in 0..(ScheduledLoginDays.values().size - 1)
   }

   enum class ScheduledLoginDays {
      DAY_1,
      DAY_2,
      DAY_3,
      DAY_4,
      DAY_5,
      DAY_6,
      DAY_7,
   }
}
