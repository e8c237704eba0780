/*
 * Runs a DAO write transaction in one of two modes. Mode 0 casts source to LocalDataSource and
 * runs a DaoTransactionBlock over its DAO's database. Any other mode takes the LocalDataSource
 * from a DataRepository, switches to that source's dispatcher and reruns itself there in mode 0.
 * It then boxes either Unit or a failure value, while cancellation is rethrown instead of boxed.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withContext

class ApiCallCoroutine(
    val source: Any,
    val id: Long,
    val name: String,
    val from: Long,
    val to: Long,
    val mode: Int,
) {

    suspend fun invokeSuspend(): Any? = when (mode) {
        0 -> {
            val dao = (source as LocalDataSource).dao
            // Runs the block inside a write transaction of the DAO's database
            DatabaseUtils.runSuspending(DaoTransactionBlock(from, to, id, name, 1), dao.database, false, true)
            Unit
        }
        else -> {
            val result: Any = try {
                val dataSource = (source as DataRepository).dataSource as LocalDataSource
                withContext(dataSource.dispatcher) {
                    ApiCallCoroutine(dataSource, id, name, from, to, 0).invokeSuspend()
                }
                Unit
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (e: Exception) {
                ResultUtils.failureOf(e)
            }
            ResultBoxes.box(result)
        }
    }

}
