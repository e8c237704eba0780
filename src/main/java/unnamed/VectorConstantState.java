/*
 * Wraps a platform drawable constant state, so every drawable it creates is a CompatVectorDrawable
 * that delegates to a VectorDrawable made by the wrapped state. Theme and configuration queries go
 * straight through to the delegate.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorConstantState extends Drawable.ConstantState {

   public final Drawable.ConstantState delegate;

   public VectorConstantState(Drawable.ConstantState delegate) {
      super();
      this.delegate = delegate;
   }

   @Override
   public final boolean canApplyTheme() {
      return this.delegate.canApplyTheme();
   }

   @Override
   public int getChangingConfigurations() {
      return this.delegate.getChangingConfigurations();
   }

   @Override
   public final Drawable newDrawable() {
      // The delegate must produce a VectorDrawable; any other drawable type makes this cast throw
      // ClassCastException.
      DelegatingDrawable drawable = new CompatVectorDrawable();
      drawable.delegateDrawable = (VectorDrawable)this.delegate.newDrawable();
      return drawable;
   }

   @Override
   public final Drawable newDrawable(Resources resources) {
      DelegatingDrawable drawable = new CompatVectorDrawable();
      // Same wrapping as the no-argument form, with the resources passed on to the delegate.
      drawable.delegateDrawable = (VectorDrawable)this.delegate.newDrawable(resources);
      return drawable;
   }

   @Override
   public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
      DelegatingDrawable drawable = new CompatVectorDrawable();
      // Both the resources and the theme are forwarded, so theming is applied by the delegate
      // before wrapping.
      drawable.delegateDrawable = (VectorDrawable)this.delegate.newDrawable(resources, theme);
      return drawable;
   }
}
