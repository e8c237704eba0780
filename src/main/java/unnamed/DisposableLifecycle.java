/*
 * Ties a Disposable to subscribe and unsubscribe: subscribe builds one from the stored factory,
 * and unsubscribe disposes it and clears the field; onResume does nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DisposableLifecycle implements Subscribable {

  public final Function1 disposableFactory;
  public Disposable disposable;

  @Override
  public void onResume() {
  }

  public DisposableLifecycle(Function1 disposableFactory) {
    this.disposableFactory = disposableFactory;
  }

  @Override
  public void subscribe() {
    this.disposable = (Disposable) disposableFactory.invoke(Constants2.DISPOSABLE_ARG);
  }

  @Override
  public void unsubscribe() {
    Disposable disposable = this.disposable;
    if (disposable != null) {
      disposable.dispose();
    }
    // Clearing after dispose makes a repeated unsubscribe do nothing.
    this.disposable = null;
  }
}
