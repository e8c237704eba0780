/*
 * Runs one of two actions on a GroupchatLiverViewModel when invoked. Mode 0 starts its collectors
 * and returns Unit. Any other mode wraps the view model's remote api and dispatcher in a
 * CacheHolder and returns it inside a ResultWrapper.
 */
package unnamed;

import kotlin.Unit;

public final class StateAction implements Invokable {
  public final int mode;
  public final GroupchatLiverViewModel owner;

  public StateAction(GroupchatLiverViewModel owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    GroupchatLiverViewModel vm = owner;
    switch(mode) {
      case 0: {
        vm.startCollectors();
        return Unit.INSTANCE;
      }

      default: {
        RemoteRepository repo = vm.api;
        ApiType api = repo.api;
        Dispatcher dispatcher = repo.dispatcher;

        CacheHolder holder = new CacheHolder(api, dispatcher);
        ResultWrapper result = new ResultWrapper(holder);

        return result;
      }
    }
  }
}
