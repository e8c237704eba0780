/*
 * Shows helper and error captions under a TextInputLayout and switches between them. The captions
 * live in a row that the first addCaptionView call creates. Indices 0 and 1 go into a weighted
 * FrameLayout and other views are appended beside it. The shown caption is an int state, where
 * getCaptionView maps 1 to the helper view, 2 to the error view and anything else to none.
 * setCaptionState changes state either at once or through an AnimatorSet whose end listener gets
 * both views, then calls back into the input layout unless the states are equal; refreshState
 * works out the pending state and drives setCaptionState.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.tencent.qcloud.ugckit.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class CaptionController {
  
  public final Context context;
  public final TextInputLayout inputLayout;
  /**
   * Pixel distance above its rest position from which an incoming caption slides down when it
   * replaces another caption.
   */
  public final float captionTranslationY;
  /**
   * The three durations come from theme attributes; shortAnimDuration and fadeDuration read the
   * same attribute but pass different fallback numbers, 217 and 167.
   */
  public final int shortAnimDuration;
  public final int mediumAnimDuration;
  public final int fadeDuration;
  /**
   * Interpolators resolved from theme easing attributes: the emphasized one drives the slide,
   * fadeInInterpolator the incoming fade and linearInterpolator the outgoing fade.
   */
  public final TimeInterpolator emphasizedInterpolator;
  public final TimeInterpolator fadeInInterpolator;
  public final TimeInterpolator linearInterpolator;
  
  /**
   * Caption row and the FrameLayout inside it; both stay null until addCaptionView first runs,
   * which is why adjustIndicatorPadding and removeCaptionView check for null.
   */
  public LinearLayout captionLayout;
  /**
   * Captions currently attached; removeCaptionView hides the row with GONE when this returns to 0.
   */
  public int captionViewCount;
  public FrameLayout captionFrame;
  /**
   * Caption state now on screen, using the 0 none, 1 helper, 2 error mapping of getCaptionView;
   * pendingState below is the state requested next.
   */
  public int currentState;
  public AnimatorSet currentAnimator;
  public int pendingState;
  public CharSequence pendingText;
  
  public CharSequence helperText;
  public boolean helperTextEnabled;
  public AppCompatTextView helperTextView;
  public ColorStateList helperTextColor;
  public int helperTextAppearance;
  public int helperTextStyle;
  
  public CharSequence errorText;
  public boolean errorEnabled;
  public AppCompatTextView errorView;
  public ColorStateList errorColor;
  public int errorTextAppearance;
  
  public Typeface captionTypeface;
  
  public CaptionController(TextInputLayout textInputLayout) {
    context = textInputLayout.getContext();
    inputLayout = textInputLayout;
    captionTranslationY =
        context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
    shortAnimDuration =
        ComposeUiUtils2.getIntThemeAttr(
            context, R.attr.motionDurationShort4, 217);
    mediumAnimDuration =
        ComposeUiUtils2.getIntThemeAttr(
            context, R.attr.motionDurationMedium4, 167);
    fadeDuration =
        ComposeUiUtils2.getIntThemeAttr(
            context, R.attr.motionDurationShort4, 167);
    emphasizedInterpolator =
        ComposeUiUtils2.resolveMotionEasing(context, R.attr.motionEasingEmphasizedDecelerateInterpolator, Interpolators.DEFAULT);
    fadeInInterpolator =
        ComposeUiUtils2.resolveMotionEasing(context, R.attr.motionEasingEmphasizedDecelerateInterpolator, Interpolators.LINEAR);
    linearInterpolator =
        ComposeUiUtils2.resolveMotionEasing(context, R.attr.motionEasingLinearInterpolator, Interpolators.LINEAR);
  }
  
  /**
   * Aligns the caption row with the edit text. At a font scale of at least 1.3 both sides use a
   * fixed horizontal dimension and a larger top padding; otherwise start and end copy the edit
   * text's own padding. Bottom padding is always 0, and nothing happens until both the row and the
   * edit text exist.
   */
  public final void adjustIndicatorPadding() {
    if (captionLayout != null && inputLayout.getEditText() != null) {
      final View editText = inputLayout.getEditText();
      final var context = this.context;
      final boolean isFontScaleAtLeast1_3 = ActionHandler.isFontScaleAtLeast1_3(context);
      WeakHashMap viewCache = ViewCompat2.viewCache;
      captionLayout.setPaddingRelative(
          isFontScaleAtLeast1_3
              ? context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal)
              : editText.getPaddingStart(),
          isFontScaleAtLeast1_3
              ? context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top)
              : context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top),
          isFontScaleAtLeast1_3
              ? context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal)
              : editText.getPaddingEnd(),
          0);
    }
  }
  
  /**
   * Only the last animator stored by setCaptionState is cancelled.
   */
  public final void cancelCaptionAnimation() {
    if (currentAnimator != null) {
      currentAnimator.cancel();
    }
  }
  
  /**
   * Returns true only when the input layout has been laid out and is enabled and there is
   * something to change: the pending state differs from the current one, the caption view is
   * absent, or its text differs from text. For example, with pendingState equal to currentState
   * and the view already showing the same text, the result is false.
   */
  public final boolean shouldAnimateCaption(AppCompatTextView captionView, CharSequence text) {
    WeakHashMap viewCache = ViewCompat2.viewCache;
    return inputLayout.isLaidOut()
        && inputLayout.isEnabled()
        && (pendingState != currentState
        || captionView == null
        || !TextUtils.equals(captionView.getText(), text));
  }
  
  /**
   * Equal states return at once, so the input layout is not refreshed either.
   */
  public final void setCaptionState(int stateFrom, int stateTo, boolean animate) {
    if (stateFrom == stateTo) {
      return;
    }
    
    if (animate) {
      final var animatorSet = new AnimatorSet();
      currentAnimator = animatorSet;
      var animators = new ArrayList<Animator>();
      // Each call adds animators only when that caption is enabled, its view exists and its type
      // is one of the two states.
      addCaptionAnimators(animators, errorEnabled, errorView, 2, stateFrom, stateTo);
      addCaptionAnimators(animators, helperTextEnabled, helperTextView, 1, stateFrom, stateTo);
      // An empty animator spanning the longest child keeps the set running for its full length
      int count = animators.size();
      long totalDuration = 0L;
      for (int index = 0; index < count; index++) {
        Animator animator = animators.get(index);
        long startDelay = animator.getStartDelay();
        totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
      }
      // The spacer's length is the largest start delay plus duration among the children. With the
      // fallback durations, a helper replacing an error gets an incoming fade of 167 + 167 = 334
      // ms and a slide of 167 + 217 = 384 ms, so the spacer lasts 384 ms.
      Animator spacer = ValueAnimator.ofInt(0, 0);
      spacer.setDuration(totalDuration);
      animators.add(0, spacer);
      animatorSet.playTogether(animators);
      final var captionViewFrom = getCaptionView(stateFrom);
      final var captionViewTo = getCaptionView(stateTo);
      // currentState is not assigned in this branch; the listener is handed stateTo and both
      // views.
      animatorSet.addListener(
          new AnimatorEndListener(this, stateTo, captionViewFrom, stateFrom, captionViewTo));
      animatorSet.start();
    }
    else {
      if (stateFrom != stateTo) {
        // State 0 has no view, so only non-zero states are touched here.
        if (stateTo != 0) {
          final var visibleCaption = getCaptionView(stateTo);
          if (visibleCaption != null) {
            visibleCaption.setVisibility(View.VISIBLE);
            visibleCaption.setAlpha(1f);
          }
        }
        
        if (stateFrom != 0) {
          final var hiddenCaption = getCaptionView(stateFrom);
          if (hiddenCaption != null) {
            hiddenCaption.setVisibility(View.INVISIBLE);
            // Leaving the helper state also clears the helper text, while a hidden error view
            // keeps its text.
            if (stateFrom == 1) {
              hiddenCaption.setText(null);
            }
          }
        }
        
        currentState = stateTo;
      }
    }
    // These three calls run in both branches; in the animated case they run right after the set
    // starts, not when it ends.
    inputLayout.q();
    inputLayout.t(animate, false);
    inputLayout.w();
  }
  
  /**
   * Adds the animators for one caption view whose type equals stateFrom or stateTo. An incoming
   * caption fades to alpha 1 over mediumAnimDuration, and an outgoing one fades to 0 over
   * fadeDuration with the linear interpolator. When the incoming caption replaces another
   * (stateFrom is not 0), its fade and a slide from -captionTranslationY to 0 both wait
   * fadeDuration, so the old caption fades out first.
   */
  public final void addCaptionAnimators(
      ArrayList animators,
      boolean enabled,
      AppCompatTextView captionView,
      int captionViewType,
      int stateFrom,
      int stateTo) {
    if (captionView == null || !enabled) {
      return;
    }
    if ((captionViewType == stateTo || captionViewType == stateFrom)) {
      boolean captionWillShow = captionViewType == stateTo;
      float targetAlpha = captionWillShow ? 1f : 0f;
      ObjectAnimator opacityAnimator =
          ObjectAnimator.ofFloat(captionView, View.ALPHA, targetAlpha);
      opacityAnimator.setDuration(captionWillShow ? mediumAnimDuration : fadeDuration);
      opacityAnimator.setInterpolator(captionWillShow ? fadeInInterpolator : linearInterpolator);
      if (captionViewType == stateTo && stateFrom != 0) {
        opacityAnimator.setStartDelay(fadeDuration);
      }
      animators.add(opacityAnimator);
      if (captionViewType == stateTo && stateFrom != 0) {
        ObjectAnimator translationYAnimator;
        translationYAnimator =
            ObjectAnimator.ofFloat(
                captionView, View.TRANSLATION_Y, -captionTranslationY, 0f);
        translationYAnimator.setDuration(shortAnimDuration);
        translationYAnimator.setInterpolator(emphasizedInterpolator);
        translationYAnimator.setStartDelay(fadeDuration);
        animators.add(translationYAnimator);
      }
    }
  }
  
  /**
   * Any value other than 1 or 2, including 0, yields null.
   */
  public final TextView getCaptionView(int captionViewType) {
    if (captionViewType == 1) {
      return helperTextView;
    } else if (captionViewType == 2) {
      return errorView;
    }
    return null;
  }
  
  /**
   * The first call builds the row at full width and wrap height (-1 and -2 are MATCH_PARENT and
   * WRAP_CONTENT). It also adds a FrameLayout with width 0 and weight 1 that takes the row's free
   * space. Indices 0 and 1 stack inside that frame, where they overlap for the cross-fade. Any
   * other index is appended to the row at its own size.
   */
  public final void addCaptionView(AppCompatTextView captionView, int captionViewIndex) {
    if (captionLayout == null && captionFrame == null) {
      captionLayout = new LinearLayout(context);
      captionLayout.setOrientation(LinearLayout.HORIZONTAL);
      inputLayout.addView(captionLayout, -1, -2);
      captionFrame = new FrameLayout(context);
      LinearLayout.LayoutParams captionParams =
          new LinearLayout.LayoutParams(
              0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
      captionLayout.addView(captionFrame, captionParams);
      // Padding is set here only if the edit text already exists; adjustIndicatorPadding checks
      // this too.
      if (inputLayout.getEditText() != null) {
        adjustIndicatorPadding();
      }
    }
    if (captionViewIndex == 0 || captionViewIndex == 1) {
      captionFrame.setVisibility(View.VISIBLE);
      captionFrame.addView(captionView);
    } else {
      LinearLayout.LayoutParams captionParams =
          new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      captionLayout.addView(captionView, captionParams);
    }
    
    captionLayout.setVisibility(View.VISIBLE);
    captionViewCount++;
  }
  
  /**
   * Must be called with the same index used in addCaptionView so the view is removed from the same
   * parent; a call before any add returns without changing the count.
   */
  public final void removeCaptionView(AppCompatTextView captionView, int captionViewIndex) {
    if (captionLayout == null) {
      return;
    }
    
    if ((captionViewIndex == 0 || captionViewIndex == 1)
        && captionFrame != null) {
      captionFrame.removeView(captionView);
    } else {
      captionLayout.removeView(captionView);
    }
    
    captionViewCount--;
    if (captionViewCount == 0) {
      captionLayout.setVisibility(View.GONE);
    }
  }
  
  /**
   * Drops pendingText and any running animation. If the helper caption is showing, the next state
   * becomes the error when error display is enabled with non-empty text, or 0 otherwise. For other
   * current states pendingState keeps its value. Whether to animate is judged against the helper
   * view with empty text.
   */
  public final void refreshState() {
    pendingText = null;
    cancelCaptionAnimation();
    if (currentState == 1) {
      if (errorEnabled && !TextUtils.isEmpty(errorText)) {
        pendingState = 2;
      } else {
        pendingState = 0;
      }
    }
    
    setCaptionState(
        currentState,
        pendingState,
        shouldAnimateCaption(helperTextView, ""));
  }
}
