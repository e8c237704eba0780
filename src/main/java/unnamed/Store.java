/*
 * Holds an ApiClient2, the shared dispatcher from AppConfig2 and a LazyValue built from a
 * MoshiAdapterProvider. The dispatcher is null-checked before it is stored.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Store {
   public final ApiClient2 apiClient;
   public final CoroutineDispatcher dispatcher;
   public final LazyValue lazyValue;

   public Store(ApiClient2 apiClient2) {
      CoroutineDispatcher taskDispatcher = AppConfig2.dispatcher;
      taskDispatcher.getClass();
      this.apiClient = apiClient2;
      this.dispatcher = taskDispatcher;
      this.lazyValue = new LazyValue(new MoshiAdapterProvider(0x1A));
   }
}
