/*
 * Binds one fan-rank row, made of a badge image, a rank text and a clickable container, to a
 * UserProfileState view model. setViewModel, onFieldChange and requestRebind mark bits in
 * mDirtyFlags under the object's lock. executeBindings then takes and clears that snapshot and
 * updates only the views whose bits are set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.xmagic.R;

import tv.quasalia.service.data.fanrank.SuperfanRank;
import tv.quasalia.widget.UnfocusableEditText;

public final class FanRankItemBinding extends DataBindingBase2 {
  /**
   * Tells mapBindings to put the view with id text into slot 4 of its five-slot result.
   */
  public static final SparseIntArray sViewsWithIds;

  public final ImageView mboundView2;
  public final ConstraintLayout mboundView3;
  public final TextView rank2Text;
  public final UnfocusableEditText text;
  /**
   * Bit 1 is the view model, bits 2 and 4 are its properties 195 and 315, and bit 8 is a full
   * rebind; executeBindings adds 16 to 128 only to its local copy.
   */
  public long mDirtyFlags;
  public ClickForwarder7 viewModelOnClick;
  public UserProfileState viewModel;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.text, 4);
  }

  public FanRankItemBinding(View root) {
    super(1, root, null);
    Object[] result = DataBindingBase2.mapBindings(root, 5, null, sViewsWithIds);

    ImageView imageView = (ImageView) result[2];
    ConstraintLayout constraintLayout = (ConstraintLayout) result[1];
    TextView textView = (TextView) result[3];
    UnfocusableEditText unfocusable = (UnfocusableEditText) result[4];

    mboundView2 = imageView;
    mboundView3 = constraintLayout;
    rank2Text = textView;
    text = unfocusable;

    mDirtyFlags = -1;
    LinearLayout linearLayout = (LinearLayout) result[0];
    linearLayout.setTag((Object) null);
    imageView.setTag((Object) null);
    constraintLayout.setTag((Object) null);
    textView.setTag((Object) null);

    setRootTag(root);
    requestRebind();
  }

  public final void setViewModel(UserProfileState viewModel) {
    // Moves the observed registration at local field 0 to the new model, so its property changes
    // reach onFieldChange with localFieldId 0.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(338);
    executePendingBindings();
  }

  @Override
  public final void executeBindings() {
    long flags;
    synchronized (this) {
      flags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    UserProfileState vm = this.viewModel;
    int topMedium = 0;
    String rankText = null;
    boolean isEmpty;
    ClickForwarder7 handler;

    // 15 is every input bit; 13 (bits 1, 4 and 8) drives the badge and text, and 11 (bits 1, 2 and
    // 8) drives the click listener. Example: a 315 change sets only bit 4, which passes 13 but not
    // 11.
    if ((flags & 15L) != 0L) {
      boolean hasVm = (flags & 13L) != 0L;
      if (hasVm) {
        boolean notVm = vm == null;
        if (hasVm) {
          // Adds branch bits: 160 carries 128 for the NONE badge when the model is null, and 80
          // carries 64 for the rank badge and 16 for the rank text.
          flags |= notVm ? 160L : 80L;
        }
        isEmpty = notVm;
      } else {
        isEmpty = false;
      }

      if ((flags & 11L) != 0L) {
        ListenerHolder imageInfo = null;
        if (vm != null) {
          imageInfo = vm.getListener();
        }
        if (imageInfo != null) {
          // Reuse or create ClickForwarder7 with new listener
          handler = viewModelOnClick;
          if (handler == null) {
            handler = new ClickForwarder7();
            viewModelOnClick = handler;
          }
          // Points the reused forwarder at the current listener; with no listener, the container's
          // click listener is set to null below.
          handler.handler = imageInfo;
        } else {
          handler = null;
        }
      } else {
        handler = null;
      }
    } else {
      isEmpty = false;
      handler = null;
    }

    int topRankBadge;
    String fullRankStr;
    if ((flags & 80L) != 0L) {
      SuperfanRank superfanRank = null;
      if (vm != null) {
        superfanRank = vm.getSuperfanRank();
      }
      topRankBadge = (flags & 64L) != 0L && superfanRank != null ? superfanRank.getMultipleBadgeResId() : 0;
      if ((flags & 16L) != 0L && superfanRank != null) {
        fullRankStr = superfanRank.getSupportRankText(root.getContext(), true);
      } else {
        fullRankStr = null;
      }
    } else {
      topRankBadge = 0;
      fullRankStr = null;
    }

    int noneBadge = (flags & 128L) != 0L ? SuperfanRank.NONE.getMultipleBadgeResId() : 0;

    if ((flags & 13L) != 0L) {
      // Example: requestRebind gives 8, and a non-null model adds 80 for 88, so the rank's badge
      // and text are used while 128 stays clear.
      rankText = isEmpty ? "" : fullRankStr;
      topMedium = isEmpty ? noneBadge : topRankBadge;
    }

    if ((flags & 13L) != 0L) {
      mboundView2.setImageResource(topMedium);
      TextBindingAdapter.setText(rank2Text, rankText);
    }

    if ((flags & 11L) != 0L) {
      mboundView3.setOnClickListener(handler);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0)
        return true;
      return false;
    }
  }

  @Override
  public final void requestRebind() {
    synchronized (this) {
      // Assigns rather than ORs, replacing the constructor's -1 and any pending marks; bit 8 alone
      // still passes both masks 13 and 11, so every view is refreshed.
      mDirtyFlags = 8L;
    }
    executePendingBindings();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int age, Object listener) {
    switch (localFieldId) {
      case 0:
        // Get the view model and cast to UserProfileState
        UserProfileState profileState = (UserProfileState) listener;
        // The second argument picks the mark: 0 sets bit 1, 195 sets bit 2 and 315 sets bit 4; any
        // other value returns false.
        switch (age) {
          case 0:
            synchronized (this) {
              this.mDirtyFlags |= 1L;
              return true;
            }
          case 195:
            synchronized (this) {
              this.mDirtyFlags |= 2L;
              return true;
            }
          case 315:
            synchronized (this) {
              this.mDirtyFlags |= 4L;
              return true;
            }
        }
        break;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object data) {
    if (338 == variableId) {
      setViewModel((UserProfileState) data);
      return true;
    }
    return false;
  }
}
