/*
 * View binding that serves several layouts with one class. Each constructor fixes a layoutVariant
 * and keeps a root view and one content view; the other views passed in are not stored. getRoot
 * switches on the variant and casts the stored view to the container type of that layout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import tv.quasalia.android.common.ActionHeaderView;
import tv.quasalia.widget.UgsvSelectionView;
import tv.quasalia.widget.user.UserListView;

public final class LayoutBinding2 implements ViewBinding {
    /**
     * Chooses the cast in getRoot. Every constructor fixes it except the (View, View, int) one.
     */
    public final int layoutVariant;
    public final View rootView;
    public final View contentView;

    /**
     * Variant 11 with a ConstraintLayout root; only the first text view is kept.
     */
    public LayoutBinding2(ConstraintLayout rootView, AppCompatTextView contentView, AppCompatTextView appCompatTextView) {
        this.layoutVariant = 11;
        this.rootView = rootView;
        this.contentView = contentView;
    }

    /**
     * The caller picks the variant, which covers variants that have no dedicated constructor (2–5,
     * 7–10, 12). The root must match the type getRoot casts to for that variant, or getRoot throws
     * ClassCastException: variant 8, for example, needs a RelativeLayout.
     */
    public LayoutBinding2(View view, View view2, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootView = view;
        this.contentView = view2;
    }

    /**
     * Variant 13 has no case of its own and reaches the default branch, which casts the root to
     * FrameLayout, the type given here.
     */
    public LayoutBinding2(FrameLayout frameLayout, Carousel motionLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, UgsvSelectionView myoAudioView, MotionLayout motionLayout2) {
        this.layoutVariant = 13;
        this.rootView = frameLayout;
        this.contentView = motionLayout2;
    }

    public LayoutBinding2(LinearLayout linearLayout, ImageView appCompatImageView, TextView appCompatTextView, TextView appCompatTextView2) {
        this.layoutVariant = 1;
        this.rootView = linearLayout;
        this.contentView = appCompatTextView;
    }

    /**
     * For variant 6 the scroll view goes into contentView, and rootView holds linearLayout2.
     */
    public LayoutBinding2(NestedScrollView appCompatTextView, LinearLayout fixedImageView, LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.layoutVariant = 6;
        this.contentView = appCompatTextView;
        this.rootView = linearLayout2;
    }

    public LayoutBinding2(LinearLayout linearLayout, ActionHeaderView actionHeaderView, UserListView userListView) {
        this.layoutVariant = 0;
        this.rootView = linearLayout;
        this.contentView = userListView;
    }

    @Override
    public final View getRoot() {
        switch (this.layoutVariant) {
            case 0:
                return (LinearLayout) this.rootView;
            case 1:
                return (LinearLayout) this.rootView;
            case 2:
                return (ConstraintLayout) this.rootView;
            case 3:
                return (ConstraintLayout) this.rootView;
            case 4:
                return (ConstraintLayout) this.rootView;
            case 5:
                return (ConstraintLayout) this.rootView;
            // For variant 6 the root comes from contentView, because that constructor stores the
            // NestedScrollView there.
            case 6:
                return (NestedScrollView) this.contentView;
            case 7:
                return (ConstraintLayout) this.rootView;
            case 8:
                return (RelativeLayout) this.rootView;
            case 9:
                return (FrameLayout) this.rootView;
            case 10:
                return (TextView) this.rootView;
            case 11:
                return (ConstraintLayout) this.rootView;
            case 12:
                return (RelativeLayout) this.rootView;
            // Covers variant 13 and any other value not listed above.
            default:
                return (FrameLayout) this.rootView;
        }
    }
}
