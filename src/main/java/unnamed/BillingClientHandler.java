/*
 * Invocation handler for a dynamic proxy that tracks billing connection status. With kind 0 it
 * sets the shared connected flag when billing setup finishes and clears it when the service
 * disconnects. Every call returns null, whatever the kind or method.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class BillingClientHandler implements InvocationHandler {
   public final int kind;

   public BillingClientHandler(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object proxy, Method method, Object[] args) {
      switch (this.kind) {
      default:
         return null;
      case 0:
         // Calls are ignored while this handler is listed in ConfigParserCache.instances. Any
         // failure goes to ConfigParserCache.report instead of reaching the proxy caller.
         if (!ConfigParserCache.instances.contains(this)) {
            try {
               if (KotlinChecks.areEqual(method.getName(), "onBillingSetupFinished")) {
                  BillingState state = BillingConnection.state;
                  BillingState.getConnectedFlag().set(true);
               } else {
                  String name = method.getName();
                  if (StringMatch.startsWith(name, "onBillingServiceDisconnected", false)) {
                     BillingState state = BillingConnection.state;
                     BillingState.getConnectedFlag().set(false);
                  }
               }
            } catch (Throwable e) {
               ConfigParserCache.report(this, e);
            }
         }

         return null;
      }
   }
}
