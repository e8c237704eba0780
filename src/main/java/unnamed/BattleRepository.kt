/*
 * Runs battle API calls on the IO dispatcher. Each fetch executes a BattleActionCoroutine chosen
 * by an integer from 0 to 2. parseBattleResponse maps error bodies to ApiFailure values.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.quasalia.service.data.livebattle.LiveBattleErrorResponse

class BattleRepository(val api: ApiClient2) {
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    // Parser for battle error bodies, created on first use
    private val errorAdapter = lazy(ValueProviders(29))

    /**
     * A null body, an empty body, a body that fails to parse, or JSON that decodes to null all
     * yield Unknown. A decodable body yields BattleUnavailable.
     */
    fun parseBattleResponse(body: String?): ApiFailure<*> {
        val parsed = runCatching {
            // The exception is thrown only so that runCatching routes this case to the Unknown
            // branch.
            if (body.isNullOrEmpty()) throw ParseException2("")
            (errorAdapter.value as JsonAdapter<*>).fromJson(body) as LiveBattleErrorResponse.BattleUnavailable?
                ?: throw ParseException2("")
        }
        return if (parsed.exceptionOrNull() == null) {
            ApiFailure(parsed.getOrThrow())
        } else {
            ApiFailure(LiveBattleErrorResponse.Unknown)
        }
    }

    suspend fun fetchBattleInfo() = withContext(dispatcher) { BattleActionCoroutine(0, this@BattleRepository).execute() }

    suspend fun fetchBattleHistory() = withContext(dispatcher) { BattleActionCoroutine(1, this@BattleRepository).execute() }

    suspend fun fetchBattleRanking() = withContext(dispatcher) { BattleActionCoroutine(2, this@BattleRepository).execute() }
}
