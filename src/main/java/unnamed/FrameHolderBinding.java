/*
 * Binds a lone FrameLayout root that has no variables or observed fields, so binding only clears
 * the dirty flag. requestRebind marks bit 1 and executes at once, and hasPendingBindings reports
 * whether that mark is still set.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameHolderBinding extends DataBindingBase2 {

  public final FrameLayout mboundView0;
  public long mDirtyFlags;

  public FrameHolderBinding(View root) {
    super(0, root, null);
    Object[] result = DataBindingBase2.mapBindings(root, 1, null, null);

    // requestRebind below overwrites this with 1 before any binding runs.
    this.mDirtyFlags = -1;

    FrameLayout frameLayout = (FrameLayout) result[0];
    this.mboundView0 = frameLayout;
    frameLayout.setTag((Object) null);

    setRootTag(root);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      long flags = this.mDirtyFlags;
      if (flags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void requestRebind() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    executePendingBindings();
  }

  @Override
  public final boolean onFieldChange(int index, int depth, Object state) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object value) {
    // Reports every variable id as handled but stores nothing.
    return true;
  }
}
