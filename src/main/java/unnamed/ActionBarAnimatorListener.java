/*
 * Resets the shared ActionBarDecor state once an action bar animation ends. The kind given to the
 * constructor picks which path runs, and both paths clear the owner's running-animation slot.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

/**
 * End listener for the action bar hide (kind 0) and show animations.
 */
public final class ActionBarAnimatorListener extends AnimationEndListener {
    public final int kind;
    public final ActionBarDecor owner;
    
    public ActionBarAnimatorListener(ActionBarDecor owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final void onAnimationEnd() {
        switch (this.kind) {
            case 0:
                // Both offsets go back to zero only when content animations are on and a content
                // view exists; otherwise they are left as they are.
                if (this.owner.contentAnimations) {
                    View view2 = this.owner.contentView;
                    if (view2 != null) {
                        view2.setTranslationY(0.0f);
                        this.owner.container.setTranslationY(0.0f);
                    }
                }
                
                // 8 is View.GONE, so the hidden container no longer takes layout space; its
                // transitioning flag is switched off after that.
                this.owner.container.setVisibility(8);
                this.owner.container.setTransitioning(false);
                this.owner.currentShowAnim = null;
                AdRequestGateway callback = this.owner.deferredModeDestroyCallback;
                if (callback != null) {
                    // The deferred destroy callback runs at most once, because both deferred
                    // fields are cleared right after the call.
                    callback.onDestroyActionMode(this.owner.deferredDestroyActionMode);
                    this.owner.deferredDestroyActionMode = null;
                    this.owner.deferredModeDestroyCallback = null;
                }
                
                ActionBarOverlayLayout decorToolbar = this.owner.overlayLayout;
                if (decorToolbar != null) {
                    WeakHashMap weakHashMap = ViewCompat2.animatorMap;
                    WindowInsetsHelper.requestApplyInsets(decorToolbar);
                }
                return;
            default:
                // The show path only clears the animation slot and asks the container for a fresh
                // layout.
                this.owner.currentShowAnim = null;
                this.owner.container.requestLayout();
                return;
        }
    }
}
