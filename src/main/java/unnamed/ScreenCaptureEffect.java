package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Coroutine body that hides the activity window's system bars (types mask 519, systemBars()) while
 * secureState holds and shows them again when it does not. Variants 0 and 1 behave the same.
 */
public final class ScreenCaptureEffect extends z0c implements Function2<Object, Object, Object> {
   public final int variant;
   public final Activity activity;
   public final MutableState secureState;

   public  ScreenCaptureEffect(Activity activity, MutableState secureState, Continuation continuation, int variant) {
      super(2, continuation);
      this.variant = variant;
      this.activity = activity;
      this.secureState = secureState;
   }

   @Override
   public Continuation create(Object value, Continuation completion) {
      // Any variant other than 0 becomes 1 in the copy. Activity and secureState carry over
      // unchanged.
      switch(variant) {
         case 0:
            return new ScreenCaptureEffect(activity, secureState, completion, 0);
         default:
            return new ScreenCaptureEffect(activity, secureState, completion, 1);
      }
   }

   @Override
   public Object invoke(Object scopeArg, Object continuationArg) {
      CoroutineScope scope = (CoroutineScope)scopeArg;
      Continuation continuation = (Continuation)continuationArg;
      Unit unit = Unit.INSTANCE;
      switch(variant) {
         case 0:{
            // Each call runs a fresh copy to completion on the calling thread and returns the unit
            // value. invokeSuspend has no suspending path.
            ScreenCaptureEffect effect = (ScreenCaptureEffect)this.create(scope, continuation);
            effect.invokeSuspend(unit);
            return unit;
         }

         default: {
            ScreenCaptureEffect effect = (ScreenCaptureEffect)this.create(scope, continuation);
            effect.invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public Object invokeSuspend(Object result) {
      Unit unit = Unit.INSTANCE;
      var state = this.secureState;
      var currentActivity = this.activity;
      switch(variant) {
         case 0: {
            // The incoming result is checked before the window is touched.
            ViewUtils2.throwIfFailure(result);
            Window window = currentActivity.getWindow();
            View decorView = currentActivity.getWindow().getDecorView();
            // androidx.core's WindowInsetsControllerCompat picks its own form by SDK level (35 and up, 30 to 34, below 30).
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);

            // True hides the bars of mask 519 and false shows the same mask, so flipping secureState
            // reverses the previous call.
            if (((Boolean)state.getValue()).booleanValue()) {
               controller.hide(519);
            } else {
               controller.show(519);
            }

            return unit;
         }
         default: {
            ViewUtils2.throwIfFailure(result);
            Window window = currentActivity.getWindow();
            View decorView = currentActivity.getWindow().getDecorView();
            // androidx.core's WindowInsetsControllerCompat picks its own form by SDK level (35 and up, 30 to 34, below 30).
            WindowInsetsControllerCompat WindowInsetsController = new WindowInsetsControllerCompat(window, decorView);

            if (((Boolean)state.getValue()).booleanValue()) {
               WindowInsetsController.hide(519);
            } else {
               WindowInsetsController.show(519);
            }

            return unit;
         }
      }
   }
}
