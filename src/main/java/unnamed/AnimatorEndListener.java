/*
 * Animation listener for a CaptionController. On start it makes the incoming view visible at zero
 * alpha. On end it records the final state on the owner, hides the outgoing view, can clear the
 * helper text, and returns the incoming view to full alpha and zero translation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int mEndVisibility;
    public final CaptionController mOwner;
    public final TextView mHideView;
    public final TextView mShowView;
    public final int mTextMode;

    public AnimatorEndListener(CaptionController owner, int endVisibility, TextView hideView,
                        int textMode, TextView showView) {
        mOwner = owner;
        mEndVisibility = endVisibility;
        mHideView = hideView;
        mTextMode = textMode;
        mShowView = showView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        TextView helperTextView;
        // The owner's state and animator reference are updated before any view is touched, so they
        // change even when both views are null.
        mOwner.currentState = mEndVisibility;
        mOwner.currentAnimator = null;

        if (mHideView != null) {
            mHideView.setVisibility(View.INVISIBLE);
            // Only text mode 1 clears the helper text, and only when there was a view to hide.
            if (mTextMode == 1) {
                helperTextView = mOwner.helperTextView;
                if (helperTextView != null) {
                    helperTextView.setText(null);
                }
            }
        }

        if (mShowView != null) {
            mShowView.setTranslationY(0f);
            mShowView.setAlpha(1f);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (mShowView != null) {
            mShowView.setVisibility(View.VISIBLE);
            mShowView.setAlpha(0f);
        }
    }
}
