/*
 * Runs data requests for a store on the IO dispatcher and returns their outcome as a Result. The
 * constructor's type picks the wrapper's initializer and also which FetchCoroutine variant getList
 * runs. Every public call wraps a coroutine class built with this delegate in withContext. The
 * caller suspends while the block runs on IO and resumes in its own context with the value.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.MoshiAdapterProvider as ServiceInitializer
import unnamed.MoshiAdapterSupplier as WrapperInitializer

public class CoroutineDelegate(store: ApiClient2, type: Int) {
   public val type: Int = type
   public val store: ApiClient2 = store
   public val dispatcher: CoroutineDispatcher = Dispatchers.IO
   public val wrapper: LazyValue<Any?>

   init {
      // Each type builds its wrapper from its own initializer
      this.wrapper = when (this.type) {
         // Types without their own branch, including 0 and anything above 10, fall back to
         // WrapperInitializer(5). For example, type 0 gets WrapperInitializer(5) and type 7 gets
         // ServiceInitializer(17).
         1 -> LazyValue(WrapperInitializer(24))
         2 -> LazyValue(WrapperInitializer(27))
         3 -> LazyValue(ServiceInitializer(0))
         4 -> LazyValue(ServiceInitializer(2))
         5 -> LazyValue(ServiceInitializer(4))
         6 -> LazyValue(ServiceInitializer(7))
         7 -> LazyValue(ServiceInitializer(17))
         8 -> LazyValue(ServiceInitializer(20))
         9 -> LazyValue(ServiceInitializer(23))
         10 -> LazyValue(ServiceInitializer(28))
         else -> LazyValue(WrapperInitializer(5))
      }
   }

   public suspend fun awaitDelay(delayMillis: Long): Result<Any?> {
      // withContext runs the block on the IO dispatcher and resumes in the caller's context with
      // its result.
      // The request block answers the viewers or a FailureResult (the answer unboxed), boxed here.
      val answer = withContext(this.dispatcher, LiveApiCoroutine(this, delayMillis, 16) as suspend CoroutineScope.() -> Any?)
      // An error that is not a Throwable is replaced by an IllegalStateException. Any other
      // answer, including null, becomes a success.
      return if (answer is FailureResult) Result.failure(answer.error as? Throwable ?: IllegalStateException("viewers request failed")) else Result.success(answer)
   }

   public suspend fun getList(): Result<Any?> {
      // Only types 0, 3 and 4 have their own FetchCoroutine variant. Every other type, for example
      // 7, uses the one built with 28.
      return when (this.type) {
         0 -> withContext(this.dispatcher, FetchCoroutine(this, null, 15) as suspend CoroutineScope.() -> Result<Any?>)
         3 -> withContext(this.dispatcher, FetchCoroutine(this, null, 24) as suspend CoroutineScope.() -> Result<Any?>)
         4 -> withContext(this.dispatcher, FetchCoroutine(this, null, 26) as suspend CoroutineScope.() -> Result<Any?>)
         else -> withContext(this.dispatcher, FetchCoroutine(this, null, 28) as suspend CoroutineScope.() -> Result<Any?>)
      }
   }

   /**
    * The given list is handed to ListCoroutine unchanged, together with this delegate.
    */
   public suspend fun getList(list: List<Any?>): Result<Any?> {
      return withContext(
         this.dispatcher,
         ListCoroutine(list, this, null, 0) as suspend CoroutineScope.() -> Result<Any?>
      )
   }

   /**
    * Both bounds are passed on as given, and no ordering between startDate and endDate is checked
    * here.
    */
   public suspend fun getRange(startDate: Long, endDate: Long): Result<Any?> {
      return withContext(
         this.dispatcher,
         ArchiveRequestCoroutine(this, startDate, endDate, 1) as suspend CoroutineScope.() -> Result<Any?>
      )
   }

   /**
    * Uses the same coroutine class as awaitDelay, built with 11 instead of 16.
    */
   public suspend fun getSingle(req: Long): Result<Any?> {
      return withContext(
         this.dispatcher,
         LiveApiCoroutine(this, req, 11) as suspend CoroutineScope.() -> Result<Any?>
      )
   }

   /**
    * lastId and limit may be null and are forwarded as they are.
    */
   public suspend fun getWithLimit(id: Long, lastId: Long?, limit: Int?): Result<Any?> {
      return withContext(
         this.dispatcher,
         EventCoroutine(this, id, lastId, limit, 3) as suspend CoroutineScope.() -> Result<Any?>
      )
   }
}
