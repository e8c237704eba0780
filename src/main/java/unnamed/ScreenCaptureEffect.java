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

/**
 * Coroutine body that adds or clears flag mask 519 on the activity window according to
 * secureState. Variants 0 and 1 behave the same.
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
      Unit unit = uuc.a;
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
      Unit unit = uuc.a;
      var state = this.secureState;
      var currentActivity = this.activity;
      switch(variant) {
         case 0: {
            // The incoming result is checked before the window is touched.
            ViewUtils2.throwIfFailure(result);
            Window window = currentActivity.getWindow();
            View decorView = currentActivity.getWindow().getDecorView();
            WebViewDelegate delegate = new WebViewDelegate(decorView);
            AttemptRunner controller;
            // The controller is chosen by SDK level: 35 and up, 30 to 34, and below 30.
            if (Build.VERSION.SDK_INT >= 35) {
               controller = new WindowInsetsControllerApi30(window, delegate);
            } else if (Build.VERSION.SDK_INT >= 30) {
               controller = new rnd(window, delegate);
            } else {
               controller = new WindowInsetsControllerLegacy(window, delegate);
            }

            // True adds mask 519 and false clears the same mask, so flipping secureState reverses
            // the previous call.
            if (((Boolean)state.getValue()).booleanValue()) {
               controller.addFlags(519);
            } else {
               controller.clearFlags(519);
            }

            return unit;
         }
         default: {
            ViewUtils2.throwIfFailure(result);
            Window window = currentActivity.getWindow();
            View decorView = currentActivity.getWindow().getDecorView();
            WebViewDelegate delegate = new WebViewDelegate(decorView);
            AttemptRunner WindowInsetsController;
            if (Build.VERSION.SDK_INT >= 35) {
               WindowInsetsController = new WindowInsetsControllerApi30(window, delegate);
            } else if (Build.VERSION.SDK_INT >= 30) {
               WindowInsetsController = new rnd(window, delegate);
            } else {
               WindowInsetsController = new WindowInsetsControllerLegacy(window, delegate);
            }

            if (((Boolean)state.getValue()).booleanValue()) {
               WindowInsetsController.addFlags(519);
            } else {
               WindowInsetsController.clearFlags(519);
            }

            return unit;
         }
      }
   }
}
