/*
 * Drives an exposed dropdown menu shown as a text field's end icon. It attaches to an
 * AutoCompleteTextView, opens or closes its popup when the icon is clicked, and mirrors the popup
 * state in isDropdownOpen. setUp must run before the other methods, because it creates the two
 * fade animators and the AccessibilityManager that setDropdownOpen, syncDropdownState and the
 * accessibility handlers use. Icon clicks and accessibility events both end in toggleDropdown,
 * which uses isClickPending and lastTouchTime to swallow a second toggle that arrives within 300
 * ms of the first. Focus loss and the posted sync step bring the flag back in line with the popup.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.tencent.qcloud.ugckit.R;

public final class DropdownMenuEndIconDelegate extends EndIconDelegate {

  private static final int ANIMATION_FADE_IN_DURATION = 67;
  private static final int ANIMATION_FADE_OUT_DURATION = 50;

  /**
   * True while the delegate treats the popup as open. Only setDropdownOpen changes it, and
   * isIconChecked reports it.
   */
  public boolean isDropdownOpen;
  public boolean isTouchPending;
  /**
   * When true, the next toggleDropdown call consumes it instead of toggling, unless more than 300
   * ms have passed since lastTouchTime.
   */
  public boolean isClickPending;

  public ValueAnimator fadeOutAnimator;
  public ValueAnimator fadeInAnimator;
  public AutoCompleteTextView dropdown;
  public AccessibilityManager accessibilityManager;

  public final View.OnClickListener iconClickListener =
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          toggleDropdown();
        }
      };

  public final View.OnFocusChangeListener focusChangeListener =
      new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          // Losing focus marks the dropdown closed and drops any pending click, so the next icon
          // click opens the popup instead of being swallowed.
          textInputLayout.setEndIconActivated(hasFocus);
          if (!hasFocus) {
            setDropdownOpen(false);
            isClickPending = false;
          }
        }
      };

  public final MultiplexedCallback accessibilityDelegate = new MultiplexedCallback(this, 1);

  /**
   * Starts at Long.MAX_VALUE, so the current time minus it is negative. toggleDropdown reads a
   * negative elapsed time as no recent touch and clears any pending click.
   */
  public long lastTouchTime = Long.MAX_VALUE;

  public final int fadeInDuration;
  public final int fadeOutDuration;
  public final TimeInterpolator easingInterpolator;

  public DropdownMenuEndIconDelegate(EndIconHost host) {
    super(host);
    // Both durations resolve the same theme attribute and differ only in the last argument, 67 for
    // fade-in and 50 for fade-out.
    fadeInDuration =
        MotionResolver.resolveDuration(
            host.getContext(), R.attr.motionDurationShort3, ANIMATION_FADE_IN_DURATION);
    fadeOutDuration =
        MotionResolver.resolveDuration(
            host.getContext(), R.attr.motionDurationShort3, ANIMATION_FADE_OUT_DURATION);
    easingInterpolator =
        MotionResolver.resolveInterpolator(
            host.getContext(), R.attr.motionEasingLinearInterpolator, AnimationInterpolators.LINEAR);
  }

  @Override
  public final void setUp() {
    // Fade-in runs from 0 to 1 and fade-out from 1 to 0, with the same interpolator. Only the
    // fade-out animator gets the extra animator listener.
    fadeInAnimator =
            ValueAnimator.ofFloat(0F, 1F)
                    .setDuration(fadeInDuration);
    fadeInAnimator.setInterpolator(easingInterpolator);
    fadeInAnimator.addUpdateListener(new MultiplexedUpdateListener(this, 1));

    fadeOutAnimator =
            ValueAnimator.ofFloat(1F, 0F)
                    .setDuration(fadeOutDuration);
    fadeOutAnimator.setInterpolator(easingInterpolator);
    fadeOutAnimator.addUpdateListener(new MultiplexedUpdateListener(this, 1));
    fadeOutAnimator.addListener(new MultiplexedAnimatorListener(this, 2));

    // setDropdownOpen, syncDropdownState, onEditTextAttached and the accessibility handlers all
    // read this or the animators, so setUp has to come first.
    accessibilityManager =
            (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
  }

  @Override
  public final void syncDropdownState() {
    // With touch exploration on and an editable field, the popup is dismissed unless the end icon
    // holds focus.
    if (accessibilityManager.isTouchExplorationEnabled() && dropdown.getInputType() != 0) {
      View iconView = endIconView;
      if (!iconView.hasFocus()) {
        dropdown.dismissDropDown();
      }
    }

    // Posting defers the isPopupShowing check until work already queued for the view has run, so
    // the flag and the pending click follow the popup's settled state.
    dropdown.post(
            new Runnable() {
              @Override
              public void run() {
                boolean isDropdownPopupActive = dropdown.isPopupShowing();
                setDropdownOpen(isDropdownPopupActive);
                isClickPending = isDropdownPopupActive;
              }
            });
  }

  @Override
  public final void onEditTextAttached(EditText originalEditText) {
    // Any other EditText leaves dropdown null. toggleDropdown and tearDown check for that.
    if (!(originalEditText instanceof AutoCompleteTextView)) {
      com.adjust.sdk.sig.f.a("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being"
          + " used.");
      return;
    }

    dropdown = (AutoCompleteTextView) originalEditText;

    // tearDown removes both of these listeners again.
    dropdown.setOnTouchListener(new MultiplexedTouchListener(this, 1));
    dropdown.setOnDismissListener(new DropdownDismissListener(this));

    dropdown.setThreshold(0);

    textInputLayout.setErrorIconDrawable(null);

    if (originalEditText.getInputType() == 0 && accessibilityManager.isTouchExplorationEnabled()) {
      // A non-editable dropdown hides the end icon from accessibility services.
      endIconView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    textInputLayout.setEndIconVisible(true);
  }

  @Override
  public final boolean isModeSupported(int mode) {
    // Every mode except 0 is accepted.
    return mode != 0;
  }

  @Override
  public final boolean isIconChecked() {
    return isDropdownOpen;
  }

  @Override
  public final int getIconContentDescriptionResId() {
    return R.string.exposed_dropdown_menu_content_description;
  }

  @Override
  public final int getIconDrawableResId() {
    return R.drawable.mtrl_dropdown_arrow;
  }

  @Override
  public final View.OnFocusChangeListener getFocusChangeListener() {
    return focusChangeListener;
  }

  @Override
  public final View.OnClickListener getIconClickListener() {
    return iconClickListener;
  }

  @Override
  public final MultiplexedCallback getAccessibilityCallback() {
    return accessibilityDelegate;
  }

  @Override
  public final void onInitializeNodeInfo(AccessibilityNodeInfoCompat info) {
    AccessibilityNodeInfo nodeInfo = info.mInfo;
    // Input type 0 means the text cannot be typed, so the node is reported to accessibility
    // services as a Spinner.
    if (dropdown.getInputType() == 0) {
      info.setClassName(Spinner.class.getName());
    }

    // A hint shown in place of empty text is removed from the node.
    if (nodeInfo.isShowingHintText()) {
      nodeInfo.setHintText(null);
    }
  }

  @Override
  public final void onAccessibilityEvent(AccessibilityEvent event) {
    // Only non-editable dropdowns react, and only while accessibility is enabled.
    if (!accessibilityManager.isEnabled() || dropdown.getInputType() != 0) {
      return;
    }
    boolean canShowDropdownFromTouchExploration =
        event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED
            && isDropdownOpen
            && !dropdown.isPopupShowing();
    // A click, or accessibility focus landing while the flag says open but no popup shows, toggles
    // the dropdown. The click is then marked pending with the current time, so an icon click
    // within 300 ms is swallowed instead of toggling back.
    if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED
        || canShowDropdownFromTouchExploration) {
      toggleDropdown();
      isClickPending = true;
      lastTouchTime = System.currentTimeMillis();
    }
  }

  @Override
  public final void tearDown() {
    // dropdown is still null if onEditTextAttached rejected a plain EditText or never ran.
    if (dropdown != null) {
      dropdown.setOnTouchListener(null);
      dropdown.setOnDismissListener(null);
    }
  }

  /**
   * Acts only when the state changes, so repeating the same value starts no animation. On a change
   * it cancels the fade-in and starts the fade-out.
   */
  public final void setDropdownOpen(boolean set) {
    if (isDropdownOpen != set) {
      isDropdownOpen = set;
      fadeInAnimator.cancel();
      fadeOutAnimator.start();
    }
  }

  public final void toggleDropdown() {
    if (dropdown == null) {
      return;
    }

    // Example: with lastTouchTime 1000 and now 1200, the elapsed time is 200, so a pending click
    // is kept and consumed below. At 1400 it is 400, and the pending click is dropped.
    long touchDuration = System.currentTimeMillis() - lastTouchTime;
    boolean isTapEvent = touchDuration < 0 || touchDuration > 300;
    // A pending click is only honoured within 300 ms.
    if (isTapEvent) {
      isClickPending = false;
    }

    if (!isClickPending) {
      // The flag flips first, then the popup is shown or dismissed to match it; focus is requested
      // before showing.
      setDropdownOpen(!isDropdownOpen);

      if (isDropdownOpen) {
        dropdown.requestFocus();
        dropdown.showDropDown();
      } else {
        dropdown.dismissDropDown();
      }
    } else {
      // Consumes the pending click without toggling.
      isClickPending = false;
    }
  }
}
