/*
 * Packs many single-argument callbacks into one Function1 class: kind picks the branch in invoke,
 * and target holds the object that branch casts and acts on, so target's runtime type must match
 * what the chosen kind expects or the cast throws ClassCastException. Most kinds cancel something
 * reachable from target and return Unit; kinds 0 and 18 return a produced value instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackDispatcher implements Function1 {
   public final int kind;
   /**
    * Not final, so it can be assigned after construction; the no-argument constructor leaves it
    * null.
    */
   public Object target;

   /**
    * Fixes kind at 20, the only branch that does not dereference target, so this instance is a
    * no-op returning Unit until target is set.
    */
   public CallbackDispatcher() {
      this.kind = 20;
   }

   @Override
   public final Object invoke(Object argument) {
      switch (this.kind) {
         case 0:
            Provider provider = (Provider)argument;
            ProviderHolder holder = (ProviderHolder)this.target;
            provider.getClass();
            // The factory's result is returned as the callback's value instead of Unit; getClass
            // on the provider only forces a null check.
            return (wfb)holder.provider.factory.invoke();
         case 1:
            ((CancelableJob)this.target).cancel();
            return Unit.INSTANCE;
         case 2:
            ((ApiClient2)((CacheHolder)this.target).primary).cancelCall();
            return Unit.INSTANCE;
         case 3:
            ((SuspendingAdapter)this.target).source.cancel();
            return Unit.INSTANCE;
         case 4:
            ((ApiClient2)((CompositeHelper)this.target).delegate).cancelCall();
            return Unit.INSTANCE;
         case 5:
            ((DataSourceHolder)this.target).apiClient.cancel();
            return Unit.INSTANCE;
         case 6:
            ((RemoteRepository)this.target).api.cancel();
            return Unit.INSTANCE;
         case 7:
            ((SuspendingAdapter)this.target).source.cancel();
            return Unit.INSTANCE;
         case 8:
            ((ContractRepository)this.target).api.cancel();
            return Unit.INSTANCE;
         case 9:
            ((SuspendingAdapter)this.target).source.cancel();
            return Unit.INSTANCE;
         case 10:
            ((SuspendingAdapter)this.target).source.cancel();
            return Unit.INSTANCE;
         case 11:
            ((CoroutineDelegate)this.target).store.cancel();
            return Unit.INSTANCE;
         case 12:
            ((SmsRepository)this.target).getApi().cancel();
            return Unit.INSTANCE;
         case 13:
            ((SuspendingAdapter)this.target).source.cancel();
            return Unit.INSTANCE;
         case 14:
            ((CoroutineDelegate)this.target).store.cancel();
            return Unit.INSTANCE;
         case 15:
            ((VLiveModeRepository)this.target).client.cancel();
            return Unit.INSTANCE;
         case 16:
            v51 descriptor = (v51)argument;
            if (descriptor != null) {
               ((z23)this.target).i.k(descriptor);
               return Unit.INSTANCE;
            }

            // A null descriptor lands here; null is returned only if throwIllegalArgument returns
            // normally.
            ConfigurableDispatcher.throwIllegalArgument("Argument for @NotNull parameter 'descriptor' of kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1$1.invoke must not be null");
            return null;
         case 17:
            ((Function0)this.target).invoke();
            return Unit.INSTANCE;
         case 18:
            fy8 className = (fy8)argument;
            ij8 module = ((rg6)this.target).k();
            or4 packageName = urb.k;
            zp6 scope = module.F(packageName).h;
            if (scope == null) {
               rg6.a(11);
               throw null;
            }

            // A classifier that is found must be an fj8 and is returned as is, any other type ends
            // in an AssertionError naming both, and when none is found ReferenceTokenRemover.fail
            // runs with null as the fallback result.
            mp1 classifier = scope.f(className, 4);
            Object found;
            if (classifier != null) {
               if (!(classifier instanceof fj8)) {
                  throw new AssertionError("Must be a class descriptor " + className + ", but was " + classifier);
               }

               found = (fj8)classifier;
            } else {
               ReferenceTokenRemover.fail("Built-in class ", packageName.c(className), " is not found");
               found = null;
            }

            return found;
         case 19:
            ((ServiceHolder)this.target).api.cancel();
            return Unit.INSTANCE;
         case 20:
            boolean enabled = (Boolean)argument;
            FlagHolder flagHolder = (FlagHolder)this.target;
            // The null check is what lets the no-argument instance be invoked before a FlagHolder
            // is attached; the Boolean argument is unboxed, so it must be non-null.
            if (flagHolder != null) {
               flagHolder.enabled = enabled;
            }

            return Unit.INSTANCE;
         // Every kind outside 0 to 20 reaches this branch, which passes the transform and the
         // holder's float array to concatTransform only when the transform is invertible;
         // otherwise the array is left untouched.
         default:
            float[] values = ((FloatArrayHolder)argument).values;
            LayerTransform transform = (LayerTransform)this.target;
            if (transform.isInvertible()) {
               FetchHandler.forTransform(transform).concatTransform(transform, values);
            }

            return Unit.INSTANCE;
      }
   }

   /**
    * Any int is accepted for kind; values outside 0 to 20 select the float-array branch.
    */
   public CallbackDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
}
