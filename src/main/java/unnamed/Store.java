package unnamed;

public final class Store {
   public final ApiClient2 apiClient;
   public final TaskDispatcher dispatcher;
   public final LazyValue lazyValue;

   /**
    * Always uses the shared DefaultTaskDispatcher instance. Only the API client comes from the
    * caller.
    */
   public Store(ApiClient2 apiClient2) {
      DefaultHandler defaultHandler = AppConfig2.DEFAULT_HANDLER;
      DefaultTaskDispatcher taskDispatcher = DefaultTaskDispatcher.INSTANCE;
      taskDispatcher.getClass();
      this.apiClient = apiClient2;
      this.dispatcher = taskDispatcher;
      this.lazyValue = new LazyValue(new MoshiAdapterProvider(0x1A));
   }
}
