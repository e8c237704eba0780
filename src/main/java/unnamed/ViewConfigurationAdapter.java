/*
 * Answers GestureConfiguration queries from an Android ViewConfiguration, converting each value to
 * long or float.
 */
package unnamed;

import android.os.Build;
import android.view.ViewConfiguration;

public final class ViewConfigurationAdapter implements GestureConfiguration {

   public final ViewConfiguration viewConfiguration;

   public ViewConfigurationAdapter(ViewConfiguration viewConfiguration) {
      this.viewConfiguration = viewConfiguration;
   }

   @Override
   public final long doubleTapTimeoutMillis() {
      // Timeouts come from static ViewConfiguration getters, so they ignore the wrapped instance.
      // The other values are its display-scaled pixels.
      return (long) ViewConfiguration.getDoubleTapTimeout();
   }

   @Override
   public final long longPressTimeoutMillis() {
      return (long) ViewConfiguration.getLongPressTimeout();
   }

   @Override
   public final float minimumFlingVelocity() {
      return (float) this.viewConfiguration.getScaledMinimumFlingVelocity();
   }

   @Override
   public final float handwritingSlop() {
      // getScaledHandwritingSlop exists only from API 34, so earlier versions get the fixed 2.0f.
      // The line margin below falls back to 16.0f in the same way.
      return Build.VERSION.SDK_INT >= 34 ? ((float) this.viewConfiguration.getScaledHandwritingSlop()) : 2.0f;
   }

   @Override
   public final float maximumFlingVelocity() {
      return (float) this.viewConfiguration.getScaledMaximumFlingVelocity();
   }

   @Override
   public final float touchSlop() {
      return (float) this.viewConfiguration.getScaledTouchSlop();
   }

   @Override
   public final float handwritingGestureLineMargin() {
      return Build.VERSION.SDK_INT >= 34 ? ((float) this.viewConfiguration.getScaledHandwritingGestureLineMargin()) : 16.0f;
   }
}
