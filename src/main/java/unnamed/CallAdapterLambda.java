/*
 * A zero-argument Kotlin lambda whose behavior is picked by its arity field. Arities 0 and 2
 * resolve a d99 from the owner's context and then ask the g33's components to build a c52 from it,
 * the request and the method's return type. Arity 0 uses r for this and arity 2 uses w. Arity 1
 * and every other value build nothing directly: they wrap a new instance with arity 0 or 2,
 * respectively, in a qo7 over the context's storage.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallAdapterLambda extends Lambda implements Function0 {
   public final int arity;
   public final h98 owner;
   public final y5a request;
   public final a43 method;

   public CallAdapterLambda(h98 owner, y5a request, a43 method, int arity) {
      // Passing 0 to the Lambda constructor matches the zero parameters of Function0.invoke.
      super(0);
      this.arity = arity;
      this.owner = owner;
      this.request = request;
      this.method = method;
   }

   @Override
   public final Object invoke() {
      int currentArity = this.arity;
      a43 currentMethod = this.method;
      y5a currentRequest = this.request;
      h98 currentOwner = this.owner;
      switch (currentArity) {
         case 0: {
            f32 context = currentOwner.a;
            d99 resolved = currentOwner.a((pk2)context.c);
            // The getClass calls act as null checks, so a null resolved value or a null return
            // type throws NullPointerException before the components are used.
            resolved.getClass();
            rt components = ((g33)context.a).e;
            ch6 returnType = currentMethod.getReturnType();
            returnType.getClass();
            return (c52)components.r(resolved, currentRequest, returnType);
         }
         case 1: {
            to7 storage = ((g33)currentOwner.a.a).a;
            // Case 1 defers case 0: the same owner, request and method go into a new instance, and
            // that instance becomes the qo7's computation.
            CallAdapterLambda compute = new CallAdapterLambda(currentOwner, currentRequest, currentMethod, 0);
            storage.getClass();
            return new qo7(storage, compute);
         }
         case 2: {
            f32 context = currentOwner.a;
            d99 resolved = currentOwner.a((pk2)context.c);
            resolved.getClass();
            rt components = ((g33)context.a).e;
            ch6 returnType = currentMethod.getReturnType();
            returnType.getClass();
            return (c52)components.w(resolved, currentRequest, returnType);
         }
         default: {
            to7 storage = ((g33)currentOwner.a.a).a;
            // Any arity other than 0, 1 or 2 (for example 3 or -1) lands here and defers case 2 in
            // the same way that case 1 defers case 0.
            CallAdapterLambda compute = new CallAdapterLambda(currentOwner, currentRequest, currentMethod, 2);
            storage.getClass();
            return new qo7(storage, compute);
         }
      }
   }
}
