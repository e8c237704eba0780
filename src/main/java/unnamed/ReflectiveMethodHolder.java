/*
 * Wraps a reflective Method and describes its signature through ActivityHelper.signatureOf.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveMethodHolder extends CoroutineRunner {
  public final Method method;

  public ReflectiveMethodHolder(Method method) {
    this.method = method;
  }

  @Override
  public final String describeSignature() {
    return ActivityHelper.signatureOf(method);
  }
}
