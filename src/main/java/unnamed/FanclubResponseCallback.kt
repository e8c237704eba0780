/*
 * Turns a JSON response or an ApiError into the value stored in holder.value, with kind choosing
 * its shape. Kind 0 matches orders to fanclubs and builds a list of FanclubSubscribed, and its
 * error case gives an empty list. Kind 1 wraps the JSON in QueryResultSuccess and any other kind
 * wraps it in ResponseData. Outside kind 0, a null payload or an error becomes a SimpleApiError.
 */
package unnamed

import org.json.JSONObject
import tv.quasalia.service.data.fanclub.FanclubSubscribed
import tv.quasalia.util.optStringOrDefault

class FanclubResponseCallback(
    private val holder: ValueHolder4,
    private val kind: Int,
) : ResultCallback6<Any?> {
    override fun onSuccess(params: Any?) {
        when (kind) {
            0 -> {
                // A null payload counts as no subscriptions, not as an error.
                val data = params as JSONObject? ?: run {
                    holder.value = emptyList<FanclubSubscribed>()
                    return
                }

                val fanclubs = data.optJSONArray("fanclubs")
                // Fanclubs are keyed by id, with a missing id read as -1; when ids repeat, toMap
                // keeps the last one.
                val fanclubMap = ArrayList<Pair<Long, JSONObject>>().apply {
                    if (fanclubs != null) {
                        for (i in 0 until fanclubs.length()) {
                            val fanclub = fanclubs.optJSONObject(i) ?: continue
                            val id = fanclub.optLong("id", -1L)
                            add(id to fanclub)
                        }
                    }
                }.toMap()

                // If the orders array is missing, subscribed is null and holder.value is set to
                // null instead of an empty list.
                val subscribed = data.optJSONArray("orders")?.let { orders ->
                    ArrayList<Pair<Long, String>>().apply {
                        for (i in 0 until orders.length()) {
                            val order = orders.optJSONObject(i) ?: continue
                            // Orders whose fanclub_id has no entry in the map are dropped: fanclub
                            // ids 1 and 2 with orders for 2 and 3 give one FanclubSubscribed, for
                            // fanclub 2.
                            val fanclubId = order.optLong("fanclub_id", -1L)
                            val orderId = order.optStringOrDefault("order_id")
                            add(fanclubId to orderId)
                        }
                    }.mapNotNull { (fanclubId, orderId) ->
                        fanclubMap[fanclubId]?.let { fanclub ->
                            FanclubSubscribed(fanclub, orderId)
                        }
                    }
                }

                holder.value = subscribed
            }

            1 -> {
                holder.value = (params as JSONObject?)
                    ?.let(::QueryResultSuccess)
                    ?: SimpleApiError(null)
            }

            else -> {
                holder.value = (params as JSONObject?)
                    ?.let(::ResponseData)
                    ?: SimpleApiError(null)
            }
        }
    }

    override fun onError(params: ApiError) {
        when (kind) {
            0 -> {
                holder.value = emptyList<FanclubSubscribed>()
            }

            1 -> {
                holder.value = params.let(::SimpleApiError)
            }

            else -> {
                holder.value = params.let(::SimpleApiError)
            }
        }
    }
}
