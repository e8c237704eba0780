/*
 * A Purchase that keeps its sent body and a System.nanoTime creation stamp. isTimeOver adds the
 * whole seconds elapsed since then to created and compares the result with expire.
 */
package tv.quasalia.service.data

import org.json.JSONObject

class SentPurchase @JvmOverloads constructor(
   obj: JSONObject,
   val sentPurchaseBody: String?,
   val createdSystemNs: Long = System.nanoTime()
) : Purchase(obj) {
   fun isTimeOver(): Boolean {
      // Integer division truncates, so 1.9 s counts as 1.
      val elapsedSystemS = (System.nanoTime() - createdSystemNs) / 1_000_000_000
      return created + elapsedSystemS > this.expire
   }
}
